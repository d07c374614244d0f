// Stand-in for Minecraft's flowing fluid: source and flowing forms, and the plain spread (down first, else sideways one level less).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
	public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;

	@Override
	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
		builder.add(FALLING);
	}

	public abstract Fluid getFlowing();

	public abstract Fluid getSource();

	public FluidState getFlowing(int amount, boolean falling) {
		return getFlowing().defaultFluidState().setValue(LEVEL, amount).setValue(FALLING, falling);
	}

	public FluidState getSource(boolean falling) {
		return getSource().defaultFluidState().setValue(FALLING, falling);
	}

	protected abstract LiquidBlock getLiquidBlock();

	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		int level = state.isSource() ? 0 : 8 - Math.min(state.getAmount(), 8) + (state.getValue(FALLING) ? 8 : 0);
		return getLiquidBlock().defaultBlockState().setValue(LiquidBlock.LEVEL, level);
	}

	public void tick(Level level, BlockPos pos, FluidState state) {
		// Unlike Minecraft, this tick never recomputes the block's own fluid, so flowing fluid cut
		// off from its source stays and no new sources form.
		spread(level, pos, state);
	}

	protected void spread(Level level, BlockPos pos, FluidState state) {
		BlockState blockState = level.getBlockState(pos);
		BlockPos below = pos.below();
		BlockState belowState = level.getBlockState(below);
		if (canSpreadTo(level, pos, blockState, Direction.DOWN, below, belowState, level.getFluidState(below), getFlowing())) {
			spreadTo(level, below, belowState, Direction.DOWN, getFlowing(8, true));
			// Minecraft's source with three or more source neighbours also spreads sideways while
			// flowing down; here falling ends the spread.
			return;
		}
		int amount = state.getValue(FALLING) ? 7 : state.getAmount() - 1;
		if (amount <= 0)
			return;
		// All four replaceable sides get fluid, without Minecraft's search toward the nearest drop
		// or its larger lava drop-off.
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			BlockPos side = pos.relative(direction);
			BlockState sideState = level.getBlockState(side);
			if (canSpreadTo(level, pos, blockState, direction, side, sideState, level.getFluidState(side), getFlowing()))
				spreadTo(level, side, sideState, direction, getFlowing(amount, false));
		}
	}

	protected boolean canSpreadTo(BlockGetter level, BlockPos fromPos, BlockState fromState, Direction direction, BlockPos toPos, BlockState toState, FluidState toFluidState, Fluid fluid) {
		return direction != Direction.UP && toState.canBeReplaced() && !toFluidState.isSource();
	}

	protected void spreadTo(LevelAccessor level, BlockPos pos, BlockState state, Direction direction, FluidState fluidState) {
		FluidState present = level.getFluidState(pos);
		if (present.getType().isSame(fluidState.getType()) && present.getAmount() >= fluidState.getAmount() && !fluidState.getValue(FALLING))
			return;
		// The old block is overwritten without first dropping its items, as water does in
		// Minecraft.
		if (level.setBlock(pos, fluidState.createLegacyBlock(), 3))
			level.scheduleTick(pos, fluidState.getType(), getTickDelay(level));
	}
}
