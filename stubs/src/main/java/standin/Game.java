// Host part: a single-player game on the stand-in — the loaded mod, an integrated server in a world folder (a flat stone floor around the origin), one logged-in player and the client.
package standin;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public final class Game {
	public final MinecraftServer server;
	public final ServerLevel level;
	public final ServerPlayer player;
	public final Minecraft client;

	private Game(Path worldFolder) {
		ModLoader.load();
		server = new MinecraftServer(worldFolder);
		level = server.overworld();
		for (int x = -16; x < 16; x++)
			for (int z = -16; z < 16; z++)
				level.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
		client = Minecraft.getInstance();
		client.level = new ClientLevel(level.blockMap(), server.registryAccess());
		player = server.getPlayerList().login("Dev");
		player.setPos(0.5, 0, 0.5);
		client.player = new LocalPlayer(client.level, player.getGameProfile());
	}

	public static Game start(Path worldFolder) {
		return new Game(worldFolder);
	}

	/** Runs server ticks, each followed by a client tick. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer();
			client.tick(level);
		}
	}

	public void stop() {
		server.stopServer();
		client.level = null;
		client.player = null;
		client.setScreen(null);
	}
}
