/*
 * Covers smaller content: slime ball drops from slimes killed with a cobraxite sword, the
 * cobraxite apple's effects, the cobraxite block blocking light, the cobra scale as piglin
 * currency, and the knockback stick's effect on block drops. Each test starts a fresh game in a
 * temporary directory.
 */
package net.mcreator.cobraxitemod;

import static net.mcreator.cobraxitemod.Worlds.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.procedures.CobraxiteAppleLeJoueurTermineDutiliserLitemProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class SmallerContentTest {
	@TempDir
	Path world;
	Game game;

	@BeforeEach
	void start() {
		game = Game.start(world);
	}

	/**
	 * Puts the weapon in hand, spawns a slime, deals 100 player-attack damage from the given
	 * killer, and counts cobraxite slime ball items in the level afterwards.
	 */
	long slimeBallsAfterKill(ItemStack weapon, Entity killer) {
		game.player.setItemInHand(InteractionHand.MAIN_HAND, weapon);
		Slime slime = EntityType.SLIME.create(game.level);
		game.level.addFreshEntity(slime);
		slime.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, killer, killer), 100);
		return game.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity item && item.getItem().is(CobraxiteModModItems.COBRAXITE_SLIME_BALL.get())).count();
	}

	@Test
	void slimeKilledWithACobraxiteToolDropsTheSlimeBall() {
		// Every case carries Looting 16, so only the weapon and the killer vary. Neither an iron
		// sword nor an ingot drops a ball, and neither does a cobraxite sword when the killer is
		// null; only a player kill with that sword drops one.
		assertEquals(0, slimeBallsAfterKill(with(new ItemStack(Items.IRON_SWORD), DataComponents.ENCHANTMENTS, Enchantments.LOOTING, 16), game.player));
		assertEquals(0, slimeBallsAfterKill(with(new ItemStack(CobraxiteModModItems.COBRAXITEINGOT.get()), DataComponents.ENCHANTMENTS, Enchantments.LOOTING, 16), game.player));
		assertEquals(0, slimeBallsAfterKill(with(new ItemStack(CobraxiteModModItems.COBRAXITESWORD.get()), DataComponents.ENCHANTMENTS, Enchantments.LOOTING, 16), null));
		assertEquals(1, slimeBallsAfterKill(with(new ItemStack(CobraxiteModModItems.COBRAXITESWORD.get()), DataComponents.ENCHANTMENTS, Enchantments.LOOTING, 16), game.player));
	}

	@Test
	void appleBlockScaleAndStickDoWhatTheySay() {
		// Run on the client's player, the procedure adds no effects; on the server player it adds
		// eight visible effects of 4800 ticks each.
		CobraxiteAppleLeJoueurTermineDutiliserLitemProcedure.execute(game.client.player);
		assertTrue(game.client.player.getActiveEffects().isEmpty());
		CobraxiteAppleLeJoueurTermineDutiliserLitemProcedure.execute(game.player);
		assertEquals(8, game.player.getActiveEffects().size());
		assertTrue(game.player.getActiveEffects().stream().allMatch(e -> e.getDuration() == 4800));
		assertTrue(game.player.getActiveEffects().stream().allMatch(MobEffectInstance::isVisible));
		// A light block value of 15 means the block lets no light through.
		assertEquals(15, CobraxiteModModBlocks.COBRAXITE_BLOCK.get().defaultBlockState().getLightBlock());
		ItemStack scale = new ItemStack(CobraxiteModModItems.COBRA_SCALE.get());
		assertTrue(scale.getItem().isPiglinCurrency(scale));
		game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CobraxiteModModItems.KNOCKBACK_STICK.get()));
		// Floor blocks are broken once with the stick and once with an empty hand. The only stone
		// item left must be at the block broken with the stick.
		game.player.gameMode.destroyBlock(new BlockPos(2, -1, 2));
		game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		game.player.gameMode.destroyBlock(new BlockPos(3, -1, 3));
		assertEquals(List.of(new BlockPos(2, -1, 2)), game.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity item && item.getItem().is(Items.STONE)).map(Entity::blockPosition).toList());
	}
}
