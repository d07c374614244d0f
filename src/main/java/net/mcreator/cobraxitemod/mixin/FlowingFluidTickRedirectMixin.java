/*
 * Runs at the start of each FlowingFluid tick on the server and, for positions in the saved
 * cobraxite-waterlogged set, replaces the original fluid's tick with a cobraxite water tick at the
 * same position. After that, if the block there is a SimpleWaterloggedBlock, the marking spreads
 * to dry waterloggable neighbours below and on the four horizontal sides. Each such neighbour is
 * waterlogged, added to the saved set and given a scheduled cobraxite tick, and the whole set is
 * then broadcast to all players.
 */
package net.mcreator.cobraxitemod.mixin;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.network.CobraxiteModNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings({"ALL", "deprecation"})
@Mixin(FlowingFluid.class)
public abstract class FlowingFluidTickRedirectMixin {
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void cobraxite_redirectTick(Level level, BlockPos pos, FluidState state, CallbackInfo ci) {
        // Only the server keeps the saved set, so client ticks pass through unchanged.
        if (!(level instanceof ServerLevel serverLevel)) return;

        // Until the fluid holder is bound, every tick runs as normal.
        if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound()) return;

        CobraxiteWaterloggedSavedData data = CobraxiteWaterloggedSavedData.get(serverLevel);
        if (!data.contains(pos)) return;

        Object currentFluid = (Object) this;

        // Positions marked as cobraxite-waterlogged are ticked as cobraxite water instead
        if (currentFluid != CobraxiteModModFluids.COBRAXITE_WATER.get() && currentFluid != CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get()) {
            // Cancelling stops the original fluid's tick. Ticks of either cobraxite fluid are
            // neither cancelled nor redirected, but they still reach the spreading step below.
            ci.cancel();

            FluidState cobraxiteState = CobraxiteModModFluids.COBRAXITE_WATER.get().defaultFluidState();
            CobraxiteModModFluids.COBRAXITE_WATER.get().tick(level, pos, cobraxiteState);
        }

        BlockState currentBlockState = serverLevel.getBlockState(pos);
        if (currentBlockState.getBlock() instanceof SimpleWaterloggedBlock) {
            // UP is left out, so the marking spreads down and sideways but never upward.
            for (Direction dir : new Direction[]{Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
                BlockPos neighborPos = pos.relative(dir).immutable();
                BlockState neighborState = serverLevel.getBlockState(neighborPos);

                if (neighborState.getBlock() instanceof SimpleWaterloggedBlock
                        && neighborState.hasProperty(BlockStateProperties.WATERLOGGED)
                        && !neighborState.getValue(BlockStateProperties.WATERLOGGED)) {

                    // A neighbour still in the saved set is skipped even though it is not
                    // waterlogged.
                    if (data.contains(neighborPos)) continue;
                    serverLevel.setBlock(neighborPos,
                            neighborState.setValue(BlockStateProperties.WATERLOGGED, true), Block.UPDATE_ALL);
                    data.add(neighborPos);

                    serverLevel.scheduleTick(neighborPos,
                            CobraxiteModModFluids.COBRAXITE_WATER.get(),
                            CobraxiteModModFluids.COBRAXITE_WATER.get().getTickDelay(level));
                }
            }
            // The full set goes to every player whenever the block is waterloggable, even when no
            // neighbour was added.
            CobraxiteModNetwork.syncToAll(serverLevel.getServer(), data.getPositions());
        }
    }
}
