// Stand-in for Minecraft's bucket: the plain vanilla pour and pick-up (the mixin's target is use).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
	private final Fluid content;

	public BucketItem(Fluid content, Properties properties) {
		super(properties);
		this.content = content;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack held = player.getItemInHand(hand);
		BlockHitResult hit = getPlayerPOVHitResult(level, player, content == Fluids.EMPTY ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE);
		if (hit.getType() != HitResult.Type.BLOCK)
			return InteractionResultHolder.pass(held);
		BlockPos pos = hit.getBlockPos();
		BlockState state = level.getBlockState(pos);
		// Unlike the game, skips its permission checks and the block's own pickup, and simply
		// clears the block or its waterlogged flag.
		if (content == Fluids.EMPTY) {
			FluidState fluid = level.getFluidState(pos);
			if (!fluid.isSource())
				return InteractionResultHolder.fail(held);
			Item filled = fluid.getType().getBucket();
			if (state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED))
				level.setBlock(pos, state.setValue(BlockStateProperties.WATERLOGGED, false), 3);
			else
				level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
			level.playSound(player, pos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
			return InteractionResultHolder.sidedSuccess(exchange(held, player, new ItemStack(filled)), level.isClientSide());
		}
		BlockPos target = state.getBlock() instanceof SimpleWaterloggedBlock && content == Fluids.WATER ? pos : pos.relative(hit.getDirection());
		BlockState targetState = level.getBlockState(target);
		// Nothing evaporates here, while the game removes water poured in an ultrawarm dimension
		// such as the Nether.
		if (targetState.getBlock() instanceof SimpleWaterloggedBlock && content == Fluids.WATER && targetState.hasProperty(BlockStateProperties.WATERLOGGED))
			level.setBlock(target, targetState.setValue(BlockStateProperties.WATERLOGGED, true), 3);
		else if (targetState.canBeReplaced())
			level.setBlock(target, ((FlowingFluid) content).getSource(false).createLegacyBlock(), 3);
		else
			return InteractionResultHolder.fail(held);
		level.scheduleTick(target, content, content.getTickDelay(level));
		level.playSound(player, target, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
		return InteractionResultHolder.sidedSuccess(player.getAbilities().instabuild ? held : new ItemStack(Items.BUCKET), level.isClientSide());
	}

	private static ItemStack exchange(ItemStack held, Player player, ItemStack result) {
		if (player.getAbilities().instabuild)
			return held;
		held.shrink(1);
		if (held.isEmpty())
			return result;
		if (!player.getInventory().add(result))
			player.drop(result, false);
		return held;
	}
}
