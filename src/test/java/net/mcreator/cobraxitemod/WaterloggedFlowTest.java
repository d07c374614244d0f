/*
 * Tests Cobraxite water held in waterlogged blocks, whose positions are marked in
 * CobraxiteWaterloggedSavedData on the server and mirrored in CobraxiteWaterloggedClientCache on
 * the client. mark() places a block and then adds its mark, and waterloggedAndMarked() needs both
 * the waterlogged state and the mark. The tests cover flow spreading and relaying from marked
 * slabs, client drawing, tint and render layer, and the sounds the player hears.
 */
package net.mcreator.cobraxitemod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.network.SyncCobraxiteWaterloggedPacket;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.LiquidBlockRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class WaterloggedFlowTest {
	static final BlockPos MARKED = new BlockPos(0, 5, 0);
	@TempDir
	Path world;
	Game game;

	@BeforeEach
	void start() {
		// The cache is static, so without this an earlier test's positions could satisfy a later
		// containsAll check.
		CobraxiteWaterloggedClientCache.clear();
		game = Game.start(world);
	}

	BlockState slab(boolean waterlogged) {
		return Blocks.STONE_SLAB.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, waterlogged);
	}

	void mark(BlockPos pos, BlockState state) {
		// Flag 3 updates neighbours and sends the change to clients; the block exists before its
		// mark is added.
		game.level.setBlock(pos, state, 3);
		CobraxiteWaterloggedSavedData.get(game.level).add(pos);
	}

	boolean waterloggedAndMarked(BlockPos pos) {
		return game.level.getBlockState(pos).getValue(BlockStateProperties.WATERLOGGED) && CobraxiteWaterloggedSavedData.get(game.level).contains(pos);
	}

	@Test
	void markedSlabWaterTicksAsCobraxiteAndWaterlogsSlabsBesideAndBelow() {
		mark(MARKED, slab(true));
		BlockPos beside = MARKED.relative(Direction.EAST), below = MARKED.below(), above = MARKED.above();
		for (BlockPos pos : List.of(beside, below, above))
			game.level.setBlock(pos, slab(false), 3);
		// Vanilla water is ticked at MARKED with a source state; the mark must make it act as
		// Cobraxite water.
		Fluids.WATER.tick(game.level, MARKED, Fluids.WATER.getSource(false));
		assertTrue(waterloggedAndMarked(beside));
		assertTrue(waterloggedAndMarked(below));
		// The slab above stays dry, as flow reaches only the slabs beside and below.
		assertFalse(game.level.getBlockState(above).getValue(BlockStateProperties.WATERLOGGED));
		assertTrue(CobraxiteWaterloggedClientCache.snapshot().containsAll(Set.of(MARKED.asLong(), beside.asLong(), below.asLong())));
		// The tick scheduled at the newly marked slab runs there as Cobraxite water and carries on.
		BlockPos further = beside.relative(Direction.EAST);
		// Placed only after the first spread, two blocks east of MARKED, so only a tick at beside
		// can reach it.
		game.level.setBlock(further, slab(false), 3);
		game.tick(20);
		assertTrue(waterloggedAndMarked(further));
	}

	@Test
	void markedSlabTickRelaysIntoAirBesideAndBelowTheMarkedSlabNextToIt() {
		BlockPos second = MARKED.relative(Direction.EAST);
		mark(MARKED, slab(true));
		mark(second, slab(true));
		// The tick at MARKED passes through the marked second slab into the air around that slab.
		Fluids.WATER.tick(game.level, MARKED, Fluids.WATER.getSource(false));
		FlowingFluid flowing = (FlowingFluid) CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get();
		// Below, the fluid falls at amount 8; to the east and north it lies flat at amount 7.
		assertEquals(flowing.getFlowing(8, true), game.level.getFluidState(second.below()));
		assertEquals(flowing.getFlowing(7, false), game.level.getFluidState(second.relative(Direction.EAST)));
		assertEquals(flowing.getFlowing(7, false), game.level.getFluidState(second.relative(Direction.NORTH)));
		assertTrue(game.level.getBlockState(second.above()).isAir());
	}

	@Test
	void clientDrawsTintsAndLayersCobraxiteWater() {
		mark(MARKED, slab(true));
		BlockPos unmarked = MARKED.relative(Direction.WEST);
		game.level.setBlock(unmarked, slab(true), 3);
		PacketDistributor.sendToAllPlayers(new SyncCobraxiteWaterloggedPacket(Set.of(MARKED.asLong())));
		LiquidBlockRenderer renderer = game.client.getLiquidBlockRenderer();
		renderer.drawn.clear();
		// Both draws pass vanilla water, yet MARKED must be recorded as Cobraxite water and the
		// unmarked slab as plain water.
		for (BlockPos pos : List.of(MARKED, unmarked))
			renderer.tesselate(game.client.level, pos, new VertexConsumer(), slab(true), Fluids.WATER.getSource(false));
		assertEquals(List.of(new LiquidBlockRenderer.Drawn(MARKED, CobraxiteModModFluids.COBRAXITE_WATER.get().defaultFluidState()), new LiquidBlockRenderer.Drawn(unmarked, Fluids.WATER.getSource(false))), renderer.drawn);
		var colors = game.client.getBlockColors();
		// Only a waterlogged slab at a marked position is tinted; -1 means no tint, which
		// BlockColors also gives for a block with no registered handler.
		assertEquals(0x00E5CC, colors.getColor(slab(true), game.client.level, MARKED, 0));
		assertEquals(-1, colors.getColor(slab(false), game.client.level, MARKED, 0));
		assertEquals(-1, colors.getColor(slab(true), game.client.level, unmarked, 0));
		assertEquals(-1, colors.getColor(Blocks.OAK_LEAVES.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true), game.client.level, MARKED, 0));
		assertEquals(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(CobraxiteModModFluids.COBRAXITE_WATER.get().defaultFluidState()));
		assertEquals(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get().defaultFluidState()));
		// Cleared so the box queued by the empty sync below is the one at index 0.
		game.client.levelRenderer.dirtyBoxes.clear();
		PacketDistributor.sendToAllPlayers(new SyncCobraxiteWaterloggedPacket(Set.of()));
		// The box is MARKED (0, 5, 0) grown by one each way: from (-1, 4, -1) to (1, 6, 1).
		assertArrayEquals(new int[]{-1, 4, -1, 1, 6, 1}, game.client.levelRenderer.dirtyBoxes.get(0));
	}

	List<SoundEvent> clientSounds() {
		return game.client.level.sounds.stream().map(Level.PlayedSound::sound).toList();
	}

	@Test
	void dropDunkAndSwimPlayCobraxiteWaterSounds() {
		for (int y = 0; y <= 1; y++)
			game.level.setBlock(new BlockPos(0, y, 0), CobraxiteModModBlocks.COBRAXITE_WATER.get().defaultBlockState(), 3);
		var player = game.client.player;
		player.setNoGravity(true);
		player.setPos(0.5, 3, 0.5);
		// The first tick is at y 3, above the water, so the next tick sees the player enter it.
		game.client.tick(game.level);
		// Falling 3 blocks with downward motion into the water gives the splash and swim sounds.
		player.fallDistance = 3;
		player.setPos(0.5, 1.5, 0.5);
		player.setDeltaMovement(0, -0.3, 0);
		game.client.tick(game.level);
		player.setDeltaMovement(0, 0, 0);
		// At y 0.2 the player is under the surface, giving the underwater enter and loop sounds.
		player.setPos(0.5, 0.2, 0.5);
		game.client.tick(game.level);
		assertEquals(List.of(SoundEvents.GENERIC_SPLASH, SoundEvents.GENERIC_SWIM, SoundEvents.AMBIENT_UNDERWATER_ENTER, SoundEvents.AMBIENT_UNDERWATER_LOOP), clientSounds());
		// A flowing block of amount 4 nearby supplies the ambient sound; the sounds so far are
		// cleared next.
		game.level.setBlock(new BlockPos(2, 0, 0), CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get().getFlowing(4, false).createLegacyBlock(), 3);
		game.client.level.sounds.clear();
		// Up to 21 ticks are allowed for the first ambient sound, and exactly one more must follow
		// in the next 20.
		for (int tick = 0; tick < 21 && clientSounds().isEmpty(); tick++)
			game.client.tick(game.level);
		assertEquals(List.of(SoundEvents.WATER_AMBIENT), clientSounds());
		for (int tick = 0; tick < 20; tick++)
			game.client.tick(game.level);
		assertEquals(List.of(SoundEvents.WATER_AMBIENT, SoundEvents.WATER_AMBIENT), clientSounds());
	}
}
