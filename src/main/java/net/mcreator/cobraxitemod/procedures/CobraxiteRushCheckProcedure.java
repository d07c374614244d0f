/*
 * Counts cobraxite and deepslate cobraxite ores broken by each server player outside creative and
 * spectator modes, and keeps the total in the player's persistent data. At 100 ores, every
 * remaining criterion of cobraxite_rush is granted. The clone handler copies the count onto the
 * new player entity, so progress carries over.
 */
package net.mcreator.cobraxitemod.procedures;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "cobraxite_mod")
public class CobraxiteRushCheckProcedure {
	private static final int REQUIRED_ORES = 100;
	private static final String ORE_COUNT_KEY = "CobraxiteOresMined";

	@SubscribeEvent
	public static void onBlockBroken(BlockEvent.BreakEvent event) {
		// Only server players are counted, so the counter is kept only on the server.
		if (!(event.getPlayer() instanceof ServerPlayer player))
			return;
		if (player.isCreative() || player.isSpectator())
			return;

		BlockState brokenState = event.getState();
		boolean isCobraxiteOre = brokenState.is(CobraxiteModModBlocks.COBRAXITE_ORE.get());
		boolean isDeepslateCobraxiteOre = brokenState.is(CobraxiteModModBlocks.D_COBRAXITE_ORE.get());
		if (!isCobraxiteOre && !isDeepslateCobraxiteOre)
			return;

		// getInt yields 0 when the key is absent, so a player's first ore stores 1.
		int minedOres = player.getPersistentData().getInt(ORE_COUNT_KEY);
		minedOres++;
		player.getPersistentData().putInt(ORE_COUNT_KEY, minedOres);

		// From the hundredth ore on, every ore reaches the award helper; its done check makes
		// repeats grant nothing, while the counter keeps rising past 100.
		if (minedOres < REQUIRED_ORES)
			return;

		awardCobraxiteRush(player);
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		int previousCount = event.getOriginal().getPersistentData().getInt(ORE_COUNT_KEY);
		event.getEntity().getPersistentData().putInt(ORE_COUNT_KEY, previousCount);
	}

	private static void awardCobraxiteRush(ServerPlayer player) {
		MinecraftServer server = player.getServer();
		if (server == null)
			return;

		AdvancementHolder advancement = server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "cobraxite_rush"));
		if (advancement == null)
			return;

		// Awarding each remaining criterion completes the advancement whatever its criteria test.
		AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
		if (progress.isDone())
			return;

		for (String criterion : progress.getRemainingCriteria()) {
			player.getAdvancements().award(advancement, criterion);
		}
	}
}
