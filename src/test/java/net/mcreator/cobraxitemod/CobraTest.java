/*
 * Exercises the cobra on a running server and client. It covers the still wind-up and poison bite,
 * damage rules while burning, taming with reptile food and the saved stay toggle, and how hits
 * spread anger. It also covers the synced animation states and the model they drive, the avoid
 * goal given to chickens, the ritual that summons a cobra from items dropped into Cobraxite water,
 * and the condition procedures behind the animations. Helpers spawn cobras and inert zombies at y
 * 0 and drop items at block centres.
 */
package net.mcreator.cobraxitemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.cobraxitemod.client.model.ModelCobraModel;
import net.mcreator.cobraxitemod.entity.CobraEntity;
import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.procedures.CobraConditionAttackPrepareProcedure;
import net.mcreator.cobraxitemod.procedures.CobraConditionAttackProcedure;
import net.mcreator.cobraxitemod.procedures.CobraConditionDeathProcedure;
import net.mcreator.cobraxitemod.procedures.CobraConditionLookAroundProcedure;
import net.mcreator.cobraxitemod.procedures.CobraConditionWalkProcedure;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ClientRenderers;
import standin.Game;

class CobraTest {
	@TempDir
	Path world;
	Game game;

	@BeforeEach
	void start() {
		game = Game.start(world);
	}

	CobraEntity cobra(double x, double z) {
		CobraEntity cobra = CobraxiteModModEntities.COBRA.get().create(game.level);
		cobra.setPos(x, 0, z);
		game.level.addFreshEntity(cobra);
		return cobra;
	}

	Zombie zombie(double x, double z) {
		Zombie zombie = EntityType.ZOMBIE.create(game.level);
		// With no AI the zombie stands still and never fights back, so its health changes only
		// through the cobra.
		zombie.setNoAi(true);
		zombie.setPos(x, 0, z);
		game.level.addFreshEntity(zombie);
		return zombie;
	}

	boolean angry(CobraEntity cobra) {
		// Counts as angry when winding up or holding any target.
		return CobraConditionAttackPrepareProcedure.execute(cobra) || cobra.getTarget() != null;
	}

	@Test
	void cobraWindsUpStillThenBitesWithPoisonOnItsRoll() {
		CobraEntity cobra = cobra(8.5, 8.5);
		Zombie zombie = zombie(10, 8.5);
		// Seed 0 fixes the rolls, including the one that decides poison.
		cobra.getRandom().setSeed(0);
		cobra.setTarget(zombie);
		// For the first 20 ticks the cobra neither moves horizontally nor deals damage.
		for (int tick = 0; tick < 20; tick++) {
			game.tick(1);
			assertEquals(0, cobra.getDeltaMovement().horizontalDistanceSqr());
			assertEquals(zombie.getMaxHealth(), zombie.getHealth());
		}
		// The bite lands within five more ticks. The loop stops at the first damage, which should
		// be 5 points and bring poison.
		for (int tick = 0; tick < 5 && zombie.getHealth() == zombie.getMaxHealth(); tick++)
			game.tick(1);
		assertEquals(zombie.getMaxHealth() - 5, zombie.getHealth());
		assertTrue(zombie.hasEffect(MobEffects.POISON));
		// The bite's cooldown does not end the chase of a target that steps away.
		zombie.setPos(14, 0, 8.5);
		game.tick(10);
		// Starting from x 8.5, passing 10 shows that the cobra followed the zombie toward 14.
		assertTrue(cobra.getX() > 10);
	}

	@Test
	void burningHalvesFireDamageAndDropsCombatWhileInWallIsIgnored() {
		CobraEntity cobra = cobra(8.5, 8.5);
		cobra.setTarget(zombie(10, 8.5));
		game.tick(1);
		cobra.setRemainingFireTicks(100);
		// The fire hit is taken while burning, and one tick later the cobra has dropped its
		// target.
		assertTrue(cobra.hurt(new DamageSource(DamageTypes.IN_FIRE), 4.0F));
		assertEquals(28.0F, cobra.getHealth());
		game.tick(1);
		assertEquals(null, cobra.getTarget());
		// In-wall damage is refused, with hurt returning false.
		assertFalse(cobra.hurt(new DamageSource(DamageTypes.IN_WALL), 4.0F));
	}

