// Stand-in for NeoForge's event posted once per registry to fill it.
package net.neoforged.neoforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
	private final Registry<?> registry;

	public RegisterEvent(Registry<?> registry) {
		this.registry = registry;
	}

	@SuppressWarnings("unchecked")
	public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
		if (key == registry.key())
			consumer.accept((id, value) -> Registry.register((Registry<T>) registry, id, value));
	}

	/**
	 * Unlike NeoForge's helper, this one cannot register by resource key, only by id.
	 */
	public interface RegisterHelper<T> {
		void register(ResourceLocation id, T value);
	}
}
