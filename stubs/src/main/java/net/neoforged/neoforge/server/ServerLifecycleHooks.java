// Stand-in for NeoForge's access to the running server.
package net.neoforged.neoforge.server;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	private static MinecraftServer currentServer;

	@Nullable
	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/**
	 * Public here; NeoForge sets it only internally.
	 */
	public static void setCurrentServer(@Nullable MinecraftServer server) {
		currentServer = server;
	}
}
