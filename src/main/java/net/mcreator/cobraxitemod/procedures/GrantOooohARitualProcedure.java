/*
 * Completes the ooooh_a_ritual advancement, criterion by criterion, for the level's players
 * standing near a point. It returns quietly if the advancement isn't loaded.
 */
package net.mcreator.cobraxitemod.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Awards ooooh_a_ritual to every player within 16 blocks of the ritual.
 */
public class GrantOooohARitualProcedure {
	private static final double RANGE = 16.0D;

	public static void execute(ServerLevel level, double x, double y, double z) {
		AdvancementHolder advancement = level.getServer().getAdvancements().get(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "ooooh_a_ritual"));
		if (advancement == null)
			return;
		for (ServerPlayer player : level.players()) {
			// Squared distances are compared, so the check is against 256 with no square root, and
			// a player exactly 16 blocks away still qualifies.
			if (player.distanceToSqr(x, y, z) > RANGE * RANGE)
				continue;
			AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
			if (progress.isDone())
				continue;
			for (String criterion : progress.getRemainingCriteria()) {
				player.getAdvancements().award(advancement, criterion);
			}
		}
	}
}
