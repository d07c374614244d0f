// Stand-in for DataFixerUpper's RecordCodecBuilder: records of exactly 8 fields, decoding only.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;

	public RecordCodecBuilder(MapCodec<F> codec) {
		this.codec = codec;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	public static final class Instance<O> {
		/**
		 * DataFixerUpper's Instance has group overloads for one to sixteen fields; only the
		 * eight-field one exists here.
		 */
		public <T1, T2, T3, T4, T5, T6, T7, T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
				RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
				RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8) {
			return (instance, function) -> new RecordCodecBuilder<>(json -> function.apply(t1.codec.decode(json), t2.codec.decode(json),
					t3.codec.decode(json), t4.codec.decode(json), t5.codec.decode(json), t6.codec.decode(json), t7.codec.decode(json),
					t8.codec.decode(json)));
		}
	}

	public interface P8<O, T1, T2, T3, T4, T5, T6, T7, T8> {
		RecordCodecBuilder<O, O> apply(Instance<O> instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, O> function);
	}

	public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
		R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8);
	}
}
