/*
 * Drives the Cobraxite bow through a real draw and release. It checks the arrow fired (damage,
 * crit, pickup rule, enchantment effects, trail and impact particles), the ammo and durability
 * spent, the tooltip and repair item, and how the anvil treats the bow. Setup puts the bow in the
 * main hand and five arrows in the inventory. shoot collects the arrows near the player right
 * after release, before any tick moves them away.
 */
package net.mcreator.cobraxitemod;

import static net.mcreator.cobraxitemod.Worlds.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class BowTest {
	@TempDir
	Path world;
	Game game;
	ItemStack bow;
	ItemStack arrows;

	@BeforeEach
	void start() {
		game = Game.start(world);
		bow = new ItemStack(CobraxiteModModItems.COBRAXITE_BOW.get());
		arrows = new ItemStack(Items.ARROW, 5);
		game.player.setItemInHand(InteractionHand.MAIN_HAND, bow);
		game.player.getInventory().add(arrows);
		// add fills a stack the inventory makes itself rather than keeping the one passed in. The
		// field is therefore re-pointed at slot 1, next to the bow in slot 0, so that counts show
		// what was spent.
		arrows = game.player.getInventory().items.get(1);
	}

	/** Draws for the given ticks and releases; the arrows now in the level. */
	List<AbstractArrow> shoot(int ticks) {
		game.player.gameMode.useItem(game.player, game.level, bow, InteractionHand.MAIN_HAND);
		game.tick(ticks);
		game.player.releaseUsingItem();
		return game.level.getEntitiesOfClass(AbstractArrow.class, game.player.getBoundingBox().inflate(4));
	}

	@Test
	void cobraxiteBowShootsATripleDamageCritArrow() {
		game.player.gameMode.useItem(game.player, game.level, bow, InteractionHand.MAIN_HAND);
		game.tick(10);
		// Ten ticks into the draw, pull reads 0.5, which matches draw ticks over 20. pulling stays
		// 1 while the bow is in use.
		assertEquals(0.5F, ItemProperties.getProperty(bow, ResourceLocation.parse("pull")).call(bow, null, game.player, 0));
		assertEquals(1.0F, ItemProperties.getProperty(bow, ResourceLocation.parse("pulling")).call(bow, null, game.player, 0));
		game.tick(15);
		game.player.releaseUsingItem();
		AbstractArrow arrow = game.level.getEntitiesOfClass(AbstractArrow.class, game.player.getBoundingBox().inflate(4)).get(0);
		// 6.0 is three times the default arrow damage of 2.0, as the tooltip's first effect line
		// says.
		assertEquals(6.0, arrow.getBaseDamage());
		assertTrue(arrow.isCritArrow());
		assertEquals(AbstractArrow.Pickup.ALLOWED, arrow.pickup);
		// One arrow is spent, from five to four, and the bow takes one point of wear for the shot.
		assertEquals(4, arrows.getCount());
		assertEquals(1, bow.getDamageValue());
		assertEquals(0.0F, ItemProperties.getProperty(bow, ResourceLocation.parse("pulling")).call(bow, null, game.player, 0));
		List<String> tooltip = bow.getTooltipLines(Item.TooltipContext.of(game.level), game.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
		assertEquals(List.of("Cobraxite Bow", "Triple arrow damage", "Power adds 0.5 per level plus 0.5", "Repaired with Cobraxite Ingots"), tooltip);
		assertTrue(bow.getItem().isValidRepairItem(bow, new ItemStack(CobraxiteModModItems.COBRAXITEINGOT.get())));
	}

	@Test
	void bowArrowTrailsWhileFlyingAndBurstsOnceOnImpact() {
		// A stone wall at z 8, five blocks wide and four high, stands in front of the player for
		// the arrow to hit.
		for (int x = -2; x <= 2; x++)
			for (int y = 0; y <= 3; y++)
				game.level.setBlock(new BlockPos(x, y, 8), Blocks.STONE.defaultBlockState(), 3);
		AbstractArrow arrow = shoot(25).get(0);
		// Particles are cleared so the checks see only those from the ticks that follow.
		game.level.particles.clear();
		game.tick(1);
		assertTrue(game.level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.SOUL_FIRE_FLAME && p.count() == 3));
		game.tick(10);
		// Exactly one ten-spark burst, within half a block of the wall's z, shows that the impact
		// effect fires once.
		List<Level.SentParticle> bursts = game.level.particles.stream().filter(p -> p.type() == ParticleTypes.ELECTRIC_SPARK && p.count() == 10).toList();
		assertEquals(1, bursts.size());
		assertEquals(8.0, bursts.get(0).z(), 0.5);
		assertFalse(arrow.getPersistentData().getBoolean("CobraxiteBowArrow"));
	}

	@Test
	void tooShortDrawFiresAndSpendsNothing() {
		// One tick of draw fires nothing and spends neither arrows nor durability.
		assertTrue(shoot(1).isEmpty());
		assertEquals(5, arrows.getCount());
		assertEquals(0, bow.getDamageValue());
	}

	@Test
	void creativeAndInfinityKeepArrowsAndAllowOnlyCreativePickup() {
		with(bow, DataComponents.ENCHANTMENTS, Enchantments.INFINITY, 1);
		// With Infinity the arrow costs no ammo and can be picked up only in creative, but the bow
		// still takes wear.
		assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, shoot(25).get(0).pickup);
		assertEquals(5, arrows.getCount());
		assertEquals(1, bow.getDamageValue());
		game.player.setGameMode(GameType.CREATIVE);
		// In creative, with the arrow stack emptied and no enchantments, the bow still fires. Its
		// wear stays at 1 from the earlier shot, so the creative shot costs no durability.
		arrows.setCount(0);
		bow.set(DataComponents.ENCHANTMENTS, null);
		assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, shoot(25).get(0).pickup);
		assertEquals(1, bow.getDamageValue());
	}

	@Test
	void powerPunchAndFlameShapeTheArrow() {
		with(bow, DataComponents.ENCHANTMENTS, Enchantments.POWER, 3, Enchantments.PUNCH, 2, Enchantments.FLAME, 1);
		AbstractArrow arrow = shoot(25).get(0);
		// Power 3 gives 6 + 3 × 0.5 + 0.5 = 8.0, following the rule the tooltip states. Punch is
		// stored as the knockback byte, and Flame sets 100 fire ticks.
		assertEquals(8.0, arrow.getBaseDamage());
		assertEquals(2, arrow.getPersistentData().getByte("knockback"));
		assertEquals(100, arrow.getRemainingFireTicks());
	}

	ItemStack anvil(ItemStack left, ItemStack right) {
		AnvilMenu menu = new AnvilMenu(game.player);
		menu.getSlot(0).set(left);
		menu.getSlot(1).set(right);
		menu.createResult();
		// Returns the output slot's stack, or EMPTY when createResult produced nothing.
		return menu.getSlot(2).getItem().isEmpty() ? ItemStack.EMPTY : menu.getSlot(2).getItem();
	}

	ItemStack book(Object... keysAndLevels) {
		return with(new ItemStack(Items.ENCHANTED_BOOK), DataComponents.STORED_ENCHANTMENTS, keysAndLevels);
	}

	@Test
	void bowAnvilCombinesBowBooks() {
		with(bow, DataComponents.ENCHANTMENTS, Enchantments.POWER, 3);
		AnvilMenu menu = new AnvilMenu(game.player);
		menu.getSlot(0).set(bow);
		menu.getSlot(1).set(book(Enchantments.POWER, 3, Enchantments.FLAME, 1));
		menu.createResult();
		ItemStack result = menu.getSlot(2).getItem();
		// Equal Power levels merge one level higher, so 3 and 3 make 4. Flame carries over, and
		// the book counts as the one item consumed.
		assertEquals(4, result.getEnchantmentLevel(Worlds.enchantment(Enchantments.POWER)));
		assertEquals(1, result.getEnchantmentLevel(Worlds.enchantment(Enchantments.FLAME)));
		assertEquals(5, menu.getCost());
		assertEquals(1, menu.repairItemCountCost);
	}

	@Test
	void bowAnvilRefusesOtherBooksRepairsWithIngotsStopsAtMaxAndCapsCost() {
		ItemStack[] handlerOutput = new ItemStack[1];
		// A lowest-priority listener records the event's output after the other handlers have run,
		// to check that they left it empty for a refused book.
		NeoForge.EVENT_BUS.addListener(net.neoforged.bus.api.EventPriority.LOWEST, AnvilUpdateEvent.class, e -> handlerOutput[0] = e.getOutput());
		assertTrue(anvil(bow, book(Enchantments.SHARPNESS, 1)).isEmpty());
		assertTrue(handlerOutput[0].isEmpty());
		bow.setDamageValue(400);
		// Each ingot restores a quarter of 768, so two ingots remove 384 of the 400 damage,
		// leaving 16.
		assertEquals(400 - 2 * 768 / 4, anvil(bow, new ItemStack(CobraxiteModModItems.COBRAXITEINGOT.get(), 2)).getDamageValue());
		with(bow, DataComponents.ENCHANTMENTS, Enchantments.POWER, 5);
		// A Power 5 bow with a Power 5 book stays at 5 and does not go to 6.
		assertEquals(5, anvil(bow, book(Enchantments.POWER, 5)).getEnchantmentLevel(Worlds.enchantment(Enchantments.POWER)));
		with(bow, DataComponents.ENCHANTMENTS, Enchantments.INFINITY, 1);
		// Mending is accepted onto a bow that has Infinity.
		assertEquals(1, anvil(bow, book(Enchantments.MENDING, 1)).getEnchantmentLevel(Worlds.enchantment(Enchantments.MENDING)));
		bow.set(DataComponents.ENCHANTMENTS, null);
		AnvilMenu menu = new AnvilMenu(game.player);
		menu.getSlot(0).set(bow);
		ItemStack tenBowEnchantments = book(Enchantments.POWER, 1, Enchantments.PUNCH, 1, Enchantments.FLAME, 1, Enchantments.INFINITY, 1, Enchantments.UNBREAKING, 1, Enchantments.MENDING, 1);
		// Six vanilla and four mod enchantments make ten on one book, and the anvil cost for all
		// of them stops at 39.
		for (String extra : List.of("power_a", "power_b", "power_c", "power_d"))
			with(tenBowEnchantments, DataComponents.STORED_ENCHANTMENTS, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("cobraxite_mod", extra)), 1);
		menu.getSlot(1).set(tenBowEnchantments);
		menu.createResult();
		assertEquals(39, menu.getCost());
	}
}
