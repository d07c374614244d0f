// Stand-in for Minecraft's ByteBufCodecs: var-int and bounded collection codecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.Collection;
import java.util.function.IntFunction;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBufCodecs::writeVarInt, ByteBufCodecs::readVarInt);

	static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> codec, int maxSize) {
		return StreamCodec.of((buffer, values) -> {
			checkSize(values.size(), maxSize);
			writeVarInt(buffer, values.size());
			for (V value : values)
				codec.encode(buffer, value);
		}, buffer -> {
			int size = checkSize(readVarInt(buffer), maxSize);
			C values = factory.apply(Math.min(size, 65536));
			for (int i = 0; i < size; i++)
				values.add(codec.decode(buffer));
			return values;
		});
	}

	private static int checkSize(int size, int maxSize) {
		// Throws IllegalStateException on both sides, unlike Minecraft, which throws netty's
		// DecoderException or EncoderException.
		if (size > maxSize)
			throw new IllegalStateException(size + " elements exceeded max size of: " + maxSize);
		return size;
	}

	private static void writeVarInt(ByteBuf buffer, int value) {
		while ((value & -128) != 0) {
			buffer.writeByte(value & 127 | 128);
			value >>>= 7;
		}
		buffer.writeByte(value);
	}

	private static int readVarInt(ByteBuf buffer) {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte b = buffer.readByte();
			value |= (b & 127) << shift;
			if ((b & 128) == 0)
				return value;
		}
		throw new IllegalStateException("VarInt too big");
	}
}
