/*
 * Exercises the mod's cobraxite water: pouring it from its bucket, its effect on aquatic mobs and
 * nearby lava, waterlogging slabs with it, and the per-level set of marked positions that is
 * mirrored into a client cache and sent by a sync payload. Each test starts a fresh game in its
 * own temporary directory. It clears the static client cache first, so no position carries over
 * from an earlier test. Stopping and restarting on the same directory separates what lives on disk
 * (the saved set, kept) from what lives in memory (the cache, empty until the next tick resyncs
 * it).
 */
package net.mcreator.cobraxitemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import io.netty.buffer.Unpooled;
import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.network.CobraxiteWaterloggingNetwork;
import net.mcreator.cobraxitemod.network.SyncCobraxiteWaterloggedPayload;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.BlockSnapshot;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class CobraxiteWaterTest {
	/**
	 * The tests put the slab here and aim at it either with a 45-degree pitch or with a hit on the
	 * top face of the block below.
	 */
	static final BlockPos SLAB = new BlockPos(0, 0, 1);
	/**
	 * JUnit supplies a new empty directory per test, so each world save starts from nothing and a
	 * restart within one test reloads the same save.
	 */
	@TempDir
	Path world;
	Game game;

	@BeforeEach
	void start() {
		// The cache is static and outlives a game instance, so it must be emptied before starting
		// or assertions on its contents would see stale entries.
		CobraxiteWaterloggedClientCache.clear();
		game = Game.start(world);
	}

	/**
	 * Pitch is set before the use because the item aims along the player's view: 90 points
	 * straight down, 45 forward and down. The stack also goes into the main hand so that any
	 * swapped result (empty or filled bucket) lands in inventory slot 0, where the assertions read
	 * it.
	 */
	void use(ItemStack stack, float xRot) {
		game.player.setXRot(xRot);
		game.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		game.player.gameMode.useItem(game.player, game.level, stack, InteractionHand.MAIN_HAND);
	}

	/**
	 * A default stone slab (bottom half) with only the waterlogged flag changed, used both to
	 * place blocks and to compare whole states.
	 */
	BlockState slab(boolean waterlogged) {
		return Blocks.STONE_SLAB.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, waterlogged);
	}

	/**
	 * Reads the level's saved position set, which is what separates a cobraxite-waterlogged slab
	 * from an ordinary waterlogged one in these tests.
	 */
	boolean marked(BlockPos pos) {
		return CobraxiteWaterloggedSavedData.get(game.level).contains(pos);
	}

	@Test
	void cobraxiteWaterPoursHoldsAquaticMobsAndTurnsLavaToDeepslate() {
		use(new ItemStack(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get()), 90);
		BlockPos water = BlockPos.ZERO;
		assertEquals(CobraxiteModModBlocks.COBRAXITE_WATER.get(), game.level.getBlockState(water).getBlock());
		assertTrue(game.level.getFluidState(water).isSource());
		// The mobs are created and positioned but never added to the level; isInWater is still
		// checked against the source at the origin.
		Mob axolotl = EntityType.AXOLOTL.create(game.level);
		Mob zombie = EntityType.ZOMBIE.create(game.level);
		for (Mob mob : new Mob[]{axolotl, zombie})
			mob.setPos(0.5, 0, 0.5);
		assertTrue(axolotl.isInWater());
		assertFalse(zombie.isInWater());
		// Flag 3 sends a block update to neighbours and to clients.
		game.level.setBlock(new BlockPos(1, 0, 0), Blocks.LAVA.defaultBlockState(), 3);
		// Stepping until game time mod 5 is 4 shows the lava is still there; the next tick, which
		// brings the time to a multiple of 5, turns it to deepslate, which pins the conversion to
		// that five-tick cadence.
		while (game.level.getGameTime() % 5 != 4)
			game.tick(1);
		assertEquals(Blocks.LAVA, game.level.getBlockState(new BlockPos(1, 0, 0)).getBlock());
		game.tick(1);
		assertEquals(Blocks.DEEPSLATE, game.level.getBlockState(new BlockPos(1, 0, 0)).getBlock());
	}

	@Test
	void bucketWaterlogsASlabThatSurvivesARestartAndIsTakenBack() {
		game.level.setBlock(SLAB, slab(false), 3);
		// One use must do all of this at once: set the slab's flag, mark the position, hand back
		// an empty bucket, update the client cache, and make both the server and client levels
		// report cobraxite fluid.
		use(new ItemStack(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get()), 45);
		assertTrue(game.level.getBlockState(SLAB).getValue(BlockStateProperties.WATERLOGGED));
		assertTrue(marked(SLAB));
		assertTrue(game.player.getInventory().items.get(0).is(Items.BUCKET));
		assertTrue(CobraxiteWaterloggedClientCache.contains(SLAB));
		assertEquals(CobraxiteModModFluids.COBRAXITE_WATER.get(), game.level.getFluidState(SLAB).getType());
		assertEquals(CobraxiteModModFluids.COBRAXITE_WATER.get(), game.client.level.getFluidState(SLAB).getType());
		// The cache is cleared by hand to simulate a fresh client. The mark must come back from
		// disk, while the cache refills only after the first tick.
		game.stop();
		CobraxiteWaterloggedClientCache.clear();
		game = Game.start(world);
		assertTrue(marked(SLAB));
		assertFalse(CobraxiteWaterloggedClientCache.contains(SLAB));
		game.tick(1);
		assertTrue(CobraxiteWaterloggedClientCache.contains(SLAB));
		// Emptying with a plain bucket removes the flag, the mark and the cache entry, and returns
		// a cobraxite bucket rather than a vanilla water bucket.
		use(new ItemStack(Items.BUCKET), 45);
		assertFalse(game.level.getBlockState(SLAB).getValue(BlockStateProperties.WATERLOGGED));
		assertFalse(marked(SLAB));
		assertFalse(CobraxiteWaterloggedClientCache.contains(SLAB));
		assertTrue(game.player.getInventory().items.get(0).is(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get()));
		// With a full inventory, the filled bucket is dropped, not lost.
		use(new ItemStack(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get()), 45);
		for (int slot = 1; slot < 36; slot++)
			game.player.getInventory().items.set(slot, new ItemStack(Items.STONE, 64));
		// Slots 1 to 35 are full, and slot 0 holds two empty buckets, so one bucket remains there
		// (count 1) and the filled bucket has nowhere to go but the ground.
		use(new ItemStack(Items.BUCKET, 2), 45);
		assertEquals(1, game.player.getInventory().items.get(0).getCount());
		assertTrue(game.level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get())));
	}

	@Test
	void slabPlacedIntoACobraxiteSourceKeepsTheWaterButADoubleSlabDoesNot() {
		game.level.setBlock(SLAB, CobraxiteModModBlocks.COBRAXITE_WATER.get().defaultBlockState(), 3);
		ItemStack slabs = new ItemStack(Items.STONE_SLAB, 2);
		// The hit targets the top face of the block below the slab position, so the slab is placed
		// into the cobraxite source already there.
		game.player.gameMode.useItemOn(game.player, game.level, slabs, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, SLAB.below(), false));
		assertEquals(slab(true), game.level.getBlockState(SLAB));
		assertTrue(marked(SLAB));
		assertTrue(CobraxiteWaterloggedClientCache.contains(SLAB));
		BlockPos other = SLAB.relative(Direction.EAST);
		game.level.setBlock(other, CobraxiteModModBlocks.COBRAXITE_WATER.get().defaultBlockState(), 3);
		// The snapshot records the source before it is overwritten with a double slab; the place
		// event is then posted by hand, as a real placement would. The handler must leave the
		// double slab unmarked and dry.
		BlockSnapshot snapshot = BlockSnapshot.create(game.level, other);
		game.level.setBlock(other, slab(false).setValue(BlockStateProperties.SLAB_TYPE, SlabType.DOUBLE), 3);
		NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, Blocks.STONE.defaultBlockState(), game.player));
		assertFalse(marked(other));
		assertFalse(game.level.getBlockState(other).getValue(BlockStateProperties.WATERLOGGED));
	}

	@Test
	void changingDimensionOrRespawningResyncsTheClientOneTickLater() {
		// The mark and cache entry are seeded directly, so no block is needed.
		CobraxiteWaterloggedSavedData.get(game.level).add(SLAB);
		CobraxiteWaterloggedClientCache.add(SLAB);
		// The Nether has no marks, so one tick after the dimension change the cache must be empty.
		// Respawning does not resync at once; the entry returns one tick later.
		game.player.changeDimension(game.server.getLevel(Level.NETHER));
		game.tick(1);
		assertEquals(0, CobraxiteWaterloggedClientCache.size());
		game.server.getPlayerList().respawn(game.player, false);
		assertEquals(0, CobraxiteWaterloggedClientCache.size());
		game.tick(1);
		assertTrue(CobraxiteWaterloggedClientCache.contains(SLAB));
	}

	@Test
	void ordinaryWaterloggedSlabKeepsVanillaBucketBehaviour() {
		game.level.setBlock(SLAB, slab(true), 3);
		use(new ItemStack(Items.BUCKET), 45);
		assertEquals(slab(false), game.level.getBlockState(SLAB));
		assertTrue(game.player.getMainHandItem().is(Items.WATER_BUCKET));
	}

	@Test
	void payloadRefusesTooManyPositionsAndAnEmptySetClearsTheCache() {
		// The values 0 through 100000 inclusive make 100001 positions, and encoding that many must
		// throw.
		Set<Long> tooMany = new HashSet<>();
		for (long i = 0; i <= 100000; i++)
			tooMany.add(i);
		assertThrows(RuntimeException.class, () -> SyncCobraxiteWaterloggedPayload.STREAM_CODEC.encode(Unpooled.buffer(), new SyncCobraxiteWaterloggedPayload(tooMany)));
		CobraxiteWaterloggedClientCache.add(SLAB);
		// In this single-process setup the client cache is the one the player's clear reaches.
		CobraxiteWaterloggingNetwork.clearForPlayer(game.player);
		assertEquals(0, CobraxiteWaterloggedClientCache.size());
		// A null set is turned into an empty one rather than kept as null.
		assertTrue(new SyncCobraxiteWaterloggedPayload(null).positions().isEmpty());
	}
}
