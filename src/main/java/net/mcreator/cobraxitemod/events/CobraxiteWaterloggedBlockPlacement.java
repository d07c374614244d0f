/*
 * When an entity places a block on the server into a source block of the cobraxite fluid, the
 * handler keeps that fluid by setting the new block's WATERLOGGED value to true. It does this only
 * when the new block can hold water and is not a double slab. Once the level reports the change,
 * the position is added to the level's CobraxiteWaterloggedSavedData, a block update is sent and
 * syncToDimension runs. If the change fails, nothing is recorded or synced.
 */
package net.mcreator.cobraxitemod.events;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.network.CobraxiteWaterloggingNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "cobraxite_mod")
public final class CobraxiteWaterloggedBlockPlacement {

  private CobraxiteWaterloggedBlockPlacement() {
  }

  // A waterloggable block placed into a cobraxite water source keeps that water.
  @SubscribeEvent
  public static void onBlockPlaced(final BlockEvent.EntityPlaceEvent event) {
    // Client-side placements stop here, because setBlock, the saved data and the sync all need a
    // ServerLevel.
    if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
      return;
    }

    // Guards the later COBRAXITE_WATER.get() call, which cannot resolve a holder that is not
    // bound.
    if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound()) {
      return;
    }

    // The position is stored in saved data, so an immutable copy is taken in case the event's
    // position is a mutable one.
    final BlockPos pos = event.getPos().immutable();
    // The level already holds the new block, so the replaced fluid can only be read from the
    // snapshot's earlier state.
    final BlockState previousState = event.getBlockSnapshot().getState();
    final FluidState previousFluidState = previousState.getFluidState();

    // Only a still source counts, so placing into flowing cobraxite water leaves the block dry.
    final boolean wasCobraxiteSource =
        !previousFluidState.isEmpty() && previousFluidState.isSource()
            && CobraxiteModModFluids.COBRAXITE_WATER.get().isSame(previousFluidState.getType());

    if (!wasCobraxiteSource) {
      return;
    }

    // Reads the block actually in the level now, rather than assuming what the event placed.
    final BlockState placedState = serverLevel.getBlockState(pos);
    if (!canContainCobraxiteWater(placedState)) {
      return;
    }

    final BlockState waterloggedState = placedState.setValue(BlockStateProperties.WATERLOGGED, true);
    // setBlock returns false when the level did not change the block, and then nothing is recorded
    // or synced.
    final boolean changed = serverLevel.setBlock(pos, waterloggedState, Block.UPDATE_ALL);
    if (!changed) {
      return;
    }

    final CobraxiteWaterloggedSavedData data = CobraxiteWaterloggedSavedData.get(serverLevel);
    data.add(pos);
    serverLevel.sendBlockUpdated(pos, placedState, waterloggedState, Block.UPDATE_ALL);
    CobraxiteWaterloggingNetwork.syncToDimension(serverLevel);
  }

  /**
   * Accepts stairs or a bottom or top slab, for example, but rejects a double slab, since it fills
   * the whole block and has no room for fluid.
   */
  private static boolean canContainCobraxiteWater(final BlockState state) {
    if (!(state.getBlock() instanceof SimpleWaterloggedBlock)) {
      return false;
    }
    if (!state.hasProperty(BlockStateProperties.WATERLOGGED)) {
      return false;
    }
    if (state.getBlock() instanceof SlabBlock && state.hasProperty(BlockStateProperties.SLAB_TYPE)) {
      return state.getValue(BlockStateProperties.SLAB_TYPE) != SlabType.DOUBLE;
    }
    return true;
  }
}
