/*
 * Exposes FlowingFluid's canSpreadTo and spreadTo to outside callers. Casting a FlowingFluid
 * instance to this interface and calling the prefixed methods runs the original methods with the
 * same arguments.
 */
package net.mcreator.cobraxitemod.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(FlowingFluid.class)
public interface FlowingFluidInvoker {
	/**
	 * Asks whether fluid may flow from fromPos toward toPos in the given direction.
	 */
	@Invoker("canSpreadTo")
	boolean cobraxite$canSpreadTo(BlockGetter level, BlockPos fromPos, BlockState fromState, Direction direction, BlockPos toPos, BlockState toState, FluidState fluidState, Fluid fluid);

	/**
	 * Places the given fluid state at pos.
	 */
	@Invoker("spreadTo")
	void cobraxite$spreadTo(LevelAccessor level, BlockPos pos, BlockState state, Direction direction, FluidState fluidState);
}
