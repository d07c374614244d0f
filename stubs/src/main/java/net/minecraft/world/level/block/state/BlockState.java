// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values, BlockState::new);
	}

	public Block getBlock() {
		return owner;
	}

	public boolean is(Block block) {
		return owner == block;
	}

	public boolean isAir() {
		// Only Blocks.AIR counts as air here, while in Minecraft cave air and void air do too.
		return owner == Blocks.AIR;
	}

	public FluidState getFluidState() {
		return owner.getFluidState(this);
	}

	/** A full cube that stops movement (the stand-in's one collision shape). */
	public boolean blocksMotion() {
		return owner.hasCollision() && !isAir();
	}

	public boolean canBeReplaced() {
		return owner.isReplaceable();
	}

	public int getLightBlock() {
		return owner.getLightBlock(this);
	}

	public void entityInside(Level level, BlockPos pos, Entity entity) {
		owner.entityInside(this, level, pos, entity);
	}

	public void onCaughtFire(Level level, BlockPos pos, Direction face, LivingEntity igniter) {
		owner.onCaughtFire(this, level, pos, face, igniter);
	}
}
