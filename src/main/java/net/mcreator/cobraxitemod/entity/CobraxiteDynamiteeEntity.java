/*
 * A thrown dynamite projectile whose bouncing and fuse are worked out on the server. onHitBlock
 * chooses what to do by surface. Slime blocks bounce it, cobraxite slime twice as hard, without
 * lighting the fuse. Water lights the fuse and lets it drift. Landing on an upward face elsewhere
 * parks it with gravity off and lights the fuse, and other faces give a weak bounce. tick applies
 * water drag, drops a parked stick whose support is gone, and counts the fuse down to a power-10
 * explosion; on the client it only makes smoke. Explosion damage pushes it instead of hurting it,
 * and its landing and fuse state are saved with the entity.
 */
package net.mcreator.cobraxitemod.entity;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class CobraxiteDynamiteeEntity extends ThrowableItemProjectile {
    /**
     * 100 ticks, which is five seconds at 20 ticks per second.
     */
    private static final int FUSE_DURATION = 100;

    /**
     * landed is true only while the stick is parked on a top face with gravity off. fuseStarted is
     * set to false again only by loading saved data.
     */
    private boolean landed = false;
    private boolean fuseStarted = false;
    private int fuseTimer = 0;

    public CobraxiteDynamiteeEntity(EntityType<? extends ThrowableItemProjectile> type, Level world) {
        super(type, world);
    }

    public CobraxiteDynamiteeEntity(EntityType<? extends ThrowableItemProjectile> type, Level world, LivingEntity entity) {
        super(type, entity, world);
    }

    @Override
    protected Item getDefaultItem() {
        return CobraxiteModModItems.COBRAXITE_DYNAMITE.get();
    }

    /**
     * Later calls return early, so the per-tick calls in water do not restart the timer or replay
     * the sound. A null player means every nearby player hears the sound.
     */
    private void startFuse() {
        if (this.fuseStarted)
            return;

        this.fuseStarted = true;
        this.fuseTimer = FUSE_DURATION;

        this.level().playSound(
            null,
            this.getX(),
            this.getY(),
            this.getZ(),
            SoundEvents.TNT_PRIMED,
            SoundSource.BLOCKS,
            1.0F,
            1.0F
        );
    }

    /**
     * Undoes parking so gravity acts again. Resetting fallDistance stops the drop from building up
     * fall height left over from before.
     */
    private void releaseForMovement() {
        this.landed = false;
        this.setNoGravity(false);
        this.fallDistance = 0.0F;
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);

        // Bounce and fuse choices are made only on the server; hurtMarked on the new motion is
        // what sends it to clients.
        if (this.level().isClientSide)
            return;

        Direction hitFace = result.getDirection();
        Vec3 motion = this.getDeltaMovement();

        BlockState hitState = this.level().getBlockState(result.getBlockPos());

        boolean isVanillaSlime = hitState.is(Blocks.SLIME_BLOCK);
        boolean isCobraxiteSlime = hitState.is(CobraxiteModModBlocks.COBRAXITE_SLIME_BLOCK.get());
        boolean isSlimeBlock = isVanillaSlime || isCobraxiteSlime;

        // Moves the stick 0.06 blocks out along the hit face's normal so it rests just outside the
        // block. For example, hitting the top face at y 64.0 puts it at 64.06.
        this.setPos(
            result.getLocation().x + hitFace.getStepX() * 0.06D,
            result.getLocation().y + hitFace.getStepY() * 0.06D,
            result.getLocation().z + hitFace.getStepZ() * 0.06D
        );

        if (isSlimeBlock) {
            this.releaseForMovement();

            // Vanilla slime gives bounce 0.85 and keeps 0.9 of the sideways motion. Cobraxite
            // slime gives 1.7 and keeps all of it, so a side hit at 0.5 comes back at 0.85.
            double bounceMultiplier = isCobraxiteSlime ? 2.0D : 1.0D;
            double bounceStrength = 0.85D * bounceMultiplier;
            double friction = isCobraxiteSlime ? 1.0D : 0.9D;

            Vec3 bouncedMotion;

            switch (hitFace.getAxis()) {
                case X -> bouncedMotion = new Vec3(
                    -motion.x * bounceStrength,
                    motion.y * friction,
                    motion.z * friction
                );

                case Y -> {
                    double bouncedY = -motion.y * bounceStrength;

                    // On a top face the upward bounce is at least 0.45, or 0.9 on cobraxite slime.
                    // For example, falling at -0.2 onto cobraxite slime gives 0.34, which is
                    // raised to 0.9. A bottom-face hit just reverses and scales the motion.
                    if (hitFace == Direction.UP) {
                        double minimumBounce = 0.45D * bounceMultiplier;
                        bouncedY = Math.max(minimumBounce, Math.abs(motion.y) * bounceStrength);
                    }

                    bouncedMotion = new Vec3(
                        motion.x * friction,
                        bouncedY,
                        motion.z * friction
                    );
                }

                // This default branch covers the Z axis, the only one left after X and Y.
                default -> bouncedMotion = new Vec3(
                    motion.x * friction,
                    motion.y * friction,
                    -motion.z * bounceStrength
                );
            }

            this.setDeltaMovement(bouncedMotion);
            this.hasImpulse = true;
            this.hurtMarked = true;

            /*
             * Slime landing must NOT start the fuse.
             * Cobraxite Dynamite should only launch.
             */
            return;
        }

        // Both the entity's own water flag and the fluid at its block are checked, so touching
        // water at the moment of impact also counts.
        boolean isInWater = this.isInWaterOrBubble()
            || this.level().getFluidState(this.blockPosition()).is(FluidTags.WATER);

        if (isInWater) {
            this.startFuse();
            this.releaseForMovement();

            // A top-face hit in water gives a small upward lift of at least 0.025; for example,
            // falling at -0.5 gives 0.06.
            if (hitFace == Direction.UP) {
                this.setDeltaMovement(
                    motion.x * 0.75D,
                    Math.max(0.025D, Math.abs(motion.y) * 0.12D),
                    motion.z * 0.75D
                );
            }

            return;
        }

        // Outside slime and water, landing on top parks the stick: motion is zeroed, gravity is
        // turned off and the fuse is lit.
        if (hitFace == Direction.UP) {
            this.landed = true;
            this.setDeltaMovement(Vec3.ZERO);
            this.setNoGravity(true);
            this.fallDistance = 0.0F;

            this.startFuse();
            return;
        }

        // A weak bounce for side and underside hits. For example, a side hit at x 0.6 comes back
        // at -0.21, and the motion along the other axes keeps 75 percent.
        double bounceStrength = 0.35D;
        double friction = 0.75D;

        Vec3 bouncedMotion;

        switch (hitFace.getAxis()) {
            case X -> bouncedMotion = new Vec3(
                -motion.x * bounceStrength,
                motion.y * friction,
                motion.z * friction
            );

            case Y -> bouncedMotion = new Vec3(
                motion.x * friction,
                -motion.y * bounceStrength,
                motion.z * friction
            );

            default -> bouncedMotion = new Vec3(
                motion.x * friction,
                motion.y * friction,
                -motion.z * bounceStrength
            );
        }

        this.setDeltaMovement(bouncedMotion);
        this.hasImpulse = true;
        this.hurtMarked = true;
    }

    @Override
    public void tick() {
        super.tick();

        boolean isInWater = this.isInWaterOrBubble()
            || this.level().getFluidState(this.blockPosition()).is(FluidTags.WATER);

        // On each server tick in water the fuse is lit (once only), the stick is unparked, pushed
        // by the current at strength 0.014, and then slowed with more drag on the vertical axis.
        if (!this.level().isClientSide && isInWater) {
            this.startFuse();
            this.releaseForMovement();

            this.updateFluidHeightAndDoFluidPushing(FluidTags.WATER, 0.014D);

            Vec3 waterMotion = this.getDeltaMovement();
            this.setDeltaMovement(
                waterMotion.x * 0.96D,
                waterMotion.y * 0.90D,
                waterMotion.z * 0.96D
            );

            this.hasImpulse = true;
        }

        if (this.level().isClientSide) {
            // Every fourth client tick a smoke puff rises. When gravity is off, which marks a
            // parked stick, the puff comes from a point 0.48 blocks along the yaw direction and
            // only 0.13 high; otherwise it comes from 0.52 above.
            if (this.tickCount % 4 == 0) {
                double smokeX = this.getX();
                double smokeZ = this.getZ();
                double smokeY;

                if (this.isNoGravity()) {
                    double yawRadians = Math.toRadians(this.getYRot());
                    double fuseOffset = 0.48D;

                    smokeX += Math.cos(yawRadians) * fuseOffset;
                    smokeZ += Math.sin(yawRadians) * fuseOffset;
                    smokeY = this.getY() + 0.13D;
                } else {
                    smokeY = this.getY() + 0.52D;
                }

                this.level().addParticle(
                    ParticleTypes.SMOKE,
                    smokeX,
                    smokeY,
                    smokeZ,
                    0.0D,
                    0.012D,
                    0.0D
                );
            }

            // Returning here means the support check and the fuse countdown run only on the
            // server.
            return;
        }

        if (this.landed && !isInWater) {
            // The stick counts as supported if its box, moved 0.12 blocks down, hits something. If
            // not, it is unparked and given a -0.08 drop.
            boolean stillSupported = !this.level().noCollision(
                this,
                this.getBoundingBox().move(0.0D, -0.12D, 0.0D)
            );

            if (!stillSupported) {
                this.releaseForMovement();
                this.setDeltaMovement(this.getDeltaMovement().x, -0.08D, this.getDeltaMovement().z);
                this.hasImpulse = true;
                this.hurtMarked = true;
            }
        }

        // While parked, motion is zeroed every tick so nothing moves it. Once released, landed is
        // false and this is skipped.
        if (this.landed)
            this.setDeltaMovement(Vec3.ZERO);

        if (this.fuseStarted) {
            // With a timer of 100, the explosion happens on the hundredth server tick after the
            // fuse is lit.
            this.fuseTimer--;

            if (this.fuseTimer <= 0)
                this.explode();
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // On the server, explosion damage never reaches the parent hurt and always returns true.
        // Every other source, and anything on the client, goes to the parent.
        if (!this.level().isClientSide && source.is(DamageTypeTags.IS_EXPLOSION)) {
            Vec3 explosionPosition = source.getSourcePosition();

            Entity directSource = source.getDirectEntity();
            if (explosionPosition == null && directSource != null)
                explosionPosition = directSource.position();

            if (explosionPosition != null) {
                Vec3 awayFromExplosion = this.position().subtract(explosionPosition);

                // If the stick sits almost exactly at the explosion's center, a random horizontal
                // direction with a 0.25 upward part is used, since a zero vector cannot be
                // normalized.
                if (awayFromExplosion.lengthSqr() < 1.0E-6D) {
                    awayFromExplosion = new Vec3(
                        this.random.nextDouble() - 0.5D,
                        0.25D,
                        this.random.nextDouble() - 0.5D
                    );
                }

                double distance = Math.sqrt(awayFromExplosion.lengthSqr());
                // Push strength falls by 0.08 per block and is kept within 0.25 to 0.95. For
                // example, at distance 5 it is 1.15 - 0.4 = 0.75, at distance 1 it is capped at
                // 0.95, and at distance 12 it is raised to 0.25. A further 0.2 upward is added
                // after that.
                double pushStrength = Math.max(0.25D, Math.min(0.95D, 1.15D - distance * 0.08D));

                Vec3 explosionPush = awayFromExplosion.normalize()
                    .scale(pushStrength)
                    .add(0.0D, 0.20D, 0.0D);

                this.releaseForMovement();
                // The push is added to the current motion rather than replacing it, and unparking
                // first lets gravity act on the push.
                this.addDeltaMovement(explosionPush);
                this.hasImpulse = true;
                this.hurtMarked = true;
            }

            return true;
        }

        return super.hurt(source, amount);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);

        tag.putBoolean("DynamiteLanded", this.landed);
        tag.putBoolean("DynamiteFuseStarted", this.fuseStarted);
        tag.putInt("DynamiteFuseTimer", this.fuseTimer);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);

        this.landed = tag.getBoolean("DynamiteLanded");
        this.fuseStarted = tag.getBoolean("DynamiteFuseStarted");
        this.fuseTimer = tag.getInt("DynamiteFuseTimer");

        // A parked stick gets gravity off and zero motion again, so it stays put after being
        // loaded.
        if (this.landed) {
            this.setNoGravity(true);
            this.setDeltaMovement(Vec3.ZERO);
        }
    }

    /**
     * A power-10 explosion with TNT block interaction, with the stick as its source. The entity is
     * discarded after it, so it explodes only once.
     */
    private void explode() {
        this.level().explode(
            this,
            this.getX(),
            this.getY(),
            this.getZ(),
            10.0F,
            Level.ExplosionInteraction.TNT
        );

        this.discard();
    }
}
