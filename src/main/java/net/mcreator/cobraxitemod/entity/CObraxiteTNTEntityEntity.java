/*
 * A primed-TNT variant that explodes in two stages. First comes a power-16 explosion that breaks
 * blocks; during it, nearby entities are made invulnerable and afterwards get back their earlier
 * motion, so that stage only destroys terrain. Second comes a power-4.5 explosion that breaks no
 * blocks and plays an empty sound; the knockback it causes is then doubled. tick replaces the
 * inherited tick with its own gravity, drag, bounce and fuse countdown, and only the server
 * explodes. An owner passed at construction takes priority over the inherited owner.
 */
package net.mcreator.cobraxitemod.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CObraxiteTNTEntityEntity extends PrimedTnt {
    private static final float BLOCK_EXPLOSION_POWER = 16.0F;
    private static final float ENTITY_DAMAGE_POWER = 4.5F;
    private static final double KNOCKBACK_MULTIPLIER = 2.0D;

    @Nullable
    private LivingEntity customOwner;

    public CObraxiteTNTEntityEntity(EntityType<? extends PrimedTnt> entityType, Level level) {
        super(entityType, level);
        // Sets the block state the primed entity carries, so it shows the cobraxite TNT block
        // rather than the default.
        setBlockState(CobraxiteModModBlocks.COBRAXITE_TNT.get().defaultBlockState());
    }

    public CObraxiteTNTEntityEntity(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        this(CobraxiteModModEntities.C_OBRAXITE_TNT_ENTITY.get(), level);
        this.setPos(x, y, z);

        // Gives a nudge of 0.02 blocks per tick in a random horizontal direction, plus 0.2 upward,
        // so the spawned TNT hops a little.
        double angle = this.random.nextDouble() * Math.PI * 2.0D;

        this.setDeltaMovement(
            -Math.sin(angle) * 0.02D,
            0.2D,
            -Math.cos(angle) * 0.02D
        );

        // 80 ticks is four seconds at 20 ticks per second.
        this.setFuse(80);
        this.customOwner = owner;
        this.setBlockState(CobraxiteModModBlocks.COBRAXITE_TNT.get().defaultBlockState());
    }

    @Override
    @Nullable
    public LivingEntity getOwner() {
        // customOwner is null when the type-only constructor is used, and then the inherited owner
        // is returned.
        if (this.customOwner != null) {
            return this.customOwner;
        }

        return super.getOwner();
    }

    @Override
    public void tick() {
        // The inherited tick is not called, so all movement happens here. Speed is scaled by 0.98
        // each tick; on the ground horizontal speed drops to 70 percent and vertical speed flips
        // and halves, for example -0.4 becomes 0.2.
        this.applyGravity();
        this.move(MoverType.SELF, this.getDeltaMovement());
        this.setDeltaMovement(this.getDeltaMovement().scale(0.98D));

        if (this.onGround()) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.7D, -0.5D, 0.7D));
        }

        // The fuse counts down on both sides. At zero, the client only discards the entity, while
        // the server discards it and then explodes using its last position.
        int remainingFuse = this.getFuse() - 1;
        this.setFuse(remainingFuse);

        if (remainingFuse <= 0) {
            this.discard();

            if (!this.level().isClientSide) {
                this.createCobraxiteExplosion();
            }
        } else {
            this.updateInWaterStateAndDoFluidPushing();

            if (this.level().isClientSide) {
                this.level().addParticle(
                    ParticleTypes.SMOKE,
                    this.getX(),
                    this.getY() + 0.5D,
                    this.getZ(),
                    0.0D,
                    0.0D,
                    0.0D
                );
            }
        }
    }

    private void createCobraxiteExplosion() {
        // The search box grows by 32 blocks on every side (twice the block-explosion power), so
        // entities the big blast could reach are covered.
        AABB detectionArea = this.getBoundingBox().inflate(BLOCK_EXPLOSION_POWER * 2.0D);
        // Passing this as the excluded entity leaves the TNT itself out of the list.
        List<Entity> nearbyEntities = this.level().getEntities(this, detectionArea);

        Map<Entity, Boolean> previousInvulnerability = new HashMap<>();
        Map<Entity, Vec3> motionBeforeBlockExplosion = new HashMap<>();

        // Shield nearby entities so the large block-breaking blast neither hurts nor pushes them
        for (Entity entity : nearbyEntities) {
            previousInvulnerability.put(entity, entity.isInvulnerable());
            motionBeforeBlockExplosion.put(entity, entity.getDeltaMovement());
            entity.setInvulnerable(true);
        }

        // This is the 16-power blast with TNT block interaction. It runs while the listed entities
        // are invulnerable, and their motion is reset right after.
        this.level().explode(
            this,
            this.getX(),
            this.getY(),
            this.getZ(),
            BLOCK_EXPLOSION_POWER,
            Level.ExplosionInteraction.TNT
        );

        // Entities removed during the blast are skipped. Every other one gets back its own earlier
        // invulnerable flag and motion, so the first stage leaves them as they were.
        for (Entity entity : nearbyEntities) {
            if (entity.isRemoved()) {
                continue;
            }

            Boolean wasInvulnerable = previousInvulnerability.get(entity);
            if (wasInvulnerable != null) {
                entity.setInvulnerable(wasInvulnerable);
            }

            Vec3 previousMotion = motionBeforeBlockExplosion.get(entity);
            if (previousMotion != null) {
                entity.setDeltaMovement(previousMotion);
            }
        }

        // Motion is recorded after the restore, so the difference measured later isolates the push
        // from the damage blast alone.
        Map<Entity, Vec3> motionBeforeDamageExplosion = new HashMap<>();
        for (Entity entity : nearbyEntities) {
            if (!entity.isRemoved()) {
                motionBeforeDamageExplosion.put(entity, entity.getDeltaMovement());
            }
        }

        // Smaller silent blast that only deals entity damage
        this.level().explode(
            this,
            null,
            null,
            this.getX(),
            this.getY(),
            this.getZ(),
            ENTITY_DAMAGE_POWER,
            false,
            Level.ExplosionInteraction.NONE,
            false,
            ParticleTypes.EXPLOSION,
            ParticleTypes.EXPLOSION_EMITTER,
            Holder.direct(SoundEvents.EMPTY)
        );

        // Amplify the knockback the damage blast applied
        for (Map.Entry<Entity, Vec3> entry : motionBeforeDamageExplosion.entrySet()) {
            Entity entity = entry.getKey();
            if (entity.isRemoved()) {
                continue;
            }

            Vec3 originalMotion = entry.getValue();
            // The push from the blast is the change in motion, and twice that is added back to the
            // earlier motion. For example, motion (0.1, 0, 0) that becomes (0.5, 0.2, 0) gives a
            // push of (0.4, 0.2, 0) and a result of (0.9, 0.4, 0). hurtMarked makes the new
            // velocity reach the client.
            Vec3 explosionMotion = entity.getDeltaMovement().subtract(originalMotion);
            entity.setDeltaMovement(originalMotion.add(explosionMotion.scale(KNOCKBACK_MULTIPLIER)));
            entity.hurtMarked = true;
        }
    }
}
