// Stand-in for NeoForge's client extension registration event.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
	static final Map<MobEffect, IClientMobEffectExtensions> MOB_EFFECTS = new HashMap<>();

	@SafeVarargs
	public final void registerMobEffect(IClientMobEffectExtensions extensions, Holder<MobEffect>... effects) {
		// Duplicates overwrite here; NeoForge throws on a duplicate registration.
		for (Holder<MobEffect> effect : effects)
			MOB_EFFECTS.put(effect.value(), extensions);
	}
}
