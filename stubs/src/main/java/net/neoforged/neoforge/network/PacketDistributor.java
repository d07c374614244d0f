// Stand-in for NeoForge's PacketDistributor: server-to-client sends, delivered by the host (standin.Network).
package net.neoforged.neoforge.network;

import java.util.Objects;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import standin.Network;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	/**
	 * Hands the payload to the host's Network rather than, as NeoForge does, to the player's
	 * connection.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Network.send(player, payload);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload) {
		MinecraftServer server = Objects.requireNonNull(ServerLifecycleHooks.getCurrentServer(), "Cannot send clientbound payloads on the client");
		for (ServerPlayer player : server.getPlayerList().getPlayers())
			Network.send(player, payload);
	}
}
