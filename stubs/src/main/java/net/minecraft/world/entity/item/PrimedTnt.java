// Stand-in for Minecraft's primed TNT: falls, counts down its fuse and explodes.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PrimedTnt extends Entity implements TraceableEntity {
	private int fuse = 80;
	private BlockState blockState = Blocks.AIR.defaultBlockState();
	@Nullable
	private LivingEntity owner;

	public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
		super(type, level);
	}

	public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
		this(EntityType.TNT, level);
		setPos(x, y, z);
		double angle = level.random.nextDouble() * Math.PI * 2;
		setDeltaMovement(-Math.sin(angle) * 0.02, 0.2, -Math.cos(angle) * 0.02);
		this.owner = owner;
	}

	/**
	 * Fuse and block state are plain fields, not synced to clients as in Minecraft.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	@Override
	public void tick() {
		applyGravity();
		move(MoverType.SELF, getDeltaMovement());
		setDeltaMovement(getDeltaMovement().scale(0.98));
		if (onGround())
			setDeltaMovement(getDeltaMovement().multiply(0.7, -0.5, 0.7));
		setFuse(fuse - 1);
		if (fuse <= 0) {
			discard();
			if (!level().isClientSide())
				explode();
		} else
			updateInWaterStateAndDoFluidPushing();
		tickCount++;
	}

	protected void explode() {
		level().explode(this, getX(), getY(0.0625), getZ(), 4.0F, Level.ExplosionInteraction.TNT);
	}

	@Override
	public boolean isPickable() {
		return !isRemoved();
	}

	public int getFuse() {
		return fuse;
	}

	public void setFuse(int fuse) {
		this.fuse = fuse;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public void setBlockState(BlockState blockState) {
		this.blockState = blockState;
	}

	@Override
	@Nullable
	public LivingEntity getOwner() {
		return owner;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// Saves only the fuse, as an int; Minecraft saves it as a short along with the block
		// state.
		tag.putInt("fuse", fuse);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		fuse = tag.getInt("fuse");
	}
}
