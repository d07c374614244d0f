/*
 * Covers the knockback stick: its attack knockback and durability use; the attack and dash
 * cooldowns, stored as an end game time in the player's persistent data and mirrored to
 * ClientCooldownData; the cooldown enchantment that shortens both; tooltip text; anvil rules; and
 * the on-screen cooldown lines. Each test starts a fresh world with the stick in the main hand and
 * a zombie at (0.5, 0, 2.5), which is also the direction of the stone block used as a dash target.
 * Enchantments are put on stacks with the Worlds.with helper.
 */
package net.mcreator.cobraxitemod;

import static net.mcreator.cobraxitemod.Worlds.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.mcreator.cobraxitemod.client.ClientCooldownData;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Frames;
import standin.Game;

class KnockbackStickTest {
	/**
	 * Key of the mod's cooldown enchantment, applied to stacks and books by level through
	 * with(...).
	 */
	static final ResourceKey<Enchantment> COOLDOWN = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "cooldown"));
	@TempDir
	Path world;
	Game game;
	ItemStack stick;
	Zombie zombie;

	@BeforeEach
	void start() {
		game = Game.start(world);
		stick = new ItemStack(CobraxiteModModItems.KNOCKBACK_STICK.get());
		game.player.setItemInHand(InteractionHand.MAIN_HAND, stick);
		zombie = EntityType.ZOMBIE.create(game.level);
		zombie.setPos(0.5, 0, 2.5);
		game.level.addFreshEntity(zombie);
	}

	@Test
	void stickHitKnocksTheMobFarAndStartsTheCooldown() {
		game.player.attack(zombie);
		// The hit's own 0.4F push away from the player, halved by the stick's 3.6 knockback, all scaled by 1.8.
		assertEquals(new Vec3(0, 0.56, (0.4F / 2 + 3.6) * 1.8), zombie.getDeltaMovement());
		assertEquals(1, stick.getDamageValue());
		// The cooldown end is stored as absolute game time: now plus 300 ticks, which is 15 s at
		// 20 ticks per second.
		assertEquals(game.level.getGameTime() + 300, game.player.getPersistentData().getLong("cobraxite_attack_cooldown"));
		assertEquals(300, ClientCooldownData.getAttackRemainingTicks());
		// At cooldown level 3, once the first 300 ticks have passed, a new hit starts a 160-tick
		// cooldown instead of 300.
		with(stick, DataComponents.ENCHANTMENTS, COOLDOWN, 3);
		game.tick(300);
		game.player.attack(zombie);
		assertEquals(160, ClientCooldownData.getAttackRemainingTicks());
	}

	@Test
	void attackInsideTheCooldownIsCancelled() {
		game.player.attack(zombie);
		float health = zombie.getHealth();
		// Motion is zeroed first, so any knockback from the cancelled hit would show. Health,
		// motion and durability must all be unchanged.
		zombie.setDeltaMovement(Vec3.ZERO);
		game.player.attack(zombie);
		assertEquals(health, zombie.getHealth());
		assertEquals(Vec3.ZERO, zombie.getDeltaMovement());
		assertEquals(1, stick.getDamageValue());
	}

	InteractionResult use() {
		return game.player.gameMode.useItem(game.player, game.level, stick, InteractionHand.MAIN_HAND);
	}

	@Test
	void dashLaunchesAwayFromTheBlockLookedAtOnlyOutsideItsCooldown() {
		// The stone sits at +z in front of the player, so the dash pushes toward −z with a 0.5
		// lift.
		game.level.setBlock(new BlockPos(0, 1, 3), Blocks.STONE.defaultBlockState(), 3);
		assertEquals(InteractionResult.CONSUME, use());
		assertEquals(0, game.player.getDeltaMovement().distanceToSqr(new Vec3(0, 0.5, -1.8)), 1e-9);
		assertEquals(200, ClientCooldownData.getDashRemainingTicks());
		game.player.setDeltaMovement(Vec3.ZERO);
		// The three results distinguish the cases: CONSUME for a dash, FAIL while cooling down,
		// and PASS after the cooldown when no block is faced (the stone was removed).
		assertEquals(InteractionResult.FAIL, use());
		assertEquals(Vec3.ZERO, game.player.getDeltaMovement());
		game.level.setBlock(new BlockPos(0, 1, 3), Blocks.AIR.defaultBlockState(), 3);
		game.tick(200);
		game.player.setDeltaMovement(Vec3.ZERO);
		assertEquals(InteractionResult.PASS, use());
		assertEquals(Vec3.ZERO, game.player.getDeltaMovement());
	}

	List<String> tooltip() {
		return stick.getTooltipLines(Item.TooltipContext.EMPTY, game.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
	}

	@Test
	void tooltipAndUnbreakingDurability() {
		assertEquals(List.of("Knockback Stick", "Hits remaining: 200 / 200", "Attack cooldown: 15 s", "Use while facing a block to dash", "Dash cooldown: 10 s",
				"Repaired with Cobraxite slime"), tooltip());
		// Unbreaking levels 1 to 3 add 50, 100 and 200 to the base 200 durability. The loop ends
		// at cooldown level 3, so the tooltips show 160 ticks as 8 s and 60 ticks as 3 s.
		int[] bonus = {50, 100, 200};
		for (int level = 1; level <= 3; level++) {
			with(stick, DataComponents.ENCHANTMENTS, Enchantments.UNBREAKING, level, COOLDOWN, level);
			assertEquals(200 + bonus[level - 1], stick.getMaxDamage());
		}
		assertEquals("Attack cooldown: 8 s", tooltip().get(2));
		assertEquals("Dash cooldown: 3 s", tooltip().get(4));
	}

	@Test
	void cooldownLevelsShortenBothCooldowns() {
		game.level.setBlock(new BlockPos(0, 1, 3), Blocks.STONE.defaultBlockState(), 3);
		// The attack cooldown is 300 at no level and 240, 200, 160 at levels 1 to 3; the dash
		// cooldown is 200 and then 140, 100, 60.
		int[] attack = {240, 200, 160};
		int[] dash = {140, 100, 60};
		for (int level = 1; level <= 3; level++) {
			with(stick, DataComponents.ENCHANTMENTS, COOLDOWN, level);
			// Waiting 300 ticks clears any earlier cooldown, and the reset position undoes the
			// previous dash so the block is still in front.
			game.tick(300);
			game.player.setPos(0.5, 0, 0.5);
			game.player.attack(zombie);
			use();
			assertEquals(attack[level - 1], ClientCooldownData.getAttackRemainingTicks());
			assertEquals(dash[level - 1], ClientCooldownData.getDashRemainingTicks());
		}
	}

	@Test
	void creativeSpendsNoDurabilityAndTheLastHitBreaksTheStick() {
		game.player.setGameMode(GameType.CREATIVE);
		game.player.attack(zombie);
		assertEquals(0, stick.getDamageValue());
		game.player.setGameMode(GameType.SURVIVAL);
		// With 199 damage out of 200, the next survival hit uses up the last point and the stack
		// becomes empty.
		stick.setDamageValue(199);
		game.tick(300);
		game.player.attack(zombie);
		assertTrue(stick.isEmpty());
	}

	/**
	 * Builds an anvil menu for the player, fills both inputs, computes the result, and checks the
	 * experience cost before returning the output slot.
	 */
	ItemStack anvil(ItemStack left, ItemStack right, int expectedCost) {
		AnvilMenu menu = new AnvilMenu(game.player);
		menu.getSlot(0).set(left);
		menu.getSlot(1).set(right);
		menu.createResult();
		assertEquals(expectedCost, menu.getCost());
		return menu.getSlot(2).getItem();
	}

	@Test
	void stickAnvilRepairsWithSlimeAndRefusesTheRest() {
		stick.setDamageValue(150);
		// A slime ball repairs 10 points (150 to 140) for cost 1, and a slime block repairs 100
		// (150 to 50) for cost 4. Combining with another stick and applying books are refused:
		// empty output, cost 0.
		assertEquals(140, anvil(stick, new ItemStack(CobraxiteModModItems.COBRAXITE_SLIME_BALL.get()), 1).getDamageValue());
		assertEquals(50, anvil(stick, new ItemStack(CobraxiteModModItems.COBRAXITE_SLIME_BLOCK.get()), 4).getDamageValue());
		assertTrue(anvil(stick, new ItemStack(CobraxiteModModItems.KNOCKBACK_STICK.get()), 0).isEmpty());
		assertTrue(anvil(stick, with(new ItemStack(Items.ENCHANTED_BOOK), DataComponents.STORED_ENCHANTMENTS, Enchantments.SHARPNESS, 1), 0).isEmpty());
		ItemStack sword = new ItemStack(CobraxiteModModItems.COBRAXITESWORD.get());
		// The cooldown book is refused on a sword, and a sword that already has cooldown refuses a
		// sharpness book.
		assertTrue(anvil(sword, with(new ItemStack(Items.ENCHANTED_BOOK), DataComponents.STORED_ENCHANTMENTS, COOLDOWN, 1), 0).isEmpty());
		assertTrue(anvil(with(sword, DataComponents.ENCHANTMENTS, COOLDOWN, 1), with(new ItemStack(Items.ENCHANTED_BOOK), DataComponents.STORED_ENCHANTMENTS, Enchantments.SHARPNESS, 1), 0).isEmpty());
	}

	@Test
	void cooldownHudShowsBothLinesRightAlignedAndCountsDown() throws Exception {
		game.tick(1);
		game.level.setBlock(new BlockPos(0, 1, 3), Blocks.STONE.defaultBlockState(), 3);
		game.player.attack(zombie);
		use();
		GuiGraphics frame = Frames.draw(game.client);
		// Only the cooldown lines contain ": ", which is how they are picked out of all drawn
		// text.
		List<GuiGraphics.DrawnText> lines = frame.drawnText.stream().filter(t -> t.text().contains(": ")).toList();
		assertEquals(List.of("Attack: 15 s", "Dash: 10 s"), lines.stream().map(GuiGraphics.DrawnText::text).toList());
		for (GuiGraphics.DrawnText line : lines)
			assertEquals(frame.guiWidth() - 8, line.x() + game.client.font.width(line.text()));
		Frames.save(game.client, world.resolve("hud.png"));
		assertTrue(Files.size(world.resolve("hud.png")) > 0);
		// After 21 ticks, 279 remain, which is 13.95 s, and the line now reads 14 s.
		game.tick(21);
		assertEquals(300 - 21, ClientCooldownData.getAttackRemainingTicks());
		assertEquals("Attack: 14 s", Frames.draw(game.client).drawnText.stream().filter(t -> t.text().startsWith("Attack")).findFirst().orElseThrow().text());
	}
}
