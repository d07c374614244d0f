/*
 * Runs at the end of every fluid tick on the server and, when the ticking fluid is cobraxite water
 * (still or flowing), checks its six neighbours for waterlogged blocks recorded in the level's
 * saved data. Each such block acts as a relay: every air block beside it, except the one above, is
 * filled with flowing cobraxite water and given its own scheduled tick. Exceptions are caught and
 * logged with the position instead of escaping the tick.
 */
package net.mcreator.cobraxitemod.mixin;

import net.mcreator.cobraxitemod.CobraxiteModMod;
import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FlowingFluid.class)
public abstract class FluidSpreadMixin {

    /**
     * TAIL placement means the relay spread runs after the fluid's normal tick logic has finished.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void cobraxite_tick(Level level, BlockPos pos, FluidState state, CallbackInfo ci) {
        try {
            if (level.isClientSide()) return;
            // A ServerLevel is required because the saved-data lookup takes one.
            if (!(level instanceof ServerLevel serverLevel)) return;

            // S'assurer que le fluide est bien enregistré
            if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound()) return;

            // The double cast is needed because the mixin class is not a FlowingFluid at compile
            // time; at runtime this is the fluid instance being ticked.
            FlowingFluid self = (FlowingFluid) (Object) this;
            if (self != CobraxiteModModFluids.COBRAXITE_WATER.get() && self != CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get()) return;

            for (Direction dir : Direction.values()) {
                BlockPos neighborPos = pos.relative(dir);
                BlockState neighborState = level.getBlockState(neighborPos);

                // Only waterlogged blocks whose positions are recorded in the saved data count as
                // relays; other waterlogged blocks are ignored.
                if (neighborState.hasProperty(BlockStateProperties.WATERLOGGED)
                    && neighborState.getValue(BlockStateProperties.WATERLOGGED)
                    && CobraxiteWaterloggedSavedData.get(serverLevel).contains(neighborPos)) {
                    for (Direction spreadDir : Direction.values()) {
                        // Skipping UP leaves five directions, so a relay never pushes fluid
                        // upward.
                        if (spreadDir == Direction.UP)
                            continue;
                        BlockPos spreadPos = neighborPos.relative(spreadDir);
                        BlockState spreadState = level.getBlockState(spreadPos);

                        // Only air is replaced, so existing fluids and solid blocks are left
                        // untouched on later ticks.
                        if (spreadState.isAir()) {
                            // Downward gets 8, falling; sideways is the ticking fluid's amount minus
                            // one, at least 1 (a source's 8 gives 7, 5 gives 4, 1 gives 1).
                            int level_val = (spreadDir == Direction.DOWN)
                                ? 8
                                : Math.max(1, state.getAmount() - 1);
                            FluidState newFluid = CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get().defaultFluidState()
                                .setValue(BaseFlowingFluid.LEVEL, level_val).setValue(BaseFlowingFluid.FALLING, spreadDir == Direction.DOWN);
                            // UPDATE_ALL notifies neighbours and sends the change to clients.
                            level.setBlock(spreadPos, newFluid.createLegacyBlock(), Block.UPDATE_ALL);
                            // Planifier le tick pour le nouveau fluide
                            level.scheduleTick(spreadPos, CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get(), CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get().getTickDelay(level));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The error is logged, not rethrown, so the game keeps running.
            CobraxiteModMod.LOGGER.error("Cobraxite water relay spread failed at " + pos, e);
        }
    }
}
