// Host part: a single-player game on the stand-in — the loaded mod, an integrated server in a world folder (a flat stone floor around the origin), one logged-in player and the client, whose player mirrors it.
package standin;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.ItemStack;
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
			syncClientPlayer();
			client.tick(level);
		}
	}

	/** As single player syncs them: the client's player takes the server player's inventory, selected slot, equipment, abilities and item use. */
	private void syncClientPlayer() {
		LocalPlayer mine = client.player;
		List<ItemStack> from = player.getInventory().items, to = mine.getInventory().items;
		for (int i = 0; i < from.size(); i++)
			if (!matches(to.get(i), from.get(i)))
				to.set(i, from.get(i).copy());
		mine.getInventory().selected = player.getInventory().selected;
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (!matches(mine.getItemBySlot(slot), player.getItemBySlot(slot)))
				mine.setItemSlot(slot, player.getItemBySlot(slot).copy());
		Abilities theirs = player.getAbilities(), ours = mine.getAbilities();
		ours.invulnerable = theirs.invulnerable;
		ours.flying = theirs.flying;
		ours.mayfly = theirs.mayfly;
		ours.instabuild = theirs.instabuild;
		if (player.isUsingItem() && !mine.isUsingItem())
			mine.startUsingItem(player.getUsedItemHand());
		else if (!player.isUsingItem() && mine.isUsingItem())
			mine.stopUsingItem();
	}

	private static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && ItemStack.isSameItemSameComponents(a, b);
	}

	public void stop() {
		server.stopServer();
		client.level = null;
		client.player = null;
		client.setScreen(null);
	}
}
