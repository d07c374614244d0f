// Stand-in for Minecraft's tag key; the stand-in keeps the tag's members in the key itself.
package net.minecraft.tags;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
	private final ResourceLocation location;
	private final Supplier<Set<T>> members;

	public TagKey(ResourceLocation location, Supplier<Set<T>> members) {
		this.location = location;
		this.members = members;
	}

	public ResourceLocation location() {
		return location;
	}

	public boolean contains(T value) {
		return members.get().contains(value);
	}
}
