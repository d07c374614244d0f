/*
 * Tracks kills of the mod's cobra entity by server players. The first credited kill completes
 * face_the_cobra. The count is kept in the player's persistent data, and the 500th kill completes
 * bane_of_cobras. The clone handler copies the count onto the new player entity.
 */
package net.mcreator.cobraxitemod.procedures;

import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "cobraxite_mod")
public class FaceTheCobraOnDeathProcedure {
	private static final int REQUIRED_COBRA_KILLS = 500;
	private static final String COBRA_KILLS_KEY = "CobraxiteCobrasKilled";

	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		if (event.getEntity().getType() != CobraxiteModModEntities.COBRA.get())
			return;
		Entity killer = event.getSource().getEntity();
		// The kill goes to the entity credited by the damage source, so a cobra that dies with no
		// server-player attacker is not counted.
		if (!(killer instanceof ServerPlayer player))
			return;

		// Runs on every cobra kill; after the first, the advancement is done and the helper
		// returns early.
		awardAdvancement(player, "face_the_cobra");

		int cobraKills = player.getPersistentData().getInt(COBRA_KILLS_KEY);
		cobraKills++;
		player.getPersistentData().putInt(COBRA_KILLS_KEY, cobraKills);
		// A missing key reads as 0, so the 500th kill stores 500 and passes; later kills pass too
		// and stop at the helper's done check.
		if (cobraKills < REQUIRED_COBRA_KILLS)
			return;

		awardAdvancement(player, "bane_of_cobras");
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		int previousKills = event.getOriginal().getPersistentData().getInt(COBRA_KILLS_KEY);
		event.getEntity().getPersistentData().putInt(COBRA_KILLS_KEY, previousKills);
	}

	private static void awardAdvancement(ServerPlayer player, String advancementPath) {
		MinecraftServer server = player.getServer();
		if (server == null)
			return;

		AdvancementHolder advancement = server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", advancementPath));
		if (advancement == null)
			return;

		AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
		if (progress.isDone())
			return;
		// Granting every remaining criterion completes the advancement in one pass.
		for (String criterion : progress.getRemainingCriteria()) {
			player.getAdvancements().award(advancement, criterion);
		}
	}
}