	@Test
	void reptileFoodTamesOnItsRollAndTheOwnerTogglesStayingKeptWhenTheWorldReopens() {
		CobraEntity cobra = cobra(8.5, 8.5);
		ItemStack food = new ItemStack(CobraxiteModModItems.REPTILE_FOOD.get(), 64);
		game.player.setItemInHand(InteractionHand.MAIN_HAND, food);
		// Tries up to 1000 times, refilling to 64 before each try, so once the cobra is tamed the
		// count shows the single piece used by the successful try: 63.
		for (int tries = 0; !cobra.isTamed() && tries < 1000; tries++) {
			food.setCount(64);
			cobra.interact(game.player, InteractionHand.MAIN_HAND);
		}
		assertTrue(cobra.isOwnedBy(game.player));
		assertEquals(63, food.getCount());
		game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// Interacting with an empty hand as the owner toggles staying.
		cobra.interact(game.player, InteractionHand.MAIN_HAND);
		assertTrue(cobra.isStaying());
		// Stopping and restarting on the same directory reloads the saved cobra, which must keep
		// its owner, tame state and staying.
		game.stop();
		game = Game.start(world);
		cobra = (CobraEntity) game.level.getAllEntities().stream().filter(e -> e instanceof CobraEntity).findFirst().orElseThrow();
		assertTrue(cobra.isTamed() && cobra.isStaying() && cobra.isOwnedBy(game.player));
		cobra.interact(game.player, InteractionHand.MAIN_HAND);
		assertFalse(cobra.isStaying());
		// A hit from the owner leaves the cobra calm two ticks later.
		game.player.attack(cobra);
		game.tick(2);
		assertFalse(angry(cobra));
	}

	@Test
	void creativeHitsNeverAngerAndSurvivalHitsBringAtMostTwoOthers() {
		// Five cobras stand in a row, the last two blocks past the fourth.
		List<CobraEntity> cobras = List.of(cobra(4.5, 4.5), cobra(5.5, 4.5), cobra(6.5, 4.5), cobra(7.5, 4.5), cobra(9.5, 4.5));
		game.player.setGameMode(GameType.CREATIVE);
		game.player.attack(cobras.get(0));
		game.tick(2);
		assertTrue(cobras.stream().allMatch(c -> c.getTarget() == null));
		game.player.setGameMode(GameType.SURVIVAL);
		game.player.attack(cobras.get(0));
		// A survival hit sets the struck cobra and two others on the player, three in all.
		assertEquals(3, cobras.stream().filter(c -> c.getTarget() == game.player).count());
		assertEquals(game.player, cobras.get(0).getTarget());
		game.tick(3);
		// Hitting the far cobra still leaves exactly three targeting the player, with the far
		// cobra among them.
		game.player.attack(cobras.get(4));
		game.tick(3);
		assertEquals(3, cobras.stream().filter(c -> c.getTarget() == game.player).count());
		assertEquals(game.player, cobras.get(4).getTarget());
	}

	@Test
	void clientPlaysOneAnimationAtATimeFromSyncedTimersAndTheModelTakesIt() {
		CobraEntity cobra = cobra(8.5, 8.5);
		Zombie zombie = zombie(10, 8.5);
		cobra.setTarget(zombie);
		game.tick(2);
		// The client's copy is checked, so the states seen come from what the server syncs.
		CobraEntity copy = (CobraEntity) game.client.level.getCopy(cobra);
		// The order is attack, wind-up, walk, look-around, idle. Two ticks after getting a target,
		// only the wind-up plays.
		assertEquals(List.of(false, true, false, false, false), states(copy));
		// Waits up to 25 ticks for the attack animation, which should then be the only one
		// started.
		for (int tick = 0; tick < 25 && !copy.attackAnimationState.isStarted(); tick++)
			game.tick(1);
		assertEquals(List.of(true, false, false, false, false), states(copy));
		@SuppressWarnings("unchecked")
		MobRenderer<CobraEntity, ModelCobraModel<CobraEntity>> renderer = (MobRenderer<CobraEntity, ModelCobraModel<CobraEntity>>) (Object) ClientRenderers.renderer(CobraxiteModModEntities.COBRA.get());
		game.tick(3);
		// Rendering runs the model's animation pass, after which the neck has a non-zero pitch.
		renderer.render(copy, 0, 0.5F, new PoseStack(), new VertexConsumer(), 15);
		assertNotEquals(0.0F, renderer.getModel().neck.xRot);
		// Removing the zombie leaves the cobra with no target for the calm checks.
		zombie.discard();
		game.tick(15);
		// Calm: no attack or wind-up; walking only while it moves (it may stroll), and one state at most.
		List<Boolean> calm = states(copy);
		assertFalse(calm.get(0) || calm.get(1));
		assertEquals(copy.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6, calm.get(2));
		assertTrue(calm.stream().filter(started -> started).count() <= 1);
	}

	List<Boolean> states(CobraEntity cobra) {
		return List.of(cobra.attackAnimationState.isStarted(), cobra.attackPrepareAnimationState.isStarted(), cobra.walkAnimationState.isStarted(), cobra.lookAroundAnimationState.isStarted(),
				cobra.idleAnimationState.isStarted());
	}

