/*
 * Lets a block that holds cobraxite water in a waterlogged state push that fluid into neighbouring
 * spaces on the server. emitFrom checks the block's flags and the fluid registration, then asks
 * tryEmitTo to spread a falling fluid downward first and, only if that fails, level-7 flowing
 * fluid into each horizontal neighbour. tryEmitTo reuses the fluid's own spread check and
 * placement through FlowingFluidInvoker, then schedules a fluid tick and sends the block change.
 */
package net.mcreator.cobraxitemod.util;

import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.mixin.FlowingFluidInvoker;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public final class CobraxiteWaterloggedFlow {
	private CobraxiteWaterloggedFlow() {
	}

	public static boolean emitFrom(ServerLevel level, BlockPos sourcePos) {
		// An immutable copy keeps the source position fixed while it is reused for the below and
		// horizontal targets.
		BlockPos immutableSource = sourcePos.immutable();
		BlockState realSourceState = level.getBlockState(immutableSource);
		if (!CobraxiteWaterloggedProperties.isCobraxiteWaterlogged(realSourceState))
			return false;
		// Guards the get() below, which needs the fluid entry already bound in the registry.
		if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound())
			return false;

		FlowingFluid sourceFluid = CobraxiteModModFluids.COBRAXITE_WATER.get();
		// The cast throws ClassCastException unless the registered fluid class implements
		// FlowingFluidInvoker.
		FlowingFluidInvoker invoker = (FlowingFluidInvoker) sourceFluid;
		// The waterlogged block is treated as air so the spread checks don't reject the source block's shape
		BlockState virtualSourceState = Blocks.AIR.defaultBlockState();
		Fluid flowingFluid = sourceFluid.getFlowing();

		// Flowing down takes priority; sideways spread only happens when nothing could fall
		BlockPos belowPos = immutableSource.below();
		FluidState fallingState = sourceFluid.getFlowing(8, true);
		if (tryEmitTo(level, invoker, sourceFluid, flowingFluid,
				immutableSource, virtualSourceState, Direction.DOWN,
				belowPos, fallingState)) {
			return true;
		}

		boolean emittedSideways = false;
		FluidState horizontalState = sourceFluid.getFlowing(7, false);
		// Every horizontal direction is tried even after a success, so one call can fill up to
		// four sides.
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			BlockPos targetPos = immutableSource.relative(direction).immutable();
			if (tryEmitTo(level, invoker, sourceFluid, flowingFluid,
					immutableSource, virtualSourceState, direction,
					targetPos, horizontalState)) {
				emittedSideways = true;
			}
		}
		return emittedSideways;
	}

	private static boolean tryEmitTo(ServerLevel level, FlowingFluidInvoker invoker,
			FlowingFluid sourceFluid, Fluid flowingFluid,
			BlockPos sourcePos, BlockState virtualSourceState, Direction direction,
			BlockPos targetPos, FluidState newFluidState) {
		BlockState targetState = level.getBlockState(targetPos);
		FluidState targetFluidState = level.getFluidState(targetPos);
		boolean canSpread = invoker.cobraxite$canSpreadTo(level, sourcePos, virtualSourceState,
				direction, targetPos, targetState, targetFluidState, flowingFluid);
		if (!canSpread)
			return false;

		invoker.cobraxite$spreadTo(level, targetPos, targetState, direction, newFluidState);
		FluidState placedFluidState = level.getFluidState(targetPos);
		// isSame also matches this fluid's flowing variant; the scheduled tick makes the placed
		// fluid keep spreading after its tick delay.
		if (!placedFluidState.isEmpty() && sourceFluid.isSame(placedFluidState.getType())) {
			level.scheduleTick(targetPos, placedFluidState.getType(), placedFluidState.getType().getTickDelay(level));
		}
		// UPDATE_ALL triggers a neighbour update and also sends the change to clients.
		level.sendBlockUpdated(targetPos, targetState, level.getBlockState(targetPos), Block.UPDATE_ALL);
		return true;
	}
}
