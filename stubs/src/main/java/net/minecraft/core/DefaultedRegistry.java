// Stand-in for Minecraft's registry that answers unknown ids with its default entry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> extends Registry<T> {
	private final ResourceLocation defaultKey;

	public DefaultedRegistry(ResourceKey<? extends Registry<T>> key, String defaultKey) {
		super(key);
		this.defaultKey = ResourceLocation.parse(defaultKey);
	}

	@Override
	public T get(ResourceLocation id) {
		T value = super.get(id);
		return value != null ? value : super.get(defaultKey);
	}
}
