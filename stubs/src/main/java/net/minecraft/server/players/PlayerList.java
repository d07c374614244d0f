// Stand-in for Minecraft's list of connected players: login, respawn and each player's advancement progress.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Unlike Minecraft, respawn always uses the overworld and ignores respawn points, and advancement
 * progress stays in memory instead of being loaded from and saved to disk.
 */
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	/** Progress belongs to the player, not to the entity: a respawned player keeps it. */
	public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
		return advancements.computeIfAbsent(player.getUUID(), uuid -> new PlayerAdvancements());
	}

	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.serverLevel().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** A new player entity replaces the old one: Clone, then PlayerRespawnEvent. */
	public ServerPlayer respawn(ServerPlayer old, boolean keepInventory) {
		ServerLevel level = server.overworld();
		players.remove(old);
		old.discard();
		ServerPlayer player = new ServerPlayer(server, level, old.getGameProfile());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepInventory));
		players.add(player);
		level.addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		return player;
	}

	public ServerPlayer login(String name) {
		ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(java.util.UUID.nameUUIDFromBytes(name.getBytes()), name));
		placeNewPlayer(player);
		return player;
	}
}
