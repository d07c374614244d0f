// Stand-in for DataFixerUpper's Codec: decodes Gson JSON only (no encoding).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
	Codec<Integer> INT = json -> number(json).intValue();

	/**
	 * Failures throw IllegalArgumentException here, where DataFixerUpper returns an error
	 * DataResult.
	 */
	A decode(JsonElement json);

	static Codec<Integer> intRange(int min, int max) {
		return json -> checkRange(INT.decode(json), min, max);
	}

	static Codec<Float> floatRange(float min, float max) {
		return json -> checkRange(number(json).floatValue(), min, max);
	}

	private static <N extends Number & Comparable<N>> N checkRange(N value, N min, N max) {
		if (value.compareTo(min) < 0 || value.compareTo(max) > 0)
			throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
		return value;
	}

	private static Number number(JsonElement json) {
		if (json instanceof JsonPrimitive primitive && primitive.isNumber())
			return primitive.getAsNumber();
		throw new IllegalArgumentException("Not a number: " + json);
	}

	default MapCodec<A> fieldOf(String name) {
		return json -> {
			if (!json.has(name))
				throw new IllegalArgumentException("No key " + name + " in " + json);
			return decode(json.get(name));
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return json -> json.has(name) ? decode(json.get(name)) : defaultValue;
	}
}
