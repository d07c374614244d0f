/*
 * Packet that carries a set of block positions, each packed as a long, to the client. Decoding
 * reads them into a HashSet, capped at MAX_POSITIONS entries. The compact constructor then turns
 * null into an empty set and stores an unmodifiable copy.
 */
package net.mcreator.cobraxitemod.network;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncCobraxiteWaterloggedPayload(Set<Long> positions) implements CustomPacketPayload
{
    /**
     * The collection codec rejects any element count above this limit, both when encoding and when
     * decoding.
     */
    private static final int MAX_POSITIONS = 100000;

    public static final Type<SyncCobraxiteWaterloggedPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "sync_waterlogged_positions"));

    /**
     * Each position is written as a fixed 8-byte long, so a full set of 100000 positions takes
     * 800000 bytes plus the count prefix.
     */
    private static final StreamCodec<ByteBuf, Long> LONG_CODEC = new StreamCodec<>()
    {
        @Override
        public Long decode(ByteBuf buffer)
        {
            return buffer.readLong();
        }

        @Override
        public void encode(ByteBuf buffer, Long value)
        {
            buffer.writeLong(value);
        }
    };

    private static final StreamCodec<ByteBuf, Set<Long>> POSITIONS_CODEC = ByteBufCodecs.collection(HashSet::new, LONG_CODEC, MAX_POSITIONS);

    public static final StreamCodec<ByteBuf, SyncCobraxiteWaterloggedPayload> STREAM_CODEC = StreamCodec.composite(POSITIONS_CODEC, SyncCobraxiteWaterloggedPayload::positions, SyncCobraxiteWaterloggedPayload::new);

    public SyncCobraxiteWaterloggedPayload
    {
        // A null argument becomes an empty set. Set.copyOf throws if the set contains a null
        // element.
        positions = positions == null ? Set.of() : Set.copyOf(positions);
    }

    @Override
    public Type<? extends CustomPacketPayload> type()
    {
        return TYPE;
    }
}
