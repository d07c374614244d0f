// Stand-in for DataFixerUpper's MapCodec: decodes fields of a Gson JSON object (no encoding).
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
	/** Returns the decoded value, or throws IllegalArgumentException naming what is wrong. */
	A decode(JsonObject json);

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this);
	}
}
