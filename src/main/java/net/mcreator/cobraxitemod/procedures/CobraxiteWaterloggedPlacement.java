/*
 * Handles right-clicks on the server with two kinds of bucket. A cobraxite water bucket aimed at a
 * dry waterloggable block, or at the one beside the clicked face, waterlogs it, records it in the
 * saved set and broadcasts that set. An empty bucket aimed at a marked waterlogged block reverses
 * this: the position leaves the set, the set is broadcast, the block is dried and the player gets
 * a cobraxite water bucket. Each handled case cancels the event, so normal bucket use does not
 * also run.
 */
package net.mcreator.cobraxitemod.procedures;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.network.CobraxiteModNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "cobraxite_mod")
public class CobraxiteWaterloggedPlacement {

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        // Until the fluid holder is bound, bucket use is left to normal handling.
        if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound()) return;
        // Returning on the client also makes the ServerLevel cast below hold.
        if (event.getLevel().isClientSide()) return;
        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        ItemStack heldStack = player.getItemInHand(hand);
        Level level = event.getLevel();
        ServerLevel serverLevel = (ServerLevel) level;

        if (heldStack.is(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get())) {
            // NONE lets the ray pass through fluids, so it lands on the solid block behind any
            // water.
            BlockHitResult hitResult = BucketItem.getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE);

            if (hitResult.getType() == HitResult.Type.MISS) {
                return;
            }

            BlockPos pos = hitResult.getBlockPos().immutable();
            BlockState state = level.getBlockState(pos);

            if (state.getBlock() instanceof SimpleWaterloggedBlock
                    && state.hasProperty(BlockStateProperties.WATERLOGGED)
                    && !state.getValue(BlockStateProperties.WATERLOGGED)) {
                placeCobraxiteWater(serverLevel, player, hand, pos, state);
                event.setCanceled(true);
                return;
            }

            // Otherwise the block on the clicked face's side is tried; for example, clicking the
            // top face of a block tries the block above it.
            BlockPos adjPos = pos.relative(hitResult.getDirection()).immutable();
            BlockState adjState = level.getBlockState(adjPos);
            if (adjState.getBlock() instanceof SimpleWaterloggedBlock
                    && adjState.hasProperty(BlockStateProperties.WATERLOGGED)
                    && !adjState.getValue(BlockStateProperties.WATERLOGGED)) {
                placeCobraxiteWater(serverLevel, player, hand, adjPos, adjState);
                event.setCanceled(true);
            }
        }

        // This is a separate if rather than an else. A cobraxite bucket stack never matches
        // BUCKET, so both branches cannot run for one click.
        if (heldStack.is(Items.BUCKET)) {
            // SOURCE_ONLY stops the ray at source fluid, which is what a waterlogged block holds,
            // so the hit is the waterlogged block itself.
            BlockHitResult hitResult = BucketItem.getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);

            if (hitResult.getType() == HitResult.Type.MISS) {
                return;
            }

            BlockPos pos = hitResult.getBlockPos().immutable();
            BlockState state = level.getBlockState(pos);

            if (!state.hasProperty(BlockStateProperties.WATERLOGGED)) return;
            if (!state.getValue(BlockStateProperties.WATERLOGGED)) return;

            CobraxiteWaterloggedSavedData data = CobraxiteWaterloggedSavedData.get(serverLevel);
            // Waterlogged blocks outside the saved set are left to normal bucket handling.
            if (!data.contains(pos)) return;

            data.remove(pos);
            CobraxiteModNetwork.syncToAll(serverLevel.getServer(), data.getPositions());

            level.setBlock(pos, state.setValue(BlockStateProperties.WATERLOGGED, false), Block.UPDATE_ALL);

            level.playSound(player, pos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);

            // Creative players keep the empty bucket and receive nothing. With a full inventory the
            // filled bucket is dropped.
            if (!player.getAbilities().instabuild) {
                heldStack.shrink(1);
                ItemStack filledBucket = new ItemStack(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get());
                if (!player.getInventory().add(filledBucket)) player.drop(filledBucket, false);
            }

            event.setCanceled(true);
        }
    }

    /**
     * Waterlogs pos with cobraxite water for player. The block change comes first, then the saved
     * set, ticks, neighbour updates and broadcast, with the bucket swap last. The caller passes a
     * dry waterloggable state, which is written back with only WATERLOGGED flipped to true.
     */
    private static void placeCobraxiteWater(ServerLevel serverLevel, Player player, InteractionHand hand,
                                              BlockPos pos, BlockState state) {
        BlockPos immutablePos = pos.immutable();
        // UPDATE_ALL triggers a block update and sends the change to clients.
        serverLevel.setBlock(immutablePos, state.setValue(BlockStateProperties.WATERLOGGED, true), Block.UPDATE_ALL);

        CobraxiteWaterloggedSavedData data = CobraxiteWaterloggedSavedData.get(serverLevel);
        data.add(immutablePos);

        System.out.println("[COBRAXITE DEBUG] placeCobraxiteWater at " + immutablePos);

        // Schedules the first cobraxite water tick at the new position, after that fluid's tick
        // delay.
        serverLevel.scheduleTick(immutablePos,
                CobraxiteModModFluids.COBRAXITE_WATER.get(),
                CobraxiteModModFluids.COBRAXITE_WATER.get().getTickDelay(serverLevel));

        // All six directions are used here, including UP, unlike the five used when ticks spread
        // the marking.
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = immutablePos.relative(dir).immutable();
            BlockState neighborState = serverLevel.getBlockState(neighborPos);

            if (neighborState.getBlock() instanceof SimpleWaterloggedBlock
                    && neighborState.hasProperty(BlockStateProperties.WATERLOGGED)
                    && !neighborState.getValue(BlockStateProperties.WATERLOGGED)) {

                // Dry waterloggable neighbours only get a scheduled tick here; this method neither
                // waterlogs them nor adds them to the set.
                serverLevel.scheduleTick(neighborPos,
                        CobraxiteModModFluids.COBRAXITE_WATER.get(),
                        CobraxiteModModFluids.COBRAXITE_WATER.get().getTickDelay(serverLevel));
            }

            // Every neighbour is told of the change, with the placed block as the source.
            serverLevel.neighborChanged(neighborPos, state.getBlock(), immutablePos);
        }

        // The broadcast comes after the position is added, so clients receive a set that includes
        // it.
        CobraxiteModNetwork.syncToAll(serverLevel.getServer(), data.getPositions());

        // A null player sends the sound to everyone nearby, including the user.
        serverLevel.playSound(null, immutablePos,
                SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Same creative rule as pickup: creative players keep the filled bucket and get no empty
        // one. With a full inventory the empty bucket is dropped.
        if (!player.getAbilities().instabuild) {
            player.getItemInHand(hand).shrink(1);
            ItemStack emptyBucket = new ItemStack(Items.BUCKET);
            if (!player.getInventory().add(emptyBucket)) player.drop(emptyBucket, false);
        }
    }
}
