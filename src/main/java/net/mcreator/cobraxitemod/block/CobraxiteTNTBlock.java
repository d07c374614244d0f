package net.mcreator.cobraxitemod.block;

import javax.annotation.Nullable;

import net.mcreator.cobraxitemod.entity.CObraxiteTNTEntityEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CobraxiteTNTBlock extends Block {
	public CobraxiteTNTBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GRASS).instabreak());
	}

	/**
	 * Burns as TNT does, so nearby fire can reach the block.
	 */
	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 100;
	}

	/**
	 * Fire that reaches the block primes it, as the dispenser does: centred on X and Z, with the
	 * igniter recorded as owner.
	 */
	@Override
	public void onCaughtFire(BlockState state, Level level, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
		if (!level.isClientSide()) {
			level.addFreshEntity(new CObraxiteTNTEntityEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, igniter));
		}
	}
}
