/*
 * Payload carrying every cobraxite-waterlogged position as packed BlockPos longs. The codec writes
 * a count and then the longs. On the client, the handler replaces the cache with the received set
 * and marks the blocks whose membership changed for re-rendering.
 */
package net.mcreator.cobraxitemod.network;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncCobraxiteWaterloggedPacket(Set<Long> positions) implements CustomPacketPayload {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "sync_waterlogged");

    public static final Type<SyncCobraxiteWaterloggedPacket> TYPE = new Type<>(ID);

    @SuppressWarnings("deprecation")
    public static final StreamCodec<FriendlyByteBuf, SyncCobraxiteWaterloggedPacket> CODEC = StreamCodec.of(
            (buf, packet) -> {
                // The count goes first, as an int, so the decoder knows how many longs follow.
                buf.writeInt(packet.positions().size());
                for (long pos : packet.positions()) {
                    buf.writeLong(pos);
                }
            },
            (buf) -> {
                int size = buf.readInt();
                // A HashSet is used, so repeated longs collapse into one entry.
                Set<Long> positions = new HashSet<>();
                for (int i = 0; i < size; i++) {
                    positions.add(buf.readLong());
                }
                return new SyncCobraxiteWaterloggedPacket(positions);
            }
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncCobraxiteWaterloggedPacket packet, IPayloadContext context) {
        // enqueueWork defers the body to the client main thread, where the level and renderer are
        // touched.
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();

            if (mc.level == null) {
                return;
            }

            // Capture old positions before updating
            Set<Long> oldPositions = new HashSet<>(CobraxiteWaterloggedClientCache.snapshot());
            Set<Long> newPositions = packet.positions();

            // Update local cache
            CobraxiteWaterloggedClientCache.clear();
            for (long pos : newPositions) {
                CobraxiteWaterloggedClientCache.add(BlockPos.of(pos));
            }

            // Find changed blocks (placed or removed cobraxite waterlog)
            Set<Long> changed = new HashSet<>(oldPositions);
            changed.addAll(newPositions);
            // This leaves the symmetric difference. For old {A, B} and new {B, C}, the union is
            // {A, B, C}; B is present in both and is removed, leaving {A, C}.
            changed.removeIf(p -> oldPositions.contains(p) && newPositions.contains(p));

            // Mark changed blocks dirty and reload the renderer
            if (mc.levelRenderer != null && !changed.isEmpty()) {
                for (long posLong : changed) {
                    BlockPos pos = BlockPos.of(posLong);
                    // Dirties the 3x3x3 box around each changed block, so the faces of adjacent
                    // blocks are rebuilt as well.
                    mc.levelRenderer.setBlocksDirty(
                            pos.getX() - 1, pos.getY() - 1, pos.getZ() - 1,
                            pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1
                    );
                }
                // allChanged then rebuilds the whole renderer once, after all the changed boxes
                // are marked.
                mc.levelRenderer.allChanged();
            }
        });
    }
}