	@Test
	void chickenGetsOneAvoidCobraGoal() {
		Chicken chicken = EntityType.CHICKEN.create(game.level);
		game.level.addFreshEntity(chicken);
		game.tick(3);
		// Vanilla chickens have no AvoidEntityGoal, so exactly one means the cobra goal was added
		// once and not again over the three ticks.
		assertEquals(1, chicken.goalSelector.getAvailableGoals().stream().filter(g -> g.getGoal() instanceof AvoidEntityGoal).count());
	}

	void drop(BlockPos pos, ItemStack stack) {
		// Drops the item at the block's centre, 0.3 above its bottom.
		game.level.addFreshEntity(new ItemEntity(game.level, pos.getX() + 0.5, pos.getY() + 0.3, pos.getZ() + 0.5, stack));
	}

	void dropOffering(BlockPos pos, int flowers) {
		// An offering is the given number of flowers plus one scale, one bone and one fragment.
		drop(pos, new ItemStack(CobraxiteModModItems.COBRAXITE_FLOWER.get(), flowers));
		drop(pos, new ItemStack(CobraxiteModModItems.COBRA_SCALE.get()));
		drop(pos, new ItemStack(Items.BONE));
		drop(pos, new ItemStack(CobraxiteModModItems.FRAGMENTDECOBRAXITE.get()));
	}

	long cobras() {
		return game.level.getAllEntities().stream().filter(e -> e instanceof CobraEntity).count();
	}

	@Test
	void ritualInACobraxiteSourceSummonsOneCobraAndGrantsTheAdvancement() {
		BlockPos source = new BlockPos(4, 0, 4);
		game.level.setBlock(source, CobraxiteModModBlocks.COBRAXITE_WATER.get().defaultBlockState(), 3);
		drop(source, new ItemStack(Items.BONE));
		// A lone bone is not an offering.
		game.tick(2);
		assertEquals(0, cobras());
		dropOffering(source, 4);
		// Four flowers with the rest summon one cobra about a block up. The first bone and one
		// flower are left, so three flowers, a bone, the scale and the fragment were used.
		game.tick(2);
		assertEquals(1, cobras());
		CobraEntity cobra = (CobraEntity) game.level.getAllEntities().stream().filter(e -> e instanceof CobraEntity).findFirst().orElseThrow();
		assertEquals(1.05, cobra.getY(), 0.3);
		List<ItemStack> left = game.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
		assertEquals(2, left.size());
		assertTrue(left.stream().anyMatch(s -> s.is(Items.BONE)) && left.stream().anyMatch(s -> s.is(CobraxiteModModItems.COBRAXITE_FLOWER.get()) && s.getCount() == 1));
		var advancement = game.server.getAdvancements().get(ResourceLocation.parse("cobraxite_mod:ooooh_a_ritual"));
		assertTrue(game.player.getAdvancements().getOrStartProgress(advancement).isDone());
		// A second offering at the same source adds no cobra.
		dropOffering(source, 3);
		game.tick(2);
		assertEquals(1, cobras());
		BlockPos flowing = new BlockPos(8, 0, 4);
		// Flowing water at level 7 is not a source, and an offering there summons nothing.
		game.level.setBlock(flowing, CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get().defaultFluidState().setValue(net.minecraft.world.level.material.FlowingFluid.LEVEL, 7).createLegacyBlock(), 3);
		dropOffering(flowing, 3);
		game.tick(2);
		assertEquals(1, cobras());
	}

	@Test
	void conditionProceduresAnswerAsTheirCodeSays() {
		CobraEntity cobra = cobra(8.5, 8.5);
		assertFalse(CobraConditionAttackProcedure.execute(cobra));
		// A positive swingTime makes the attack condition true.
		cobra.swingTime = 2;
		assertTrue(CobraConditionAttackProcedure.execute(cobra));
		// Aggressive but not swinging is the wind-up case; while swinging, the wind-up condition
		// is false.
		cobra.setAggressive(true);
		assertFalse(CobraConditionAttackPrepareProcedure.execute(cobra));
		cobra.swingTime = 0;
		assertTrue(CobraConditionAttackPrepareProcedure.execute(cobra));
		// Look-around needs the cobra calm and still: false while aggressive, true once calm, and
		// false again when it moves.
		assertFalse(CobraConditionLookAroundProcedure.execute(cobra));
		cobra.setAggressive(false);
		assertTrue(CobraConditionLookAroundProcedure.execute(cobra));
		assertFalse(CobraConditionWalkProcedure.execute(cobra));
		// Walk turns on with a horizontal motion of 0.1.
		cobra.setDeltaMovement(0.1, 0, 0);
		assertTrue(CobraConditionWalkProcedure.execute(cobra));
		assertFalse(CobraConditionLookAroundProcedure.execute(cobra));
		assertFalse(CobraConditionDeathProcedure.execute(cobra));
		// Death turns true once 100 generic damage has been taken.
		cobra.hurt(new DamageSource(DamageTypes.GENERIC), 100);
		assertTrue(CobraConditionDeathProcedure.execute(cobra));
	}
}
