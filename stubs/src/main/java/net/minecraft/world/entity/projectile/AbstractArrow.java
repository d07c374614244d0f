// Stand-in for Minecraft's arrow: base damage, crit, pickup; flies, sticks in the first block, hurts the first entity.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	private double baseDamage = 2.0;
	private boolean crit;
	protected boolean inGround;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	/**
	 * pickupItem and weapon are ignored; Minecraft keeps the item to return on pickup.
	 */
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItem, @Nullable ItemStack weapon) {
		this(type, level);
		setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
		setOwner(owner);
		if (owner instanceof net.minecraft.world.entity.player.Player)
			pickup = Pickup.ALLOWED;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected double getDefaultGravity() {
		return 0.05;
	}

	public double getBaseDamage() {
		return baseDamage;
	}

	public void setBaseDamage(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public boolean isCritArrow() {
		return crit;
	}

	public void setCritArrow(boolean crit) {
		this.crit = crit;
	}

	@Override
	public void tick() {
		super.tick();
		// A grounded arrow stays forever here; Minecraft discards it after 1200 ticks in the
		// ground.
		if (inGround)
			return;
		handleHit(findHit());
		if (inGround || isRemoved())
			return;
		Vec3 next = position().add(getDeltaMovement());
		setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.6 : 0.99));
		applyGravity();
		setPos(next.x, next.y, next.z);
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		int damage = (int) Math.ceil(Math.min(getDeltaMovement().length() * baseDamage, Integer.MAX_VALUE));
		if (crit)
			damage += random.nextInt(damage / 2 + 2);
		if (isOnFire())
			target.setRemainingFireTicks(100);
		// Discarded on any landed hit, with no piercing; a failed hit only bounces back, where
		// Minecraft also turns the arrow around.
		if (target.hurt(new DamageSource(DamageTypes.ARROW, this, getOwner()), damage))
			discard();
		else
			setDeltaMovement(getDeltaMovement().scale(-0.1));
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		Vec3 at = result.getLocation();
		setPos(at.x, at.y, at.z);
		setDeltaMovement(Vec3.ZERO);
		inGround = true;
		crit = false;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putDouble("damage", baseDamage);
		tag.putBoolean("crit", crit);
		tag.putBoolean("inGround", inGround);
		tag.putByte("pickup", (byte) pickup.ordinal());
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		baseDamage = tag.getDouble("damage");
		crit = tag.getBoolean("crit");
		inGround = tag.getBoolean("inGround");
		pickup = Pickup.values()[tag.getByte("pickup")];
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
