// Stand-in for Minecraft's access to the server's (data-driven) registries.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	/**
	 * Registries are added here by hand; Minecraft's RegistryAccess has no add method.
	 */
	public <T> Registry<T> add(Registry<T> registry) {
		registries.put(registry.key(), registry);
		return registry;
	}

	@SuppressWarnings("unchecked")
	public <T> Optional<Registry<T>> registry(ResourceKey<? extends Registry<? extends T>> key) {
		return Optional.ofNullable((Registry<T>) registries.get(key));
	}

	@Override
	public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
		return this.<T>registry(key).map(r -> r);
	}
}
