/*
 * Lets buckets waterlog blocks with cobraxite water and pick it back up. The block only gets the
 * ordinary WATERLOGGED property; which positions hold cobraxite water is tracked apart, in
 * CobraxiteWaterloggedSavedData on the server and CobraxiteWaterloggedClientCache on the client. A
 * cobraxite water bucket fills a dry waterloggable block it is pointed at, or the one beside the
 * hit face, and an empty bucket drains a waterlogged block only if its position is tracked. The
 * server changes the block, updates the saved set, swaps the bucket and syncs the dimension; the
 * client only updates its cache. When no case applies, vanilla bucket behaviour runs unchanged.
 */
package net.mcreator.cobraxitemod.mixin;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.network.CobraxiteWaterloggingNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BucketItem.class)
public abstract class WaterloggedMixin {
	/**
	 * The fluid this bucket holds, shadowed from BucketItem; it tells the cobraxite bucket apart
	 * from other fluid buckets.
	 */
	@Shadow
	@Final
	private Fluid content;

	@Inject(method = "use", at = @At("HEAD"), cancellable = true)
	private void cobraxite$useBucket(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> callbackInfo) {
		// Skips everything while the cobraxite fluid is not yet bound, since get() on it would
		// fail.
		if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound())
			return;

		ItemStack heldStack = player.getItemInHand(hand);
		if (this.content == CobraxiteModModFluids.COBRAXITE_WATER.get()) {
			handleCobraxiteBucketPlacement(level, player, hand, callbackInfo);
			return;
		}

