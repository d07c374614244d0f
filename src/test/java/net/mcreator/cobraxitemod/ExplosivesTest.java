/*
 * Covers cobraxite TNT and thrown cobraxite dynamite: priming and fuse timing, block destruction,
 * pushing nearby mobs, dispenser output, dynamite sticking to a top face, bouncing off walls and
 * slime, lighting in water, and keeping its fuse across a save. Each test starts a fresh game in a
 * temporary directory with the player in creative mode. State without a getter is read from the
 * dynamite's saved NBT (DynamiteFuseStarted, DynamiteFuseTimer). The helpers spawn dynamite with a
 * given motion and tick until its motion turns.
 */
package net.mcreator.cobraxitemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.mcreator.cobraxitemod.entity.CObraxiteTNTEntityEntity;
import net.mcreator.cobraxitemod.entity.CobraxiteDynamiteeEntity;
import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class ExplosivesTest {
	@TempDir
	Path world;
	Game game;

	@BeforeEach
	void start() {
		game = Game.start(world);
		// Creative is the default here; the throwing test switches to survival so the stack count
		// drops.
		game.player.setGameMode(GameType.CREATIVE);
	}

	<T> List<T> entities(Class<T> type) {
		// Keeps the level's own iteration order, which the tests rely on when they pick the first
		// or second match.
		return game.level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	/**
	 * The dispenser is never placed as a block; its east-facing state at (5,0,0) is passed
	 * straight to dispenseFrom, so items come out toward x 6.
	 */
	void dispense(ItemStack stack) {
		BlockState dispenser = Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST);
		((DispenserBlock) Blocks.DISPENSER).dispenseFrom(game.level, dispenser, new BlockPos(5, 0, 0), stack);
	}

	@Test
	void cobraxiteTntPrimedByFireBlastsTwiceAndSparesThenPushesNearbyMobs() {
		BlockPos tnt = new BlockPos(0, 0, 0);
		Zombie zombie = EntityType.ZOMBIE.create(game.level);
		zombie.setNoAi(true);
		zombie.setNoGravity(true);
		// The zombie sits 7 blocks east of the TNT block's centre. With no AI and no gravity, its
		// velocity afterwards is exactly the blast push.
		zombie.setPos(7.5, 0, 0.5);
		game.level.addFreshEntity(zombie);
		game.level.setBlock(tnt, CobraxiteModModBlocks.COBRAXITE_TNT.get().defaultBlockState(), 3);
		// This stone, two blocks from the TNT, must be gone after the blast.
		game.level.setBlock(new BlockPos(0, 0, 2), Blocks.STONE.defaultBlockState(), 3);
		game.level.setBlock(new BlockPos(1, 0, 0), Blocks.FIRE.defaultBlockState(), 3);
		// Fire next to the TNT primes it on a random fire tick, so the loop waits up to 1200 ticks
		// for the primed entity to appear.
		for (int tick = 0; tick < 1200 && entities(CObraxiteTNTEntityEntity.class).isEmpty(); tick++)
			game.tick(1);
		CObraxiteTNTEntityEntity primed = entities(CObraxiteTNTEntityEntity.class).get(0);
		assertTrue(game.level.getBlockState(tnt).isAir());
		// Ticking fuse minus 1 leaves the entity alive, and one more tick removes it, so it
		// detonates exactly when the fuse runs out.
		game.tick(primed.getFuse() - 1);
		assertFalse(primed.isRemoved());
		game.tick(1);
		assertTrue(primed.isRemoved());
		assertTrue(game.level.getBlockState(new BlockPos(0, 0, 2)).isAir());
		assertTrue(zombie.isAlive());
		assertFalse(zombie.isInvulnerable());
		assertTrue(zombie.getHealth() < zombie.getMaxHealth());
		Vec3 away = zombie.position().subtract(primed.position());
		// The push falls off linearly to zero at 9 blocks. For example, if the primed entity sits
		// at the block centre, the distance is 7, so push is 1 − 7/9 ≈ 0.222 and the expected
		// speed is 2 × 0.222 ≈ 0.444 straight along +x.
		double push = 1.0 - away.length() / (4.5 * 2);
		assertEquals(0, zombie.getDeltaMovement().distanceToSqr(away.normalize().scale(2 * push)), 1e-6);
		dispense(new ItemStack(CobraxiteModModItems.COBRAXITE_TNT.get(), 2));
		CObraxiteTNTEntityEntity dispensed = entities(CObraxiteTNTEntityEntity.class).get(0);
		// A dispensed TNT appears centred one block east of the dispenser, with an 80-tick fuse.
		assertEquals(new Vec3(6.5, 0, 0.5), dispensed.position());
		assertEquals(80, dispensed.getFuse());
	}

	CobraxiteDynamiteeEntity dynamite(double x, double y, double z, Vec3 motion) {
		CobraxiteDynamiteeEntity dynamite = new CobraxiteDynamiteeEntity(CobraxiteModModEntities.COBRAXITE_DYNAMITEE.get(), game.level);
		dynamite.setPos(x, y, z);
		dynamite.setDeltaMovement(motion);
		game.level.addFreshEntity(dynamite);
		return dynamite;
	}

	boolean lit(CobraxiteDynamiteeEntity dynamite) {
		// The lit flag is only in saved data, so the entity is serialised to read it.
		return dynamite.saveWithoutId(new CompoundTag()).getBoolean("DynamiteFuseStarted");
	}

	/** Ticks until the motion along the axis turns; the motion before that tick. */
	Vec3 tickUntilBounce(CobraxiteDynamiteeEntity dynamite, boolean vertical) {
		// Ticks while the dynamite is still falling (vertical) or still moving east, for at most
		// 40 ticks. It returns the motion from before the last tick, so callers can compare
		// velocity before and after the bounce. If no bounce comes in 40 ticks, it simply returns
		// the latest motion.
		Vec3 before = dynamite.getDeltaMovement();
		for (int tick = 0; tick < 40 && (vertical ? dynamite.getDeltaMovement().y <= 0 : dynamite.getDeltaMovement().x >= 0); tick++) {
			before = dynamite.getDeltaMovement();
			game.tick(1);
		}
		return before;
	}

	@Test
	void thrownDynamiteSticksOnATopFaceAndExplodesAfterItsFuse() {
		ItemStack stack = new ItemStack(CobraxiteModModItems.COBRAXITE_DYNAMITE.get(), 3);
		game.player.setGameMode(GameType.SURVIVAL);
		// Survival makes the throw use up one of the three; invulnerability keeps the player alive
		// through the explosion.
		game.player.setInvulnerable(true);
		game.player.setXRot(90);
		game.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		game.player.gameMode.useItem(game.player, game.level, stack, InteractionHand.MAIN_HAND);
		assertEquals(2, stack.getCount());
		CobraxiteDynamiteeEntity dynamite = entities(CobraxiteDynamiteeEntity.class).get(0);
		game.tick(2);
		// After landing, the dynamite rests 0.06 above the floor's top face, with no motion and
		// gravity off, so it stays stuck.
		assertEquals(0.06, dynamite.getY(), 1e-9);
		assertEquals(Vec3.ZERO, dynamite.getDeltaMovement());
		assertTrue(dynamite.isNoGravity());
		// A second one thrown onto the first passes it and its thrower, and rests lit on the floor too.
		game.player.gameMode.useItem(game.player, game.level, stack, InteractionHand.MAIN_HAND);
		CobraxiteDynamiteeEntity second = entities(CobraxiteDynamiteeEntity.class).get(1);
		game.tick(2);
		assertEquals(0.06, second.getY(), 1e-9);
		assertTrue(second.isNoGravity() && lit(second));
		// The first dynamite has now lived 2+2+95 = 99 ticks and is still present; after 101 ticks
		// it is gone and the floor block beneath it is destroyed.
		game.tick(95);
		assertFalse(dynamite.isRemoved());
		game.tick(2);
		assertTrue(dynamite.isRemoved());
		assertTrue(game.level.getBlockState(new BlockPos(0, -1, 0)).isAir());
	}

	@Test
	void dynamiteBouncesOffWallsAndSlimeLaunchesItUnlit() {
		// A stone column at x 3, four blocks tall, stands in the path of dynamite thrown east at y
		// 2.
		for (int y = 0; y < 4; y++)
			game.level.setBlock(new BlockPos(3, y, 0), Blocks.STONE.defaultBlockState(), 3);
		CobraxiteDynamiteeEntity wall = dynamite(0.5, 2, 0.5, new Vec3(0.5, 0, 0));
		Vec3 before = tickUntilBounce(wall, false);
		// On the bounce, x is reversed and scaled by 0.35 and y is scaled by 0.75; the same tick
		// then applies 0.99 drag and 0.03 gravity. For example, a pre-bounce x of 0.5 would give
		// −0.5 × 0.35 × 0.99 = −0.17325.
		assertEquals(-before.x * 0.35 * 0.99, wall.getDeltaMovement().x, 1e-9);
		assertEquals(before.y * 0.75 * 0.99 - 0.03, wall.getDeltaMovement().y, 1e-9);
		assertFalse(lit(wall));
		double[] launch = new double[2];
		Block[] slimes = {Blocks.SLIME_BLOCK, CobraxiteModModBlocks.COBRAXITE_SLIME_BLOCK.get()};
		for (int i = 0; i < 2; i++) {
			game.level.setBlock(new BlockPos(8 + i * 4, 0, 8), slimes[i].defaultBlockState(), 3);
			CobraxiteDynamiteeEntity dynamite = dynamite(8.5 + i * 4, 3, 8.5, new Vec3(0, -0.6, 0));
			tickUntilBounce(dynamite, true);
			// Adding back gravity and dividing out drag recovers the launch speed given by the
			// slime. Cobraxite slime must launch exactly twice as fast as vanilla slime, and
			// neither lights the fuse or makes the dynamite stick.
			launch[i] = (dynamite.getDeltaMovement().y + 0.03) / 0.99;
			assertFalse(lit(dynamite));
			assertFalse(dynamite.isNoGravity());
		}
		assertEquals(2 * launch[0], launch[1], 1e-9);
	}

	@Test
	void dynamiteInWaterLightsAndDrifts() {
		game.level.setBlock(new BlockPos(0, 0, 4), Blocks.WATER.defaultBlockState(), 3);
		// Starting inside the water block, one tick is enough to light the fuse while gravity
		// stays on and the eastward drift continues.
		CobraxiteDynamiteeEntity dynamite = dynamite(0.5, 0.2, 4.5, new Vec3(0.2, 0, 0));
		game.tick(1);
		assertTrue(lit(dynamite));
		assertFalse(dynamite.isNoGravity());
		assertTrue(dynamite.getDeltaMovement().x > 0);
	}

	@Test
	void landedDynamiteKeepsItsFuseWhenTheWorldReopensFallsWithoutSupportAndIsPushedByBlasts() {
		CobraxiteDynamiteeEntity landed = dynamite(0.5, 1, 2.5, new Vec3(0, -0.5, 0));
		game.tick(3);
		assertTrue(landed.isNoGravity());
		// The timer is read after landing and must match after the world is reopened, along with
		// the lit state and the gravity-off hover.
		int fuse = landed.saveWithoutId(new CompoundTag()).getInt("DynamiteFuseTimer");
		game.stop();
		game = Game.start(world);
		CobraxiteDynamiteeEntity dynamite = entities(CobraxiteDynamiteeEntity.class).get(0);
		assertEquals(fuse, dynamite.saveWithoutId(new CompoundTag()).getInt("DynamiteFuseTimer"));
		assertTrue(dynamite.isNoGravity() && lit(dynamite));
		// Removing the supporting block underneath turns gravity back on, so the dynamite starts
		// falling.
		game.level.removeBlock(new BlockPos(0, -1, 2), false);
		game.tick(1);
		assertFalse(dynamite.isNoGravity());
		assertTrue(dynamite.getDeltaMovement().y < 0);
		// A vanilla primed TNT two blocks west with a 1-tick fuse explodes on the next tick. The
		// dynamite must survive that blast and be thrown east faster than 0.9.
		PrimedTnt tnt = new PrimedTnt(game.level, dynamite.getX() - 2, dynamite.getY(), dynamite.getZ(), null);
		tnt.setFuse(1);
		game.level.addFreshEntity(tnt);
		game.tick(1);
		assertFalse(dynamite.isRemoved());
		assertTrue(dynamite.getDeltaMovement().x > 0.9);
		dispense(new ItemStack(CobraxiteModModItems.COBRAXITE_DYNAMITE.get(), 2));
		CobraxiteDynamiteeEntity dispensed = entities(CobraxiteDynamiteeEntity.class).get(1);
		// A dispensed dynamite leaves with motion (0.65, 0.10, 0) toward the dispenser's east
		// face.
		assertEquals(0, dispensed.getDeltaMovement().distanceToSqr(new Vec3(0.65, 0.10, 0)), 1e-12);
	}
}
