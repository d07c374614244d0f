// Stand-in for Minecraft's StringRepresentable: enum constants named in data files.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

/**
 * Unknown names throw here, where Minecraft's enum codec returns an error result.
 */
public interface StringRepresentable {
	String getSerializedName();

	static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
		return json -> {
			String name = json.isJsonPrimitive() && json.getAsJsonPrimitive().isString() ? json.getAsString() : null;
			for (E value : values.get())
				if (value.getSerializedName().equals(name))
					return value;
			throw new IllegalArgumentException("Unknown element name: " + json);
		};
	}
}
