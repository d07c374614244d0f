// Stand-in for NeoForge's client-side effect extension (whether an effect shows in the inventory and HUD).
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.effect.MobEffectInstance;

public interface IClientMobEffectExtensions {
	IClientMobEffectExtensions DEFAULT = new IClientMobEffectExtensions() {
	};

	static IClientMobEffectExtensions of(MobEffectInstance instance) {
		return RegisterClientExtensionsEvent.MOB_EFFECTS.getOrDefault(instance.getEffect().value(), DEFAULT);
	}

	default boolean isVisibleInInventory(MobEffectInstance instance) {
		return true;
	}

	default boolean isVisibleInGui(MobEffectInstance instance) {
		return true;
	}
}
