/*
 * Changes the fluid that Level reports at a waterlogged position to a cobraxite water source when
 * that position is recorded. Servers check the saved data and clients check the client cache.
 * Every other position keeps the vanilla result.
 */
package net.mcreator.cobraxitemod.mixin;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Level.class)
public abstract class LevelFluidMixin {
	@Inject(method = "getFluidState", at = @At("RETURN"), cancellable = true)
	private void cobraxite$returnWaterloggedFluid(BlockPos pos, CallbackInfoReturnable<FluidState> callbackInfo) {
		if (pos == null) {
			return;
		}
		if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound()) {
			return;
		}
		Level level = (Level) (Object) this;
		// An immutable copy is used because callers may pass a mutable position that changes after
		// the call.
		BlockPos immutablePos = pos.immutable();
		BlockState blockState = level.getBlockState(immutablePos);
		// Blocks that are not currently waterlogged never report cobraxite water, even if their
		// position is still recorded.
		if (!blockState.hasProperty(BlockStateProperties.WATERLOGGED) || !blockState.getValue(BlockStateProperties.WATERLOGGED)) {
			return;
		}
		boolean containsCobraxiteWater;
		if (level instanceof ServerLevel serverLevel) {
			containsCobraxiteWater = CobraxiteWaterloggedSavedData.get(serverLevel).contains(immutablePos);
		} else {
			containsCobraxiteWater = CobraxiteWaterloggedClientCache.contains(immutablePos);
		}
		if (!containsCobraxiteWater) {
			return;
		}
		// The still source state replaces whatever vanilla returned.
		callbackInfo.setReturnValue(CobraxiteModModFluids.COBRAXITE_WATER.get().getSource(false));
	}
}
