/*
 * Registers the one server-to-client payload that carries the set of cobraxite-waterlogged
 * positions, and sends it either to one player or to every connected player.
 */
package net.mcreator.cobraxitemod.network;

import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class CobraxiteModNetwork {

    public static void register(RegisterPayloadHandlersEvent event) {
        // "1" is the protocol version string for the payloads registered through this registrar.
        final PayloadRegistrar registrar = event.registrar("1");

        // Clients decode with CODEC and pass each payload to handle.
        registrar.playToClient(
            SyncCobraxiteWaterloggedPacket.TYPE,
            SyncCobraxiteWaterloggedPacket.CODEC,
            SyncCobraxiteWaterloggedPacket::handle
        );
    }

    public static void syncToPlayer(ServerPlayer player, Set<Long> positions) {
        PacketDistributor.sendToPlayer(player, new SyncCobraxiteWaterloggedPacket(positions));
    }

    public static void syncToAll(MinecraftServer server, Set<Long> positions) {
        PacketDistributor.sendToAllPlayers(new SyncCobraxiteWaterloggedPacket(positions));
    }
}
