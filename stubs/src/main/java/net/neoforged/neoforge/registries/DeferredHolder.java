// Stand-in for NeoForge's holder of a value registered later.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike NeoForge's, this holder is handed its registry and looks the value up on every call
 * instead of binding and caching it.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final Registry<R> registry;
	private final ResourceKey<R> key;

	protected DeferredHolder(Registry<R> registry, ResourceKey<R> key) {
		this.registry = registry;
		this.key = key;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		R value = registry.containsKey(key.location()) ? registry.get(key.location()) : null;
		if (value == null)
			throw new NullPointerException("Trying to access unbound value: " + key);
		return (T) value;
	}

	@Override
	public R value() {
		return get();
	}

	public boolean isBound() {
		return registry.containsKey(key.location());
	}

	public ResourceLocation getId() {
		return key.location();
	}

	public ResourceKey<R> getKey() {
		return key;
	}

	@Override
	public Optional<ResourceKey<R>> unwrapKey() {
		return Optional.of(key);
	}
}
