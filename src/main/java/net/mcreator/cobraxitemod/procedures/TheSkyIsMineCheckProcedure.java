/*
 * Counts the ticks a server player outside creative and spectator modes spends flying off the
 * ground in a full set of cobraxite armor. The advancement the_sky_is_mine is completed once 36000
 * ticks have added up, which is 30 minutes at 20 ticks per second. The count is kept in persistent
 * data and is cumulative, not consecutive: ticks that fail the checks skip counting without
 * resetting it. The clone handler copies it onto the new player entity.
 */
package net.mcreator.cobraxitemod.procedures;

import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "cobraxite_mod")
public class TheSkyIsMineCheckProcedure {
	private static final int REQUIRED_FLIGHT_TICKS = 36000;
	private static final String FLIGHT_TICKS_KEY = "CobraxiteArmorFlightTicks";

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;

		MinecraftServer server = player.getServer();
		if (server == null)
			return;

		// The lookup and done check come before any counting, so once the advancement is complete
		// the counter stops changing.
		AdvancementHolder advancement = server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "the_sky_is_mine"));
		if (advancement == null)
			return;
		AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
		if (progress.isDone())
			return;

		if (player.isCreative() || player.isSpectator())
			return;

		// Each slot must hold exactly the matching cobraxite piece; an empty slot or any other
		// item stops counting for that tick.
		boolean hasHelmet = player.getItemBySlot(EquipmentSlot.HEAD).is(CobraxiteModModItems.COBRAXITE_ARMOR_HELMET.get());
		boolean hasChestplate = player.getItemBySlot(EquipmentSlot.CHEST).is(CobraxiteModModItems.COBRAXITE_ARMOR_CHESTPLATE.get());
		boolean hasLeggings = player.getItemBySlot(EquipmentSlot.LEGS).is(CobraxiteModModItems.COBRAXITE_ARMOR_LEGGINGS.get());
		boolean hasBoots = player.getItemBySlot(EquipmentSlot.FEET).is(CobraxiteModModItems.COBRAXITE_ARMOR_BOOTS.get());
		if (!(hasHelmet && hasChestplate && hasLeggings && hasBoots))
			return;

		// The player's abilities must report flying and the player must be off the ground.
		if (!(player.getAbilities().flying && !player.onGround()))
			return;

		int flightTicks = player.getPersistentData().getInt(FLIGHT_TICKS_KEY);
		flightTicks++;
		player.getPersistentData().putInt(FLIGHT_TICKS_KEY, flightTicks);
		if (flightTicks < REQUIRED_FLIGHT_TICKS)
			return;

		// Holds the stored count at exactly 36000 when the goal is reached.
		player.getPersistentData().putInt(FLIGHT_TICKS_KEY, REQUIRED_FLIGHT_TICKS);
		// Granting every remaining criterion completes the advancement; on later ticks the done
		// check above returns early.
		for (String criterion : progress.getRemainingCriteria()) {
			player.getAdvancements().award(advancement, criterion);
		}
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// Like the other counters, this one is copied on every clone, death or not.
		int previousFlightTicks = event.getOriginal().getPersistentData().getInt(FLIGHT_TICKS_KEY);
		event.getEntity().getPersistentData().putInt(FLIGHT_TICKS_KEY, previousFlightTicks);
	}
}
