// Stand-in for Minecraft's projectile: owner, aiming, and hit handling after ProjectileImpactEvent.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity implements TraceableEntity {
	@Nullable
	private Entity owner;
	@Nullable
	private UUID ownerUUID;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(@Nullable Entity owner) {
		this.owner = owner;
		this.ownerUUID = owner == null ? null : owner.getUUID();
	}

	/**
	 * Returns only the stored entity. The game instead looks the owner up by its UUID in a server
	 * level when none is cached, so here an owner known only from saved data gives null.
	 */
	@Override
	@Nullable
	public Entity getOwner() {
		return owner;
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 motion = new Vec3(x, y, z).normalize().add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
		setDeltaMovement(motion);
		setYRot((float) (Math.atan2(motion.x, motion.z) * 180.0 / Math.PI));
		setXRot((float) (Math.atan2(motion.y, motion.horizontalDistanceSqr() == 0 ? 1e-9 : Math.sqrt(motion.horizontalDistanceSqr())) * 180.0 / Math.PI));
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		float rad = 0.017453292F;
		double x = -Math.sin(yRot * rad) * Math.cos(xRot * rad);
		double y = -Math.sin((xRot + roll) * rad);
		double z = Math.cos(yRot * rad) * Math.cos(xRot * rad);
		shoot(x, y, z, velocity, inaccuracy);
		Vec3 shooterMotion = shooter.getDeltaMovement();
		setDeltaMovement(getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
	}

	/**
	 * The first block on the way from here along the motion, unless the way up to it crosses the box (grown by 0.3)
	 * of an entity that projectiles can hit: then the nearest such. The owner only once the projectile has left it.
	 */
	protected HitResult findHit() {
		Vec3 from = position();
		Vec3 to = from.add(getDeltaMovement());
		if (!leftOwner)
			leftOwner = owner == null || !owner.getBoundingBox().intersects(getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0));
		BlockHitResult blockHit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		Vec3 end = blockHit.getType() == HitResult.Type.MISS ? to : blockHit.getLocation();
		HitResult hit = blockHit;
		double nearest = Double.MAX_VALUE;
		for (Entity entity : level().getEntities(this, getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0))) {
			if (!entity.isAlive() || !entity.isPickable() || entity == owner && !leftOwner)
				continue;
			Optional<Vec3> crossing = entity.getBoundingBox().inflate(0.3).clip(from, end);
			if (crossing.isPresent() && from.distanceToSqr(crossing.get()) < nearest) {
				nearest = from.distanceToSqr(crossing.get());
				hit = new EntityHitResult(entity, crossing.get());
			}
		}
		return hit;
	}

	protected void handleHit(HitResult hit) {
		if (hit.getType() != HitResult.Type.MISS && !NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)).isCanceled())
			onHit(hit);
	}

	protected void onHit(HitResult hit) {
		if (hit instanceof EntityHitResult entityHit)
			onHitEntity(entityHit);
		else if (hit instanceof BlockHitResult blockHit)
			onHitBlock(blockHit);
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		if (ownerUUID != null)
			tag.putUUID("Owner", ownerUUID);
	}

	/**
	 * Reads only Owner. The game also restores LeftOwner and HasBeenShot, so a reloaded projectile
	 * here starts as not yet clear of its owner.
	 */
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.hasUUID("Owner"))
			ownerUUID = tag.getUUID("Owner");
	}
}
