// Stand-in for Minecraft's entity: position, motion, box, synced data, NBT and a plain physics step (one gravity, full-cube collision).
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * Movement here probes each axis in steps of 0.05 and stops before the first blocked step, unlike
 * Minecraft's exact collision.
 */
public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
	private float yRot;
	private float xRot;
	private boolean onGround;
	private boolean noGravity;
	private boolean invulnerable;
	private boolean removed;
	private int remainingFireTicks;
	private CompoundTag persistentData;
	public int tickCount;
	public float fallDistance;
	public boolean hurtMarked;
	public boolean hasImpulse;
	public boolean horizontalCollision;
	protected boolean wasTouchingWater;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
		setPos(0, 0, 0);
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public RandomSource getRandom() {
		return random;
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	@Nullable
	public MinecraftServer getServer() {
		return level instanceof ServerLevel serverLevel ? serverLevel.getServer() : null;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	// position and box

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getY(double fraction) {
		return position.y + getBbHeight() * fraction;
	}

	public double getZ() {
		return position.z;
	}

	public double getEyeY() {
		return position.y + getEyeHeight();
	}

	public float getEyeHeight() {
		return type.getHeight() * 0.85F;
	}

	public Vec3 getEyePosition() {
		return new Vec3(getX(), getEyeY(), getZ());
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position);
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
		bb = makeBoundingBox();
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	protected AABB makeBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
	}

	public AABB getBoundingBox() {
		return bb;
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec3 getViewVector(float partialTick) {
		return Vec3.directionFromRotation(xRot, yRot);
	}

	public double distanceToSqr(double x, double y, double z) {
		return position.distanceToSqr(new Vec3(x, y, z));
	}

	public double distanceToSqr(Vec3 point) {
		return position.distanceToSqr(point);
	}

	public double distanceToSqr(Entity other) {
		return position.distanceToSqr(other.position);
	}

	// motion

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void addDeltaMovement(Vec3 added) {
		setDeltaMovement(deltaMovement.add(added));
	}

	public boolean onGround() {
		return onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	protected double getDefaultGravity() {
		// Minecraft's base entity returns 0 here and leaves subclasses to set their own gravity,
		// whereas this stub gives every entity 0.04 unless overridden.
		return 0.04;
	}

	public double getGravity() {
		return noGravity ? 0.0 : getDefaultGravity();
	}

	protected void applyGravity() {
		double gravity = getGravity();
		if (gravity != 0.0)
			setDeltaMovement(deltaMovement.add(0.0, -gravity, 0.0));
	}

	/** Moves by the vector, stopping at full blocks axis by axis (Y first); sets onGround and fallDistance. */
	public void move(MoverType type, Vec3 movement) {
		double dx = movement.x, dy = movement.y, dz = movement.z;
		AABB box = bb;
		double movedY = clampAxis(box, 1, dy);
		box = box.move(0, movedY, 0);
		double movedX = clampAxis(box, 0, dx);
		box = box.move(movedX, 0, 0);
		double movedZ = clampAxis(box, 2, dz);
		setPos(getX() + movedX, getY() + movedY, getZ() + movedZ);
		horizontalCollision = movedX != dx || movedZ != dz;
		onGround = dy < 0 && movedY != dy;
		if (movedY != dy)
			deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
		if (movedX != dx)
			deltaMovement = new Vec3(0, deltaMovement.y, deltaMovement.z);
		if (movedZ != dz)
			deltaMovement = new Vec3(deltaMovement.x, deltaMovement.y, 0);
		if (onGround)
			fallDistance = 0;
		else if (movedY < 0)
			fallDistance -= (float) movedY;
	}

	/**
	 * Stops short of contact: falling 0.12 onto a floor 0.08 below, the 0.05 probe is free and the
	 * 0.10 probe is blocked, so the entity halts 0.03 above the floor. Minecraft would land it
	 * exactly on the floor.
	 */
	private double clampAxis(AABB box, int axis, double amount) {
		if (amount == 0)
			return 0;
		double step = Math.signum(amount) * Math.min(Math.abs(amount), 0.05);
		double moved = 0;
		while (Math.abs(moved) < Math.abs(amount)) {
			double next = Math.abs(moved + step) > Math.abs(amount) ? amount : moved + step;
			AABB test = box.move(axis == 0 ? next : 0, axis == 1 ? next : 0, axis == 2 ? next : 0);
			if (!level.noCollision(this, test))
				return moved;
			moved = next;
		}
		return moved;
	}

	// life

	public void tick() {
		baseTick();
	}

	public void baseTick() {
		// Unlike Minecraft's, this baseTick ignores fire immunity, rain never puts fire out, and
		// lava neither burns nor hurts.
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0)
				hurt(new DamageSource(DamageTypes.ON_FIRE), 1.0F);
			remainingFireTicks--;
		}
		updateInWaterStateAndDoFluidPushing();
		if (wasTouchingWater)
			remainingFireTicks = 0;
		checkInsideBlocks();
		tickCount++;
	}

	protected void checkInsideBlocks() {
		AABB box = bb;
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					level.getBlockState(pos).entityInside(level, pos, this);
				}
	}

	public boolean isRemoved() {
		return removed;
	}

	public void discard() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	/** Whether projectiles and the crosshair can hit it: mobs and primed TNT, not items or projectiles. */
	public boolean isPickable() {
		return false;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isInvulnerableTo(DamageSource source) {
		// The source is ignored here, whereas in Minecraft damage that bypasses invulnerability or
		// comes from a creative player still gets through.
		return removed || invulnerable;
	}

	/**
	 * Minecraft's base entity always returns false here after marking itself hurt, whereas this
	 * stub returns true unless the entity is invulnerable.
	 */
	public boolean hurt(DamageSource source, float amount) {
		return !isInvulnerableTo(source);
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	public void setRemainingFireTicks(int ticks) {
		remainingFireTicks = ticks;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isPassenger() {
		return false;
	}

	public Vec3 getPassengerRidingPosition(Entity passenger) {
		return position.add(0, getBbHeight(), 0);
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
	}

	// fluids

	private FluidState fluidHere() {
		// One block, 0.1 above the feet, decides the fluid here, whereas Minecraft checks every
		// block the box overlaps and each fluid's height.
		return level.getFluidState(BlockPos.containing(getX(), getY() + 0.1, getZ()));
	}

	public boolean isInWater() {
		return wasTouchingWater;
	}

	public boolean isInWaterOrBubble() {
		return isInWater();
	}

	public boolean isInFluidType(FluidType type) {
		return fluidHere().getFluidType() == type;
	}

	public boolean updateInWaterStateAndDoFluidPushing() {
		wasTouchingWater = updateFluidHeightAndDoFluidPushing(FluidTags.WATER, 0.014);
		return wasTouchingWater;
	}

	/** True when the entity stands in a fluid of the tag; a flowing one pushes it gently downstream (here: down if falling). */
	public boolean updateFluidHeightAndDoFluidPushing(TagKey<Fluid> tag, double strength) {
		FluidState fluid = fluidHere();
		if (fluid.isEmpty() || !fluid.is(tag))
			return false;
		// Any flowing fluid pushes straight down by the strength, 0.014 per tick for water, where
		// Minecraft pushes along the fluid's flow.
		if (!fluid.isSource())
			setDeltaMovement(deltaMovement.add(0, -strength, 0));
		return true;
	}

	// saving

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Minecraft saves these as the lists Pos, Motion and Rotation rather than as separate
		// keys.
		tag.putDouble("X", getX());
		tag.putDouble("Y", getY());
		tag.putDouble("Z", getZ());
		tag.putDouble("MotionX", deltaMovement.x);
		tag.putDouble("MotionY", deltaMovement.y);
		tag.putDouble("MotionZ", deltaMovement.z);
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.putBoolean("OnGround", onGround);
		tag.putBoolean("NoGravity", noGravity);
		tag.putBoolean("Invulnerable", invulnerable);
		tag.putInt("Fire", remainingFireTicks);
		tag.putUUID("UUID", uuid);
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData);
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
		deltaMovement = new Vec3(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
		yRot = tag.getFloat("Yaw");
		xRot = tag.getFloat("Pitch");
		onGround = tag.getBoolean("OnGround");
		noGravity = tag.getBoolean("NoGravity");
		invulnerable = tag.getBoolean("Invulnerable");
		remainingFireTicks = tag.getInt("Fire");
		if (tag.hasUUID("UUID"))
			uuid = tag.getUUID("UUID");
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData");
		readAdditionalSaveData(tag);
	}
}
