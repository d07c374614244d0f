/*
 * Checks the counters the mod keeps in a player's persistent data: cobras killed, ores mined and
 * armored flight ticks. It also checks the advancements they award at their thresholds, how they
 * fare over respawn, and the flight and tooltip that full Cobraxite armor gives. Each test starts
 * a new game in its own temporary world, and each counter is seeded just below its threshold so
 * that one or two events cross it.
 */
package net.mcreator.cobraxitemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class ArmorAndAdvancementsTest {
	@TempDir
	Path world;
	Game game;

	@BeforeEach
	void start() {
		game = Game.start(world);
	}

	/**
	 * Reads completion through getOrStartProgress, so it also answers for a player who has no
	 * progress yet on that advancement.
	 */
	boolean done(ServerPlayer player, String id) {
		return player.getAdvancements().getOrStartProgress(game.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", id))).isDone();
	}

	void killCobra(ServerPlayer killer) {
		var cobra = CobraxiteModModEntities.COBRA.get().create(game.level);
		game.level.addFreshEntity(cobra);
		// The damage source credits the kill to the given player as a player attack, and the tests
		// take 100 damage to be lethal.
		cobra.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, killer, killer), 100);
	}

	void wearFullSet() {
		game.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(CobraxiteModModItems.COBRAXITE_ARMOR_HELMET.get()));
		game.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(CobraxiteModModItems.COBRAXITE_ARMOR_CHESTPLATE.get()));
		game.player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(CobraxiteModModItems.COBRAXITE_ARMOR_LEGGINGS.get()));
		game.player.setItemSlot(EquipmentSlot.FEET, new ItemStack(CobraxiteModModItems.COBRAXITE_ARMOR_BOOTS.get()));
	}

	@Test
	void cobraKillsOresAndFlightAwardTheirAdvancements() {
		killCobra(game.player);
		assertTrue(done(game.player, "face_the_cobra"));
		assertFalse(done(game.player, "bane_of_cobras"));
		// Seeded at 498: the next kill makes 499 and leaves bane_of_cobras undone, and the one
		// after reaches 500 and awards it.
		game.player.getPersistentData().putInt("CobraxiteCobrasKilled", 498);
		killCobra(game.player);
		assertFalse(done(game.player, "bane_of_cobras"));
		killCobra(game.player);
		assertTrue(done(game.player, "bane_of_cobras"));

		BlockPos ore = new BlockPos(3, 0, 3);
		// Seeded at 98. Breaking stone in survival and cobraxite ore in creative both leave it
		// there, as the check below shows.
		game.player.getPersistentData().putInt("CobraxiteOresMined", 98);
		game.level.setBlock(ore, Blocks.STONE.defaultBlockState(), 3);
		game.player.gameMode.destroyBlock(ore);
		game.player.setGameMode(GameType.CREATIVE);
		game.level.setBlock(ore, CobraxiteModModBlocks.COBRAXITE_ORE.get().defaultBlockState(), 3);
		game.player.gameMode.destroyBlock(ore);
		assertEquals(98, game.player.getPersistentData().getInt("CobraxiteOresMined"));
		game.player.setGameMode(GameType.SURVIVAL);
		// Deepslate ore mined in survival counts, taking the counter to 99; the next ore reaches
		// 100 and awards cobraxite_rush.
		game.level.setBlock(ore, CobraxiteModModBlocks.D_COBRAXITE_ORE.get().defaultBlockState(), 3);
		game.player.gameMode.destroyBlock(ore);
		assertFalse(done(game.player, "cobraxite_rush"));
		game.level.setBlock(ore, CobraxiteModModBlocks.COBRAXITE_ORE.get().defaultBlockState(), 3);
		game.player.gameMode.destroyBlock(ore);
		assertTrue(done(game.player, "cobraxite_rush"));

		wearFullSet();
		// Seeded two ticks short of 36000, which is half an hour at 20 ticks a second. A tick with
		// the armor on but not flying adds nothing.
		game.player.getPersistentData().putInt("CobraxiteArmorFlightTicks", 35998);
		game.tick(1);
		assertEquals(35998, game.player.getPersistentData().getInt("CobraxiteArmorFlightTicks"));
		game.player.getAbilities().flying = true;
		game.player.setPos(0.5, 5, 0.5);
		// Each flying tick adds one: 35999 leaves the_sky_is_mine undone, and 36000 awards it.
		game.tick(1);
		assertFalse(done(game.player, "the_sky_is_mine"));
		game.tick(1);
		assertTrue(done(game.player, "the_sky_is_mine"));
	}

	@Test
	void countersSurviveRespawnAsTheCodeSaysAndAdvancementsStay() {
		killCobra(game.player);
		game.player.getPersistentData().putInt("CobraxiteCobrasKilled", 7);
		game.player.getPersistentData().putInt("CobraxiteOresMined", 8);
		game.player.getPersistentData().putInt("CobraxiteArmorFlightTicks", 9);
		// With true, all three counters carry into the new player. The false respawn is checked
		// only for the flight counter and for the advancement earned by the first kill.
		ServerPlayer afterEnd = game.server.getPlayerList().respawn(game.player, true);
		assertEquals(7, afterEnd.getPersistentData().getInt("CobraxiteCobrasKilled"));
		assertEquals(8, afterEnd.getPersistentData().getInt("CobraxiteOresMined"));
		assertEquals(9, afterEnd.getPersistentData().getInt("CobraxiteArmorFlightTicks"));
		ServerPlayer afterDeath = game.server.getPlayerList().respawn(game.player, false);
		assertEquals(9, afterDeath.getPersistentData().getInt("CobraxiteArmorFlightTicks"));
		assertTrue(done(afterDeath, "face_the_cobra"));
	}

	@Test
	void fullCobraxiteArmorGivesFlightAndTheTooltipTellsThePieces() {
		wearFullSet();
		game.player.setPos(0.5, 5, 0.5);
		game.tick(1);
		// One tick with all four pieces worn is enough to allow flight.
		assertTrue(game.player.getAbilities().mayfly);
		game.player.getAbilities().flying = true;
		ItemStack helmet = game.player.getItemBySlot(EquipmentSlot.HEAD);
		// The whole tooltip is compared, so any extra line on the helmet would fail the check.
		List<String> tooltip = helmet.getTooltipLines(Item.TooltipContext.EMPTY, game.client.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
		assertEquals(List.of("Cobraxite Helmet", "Flight active (4/4 pieces)"), tooltip);
		game.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		// Removing one piece clears both mayfly and an active flight on the next tick.
		game.tick(1);
		assertFalse(game.player.getAbilities().mayfly);
		assertFalse(game.player.getAbilities().flying);
		List<Component> lines = new ArrayList<>(List.of(Component.literal("a"), Component.literal("b"), Component.literal("c")));
		// The event is posted by hand with three placeholder lines. Only index 2 is checked, which
		// pins what the handler leaves there when three of four pieces are worn.
		NeoForge.EVENT_BUS.post(new ItemTooltipEvent(helmet, game.client.player, lines, TooltipFlag.NORMAL, Item.TooltipContext.EMPTY));
		assertEquals("Flight needs 4 pieces (3/4)", lines.get(2).getString());
		wearFullSet();
		game.tick(1);
		// Taking all four pieces off in the same tick must also revoke flight.
		for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET))
			game.player.setItemSlot(slot, ItemStack.EMPTY);
		game.tick(1);
		assertFalse(game.player.getAbilities().mayfly);
	}
}