		// The empty bucket is found by item rather than by content, so only the vanilla bucket
		// item can drain cobraxite water.
		if (heldStack.is(Items.BUCKET)) {
			handleEmptyBucketPickup(level, player, hand, callbackInfo);
		}
	}

	private static void handleCobraxiteBucketPlacement(
			Level level,
			Player player,
			InteractionHand hand,
			CallbackInfoReturnable<InteractionResultHolder<ItemStack>> callbackInfo
	) {
		// Fluid.NONE lets the ray pass through fluids and stop on the block itself.
		BlockHitResult hitResult = BucketItem.getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE);
		if (hitResult.getType() == HitResult.Type.MISS)
			return;

		BlockPos hitPos = hitResult.getBlockPos().immutable();
		BlockState hitState = level.getBlockState(hitPos);
		if (canReceiveCobraxiteWater(hitState)) {
			placeCobraxiteWater(level, player, hand, hitPos, hitState);
			callbackInfo.setReturnValue(InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide()));
			return;
		}

		// Falls back to the block beside the hit face; if that is not a dry waterloggable block
		// either, vanilla placement runs and may place the fluid as a normal block.
		BlockPos adjacentPos = hitPos.relative(hitResult.getDirection()).immutable();
		BlockState adjacentState = level.getBlockState(adjacentPos);
		if (!canReceiveCobraxiteWater(adjacentState))
			return;

		placeCobraxiteWater(level, player, hand, adjacentPos, adjacentState);
		callbackInfo.setReturnValue(InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide()));
	}

	private static void handleEmptyBucketPickup(
			Level level,
			Player player,
			InteractionHand hand,
			CallbackInfoReturnable<InteractionResultHolder<ItemStack>> callbackInfo
	) {
		// SOURCE_ONLY lets the ray stop on fluid sources, as a vanilla bucket fill does.
		BlockHitResult hitResult = BucketItem.getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
		if (hitResult.getType() == HitResult.Type.MISS)
			return;

		BlockPos pos = hitResult.getBlockPos().immutable();
		BlockState state = level.getBlockState(pos);
		if (!isWaterlogged(state))
			return;

		boolean containsCobraxiteWater;
		if (level instanceof ServerLevel serverLevel) {
			// The server checks its saved set and the client its cache, so both sides make the
			// same choice when they agree.
			containsCobraxiteWater = CobraxiteWaterloggedSavedData.get(serverLevel).contains(pos);
		} else {
			containsCobraxiteWater = CobraxiteWaterloggedClientCache.contains(pos);
		}

		// Waterlogged blocks not in the set hold ordinary water and are left to vanilla.
		if (!containsCobraxiteWater)
			return;

		removeCobraxiteWater(level, player, hand, pos, state);
		callbackInfo.setReturnValue(InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide()));
	}

	/**
	 * True only for a SimpleWaterloggedBlock whose WATERLOGGED is present and false, so filled
	 * blocks and non-waterloggable blocks are refused.
	 */
	private static boolean canReceiveCobraxiteWater(BlockState state) {
		return state.getBlock() instanceof SimpleWaterloggedBlock
				&& state.hasProperty(BlockStateProperties.WATERLOGGED)
				&& !state.getValue(BlockStateProperties.WATERLOGGED);
	}

	/**
	 * Unlike canReceiveCobraxiteWater, this needs only the property, not SimpleWaterloggedBlock.
	 */
	private static boolean isWaterlogged(BlockState state) {
		return state.hasProperty(BlockStateProperties.WATERLOGGED)
				&& state.getValue(BlockStateProperties.WATERLOGGED);
	}

	private static void placeCobraxiteWater(Level level, Player player, InteractionHand hand, BlockPos pos, BlockState oldState) {
		BlockPos immutablePos = pos.immutable();
		BlockState waterloggedState = oldState.setValue(BlockStateProperties.WATERLOGGED, true);

		// The client records the position and returns; the block change, sound and bucket swap
		// come from the server.
		if (level.isClientSide()) {
			CobraxiteWaterloggedClientCache.add(immutablePos);
			return;
		}

		if (level instanceof ServerLevel serverLevel) {
			// UPDATE_ALL notifies neighbours and sends the change to clients.
			serverLevel.setBlock(immutablePos, waterloggedState, Block.UPDATE_ALL);
			CobraxiteWaterloggedSavedData data = CobraxiteWaterloggedSavedData.get(serverLevel);
			data.add(immutablePos);

			// Sends the old and new state to clients tracking this position.
			serverLevel.sendBlockUpdated(immutablePos, oldState, waterloggedState, Block.UPDATE_ALL);
			serverLevel.playSound(null, immutablePos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
			replaceHeldStack(player, hand, new ItemStack(Items.BUCKET));
			// Called last, once the block and the saved set are both updated.
			CobraxiteWaterloggingNetwork.syncToDimension(serverLevel);
		}
	}

	private static void removeCobraxiteWater(Level level, Player player, InteractionHand hand, BlockPos pos, BlockState oldState) {
		BlockPos immutablePos = pos.immutable();

		if (level.isClientSide()) {
			CobraxiteWaterloggedClientCache.remove(immutablePos);
			return;
		}

		if (level instanceof ServerLevel serverLevel) {
			CobraxiteWaterloggedSavedData data = CobraxiteWaterloggedSavedData.get(serverLevel);
			// Checks the saved set again before draining, so the server acts only on positions it
			// tracks itself.
			if (!data.contains(immutablePos))
				return;

			BlockState dryState = oldState.setValue(BlockStateProperties.WATERLOGGED, false);
			serverLevel.setBlock(immutablePos, dryState, Block.UPDATE_ALL);
			data.remove(immutablePos);

			serverLevel.sendBlockUpdated(immutablePos, oldState, dryState, Block.UPDATE_ALL);
			serverLevel.playSound(null, immutablePos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
			// Turns the empty bucket into a cobraxite water bucket in the player's hand or
			// inventory.
			replaceHeldStack(player, hand, new ItemStack(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get()));
			CobraxiteWaterloggingNetwork.syncToDimension(serverLevel);
		}
	}

	/**
	 * Creative players keep the held item unchanged. Otherwise one item is used up: a single
	 * bucket is replaced in the hand, while from a stack of 16 the other 15 stay and the result
	 * goes to the inventory, or is dropped at the player if the inventory is full.
	 */
	private static void replaceHeldStack(Player player, InteractionHand hand, ItemStack resultStack) {
		if (player.getAbilities().instabuild)
			return;

		ItemStack heldStack = player.getItemInHand(hand);
		heldStack.shrink(1);
		if (heldStack.isEmpty()) {
			player.setItemInHand(hand, resultStack);
			return;
		}

		if (!player.getInventory().add(resultStack)) {
			player.drop(resultStack, false);
		}
	}
}
