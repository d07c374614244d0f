/*
 * Carries four integers from server to client: remaining and total values for an attack cooldown
 * and a dash cooldown. The handler in ModNetworking passes them to ClientCooldownData.update in
 * that same order.
 */
package net.mcreator.cobraxitemod.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CooldownSyncPayload(
        int attackRemaining,
        int attackTotal,
        int dashRemaining,
        int dashTotal
) implements CustomPacketPayload
{
    public static final Type<CooldownSyncPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "cooldown_sync")
    );

    /**
     * The four fields are written as VarInts in this order and read back in the same order into
     * the constructor, so both sides must keep the order. A VarInt uses 1 byte for values up to
     * 127, while any negative value takes 5 bytes.
     */
    public static final StreamCodec<ByteBuf, CooldownSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT,
            CooldownSyncPayload::attackRemaining,
            ByteBufCodecs.VAR_INT,
            CooldownSyncPayload::attackTotal,
            ByteBufCodecs.VAR_INT,
            CooldownSyncPayload::dashRemaining,
            ByteBufCodecs.VAR_INT,
            CooldownSyncPayload::dashTotal,
            CooldownSyncPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type()
    {
        return TYPE;
    }
}
