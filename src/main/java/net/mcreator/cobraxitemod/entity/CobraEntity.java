/*
 * Defines a hostile cobra mob that can be tamed with reptile food, then follows, guards and sits
 * for its owner. Behaviour is driven by synced entity data (anger, attack-prepare and attack
 * timers, tamed flag, owner, staying), which the server updates each tick and the client reads to
 * pick animations. Anger is not stored on its own: the server tick turns it on whenever the mob
 * has a target and off when the target is gone. Each new target starts a 20-tick frozen prepare
 * phase before the melee goal may run. Fire, creative or spectator players, the owner, and the
 * staying order each wipe the combat state.
 */
package net.mcreator.cobraxitemod.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.init.CobraxiteModModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class CobraEntity extends Monster {

    /**
     * Animation states are only started and stopped on the client, in updateAnimationStates; the
     * server never touches them.
     */
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState attackPrepareAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState lookAroundAnimationState = new AnimationState();
    public final AnimationState idleAnimationState = new AnimationState();

    /**
     * Base movement-speed values; tick writes one of the three into the attribute depending on
     * fire and anger, fire taking priority.
     */
    private static final double SPEED_PASSIVE = 0.25D;
    private static final double SPEED_ANGRY = 0.30D;
    private static final double SPEED_ON_FIRE = 0.42D;
    /**
     * Speed multiplier for the panic goal, applied on top of the on-fire base speed.
     */
    private static final double FIRE_ESCAPE_SPEED = 1.5D;

    /**
     * Scales incoming fire damage in hurt; for example a 6-point burn becomes 3.
     */
    private static final float FIRE_DAMAGE_MULTIPLIER = 0.50F;
    /**
     * Largest number of cobras, this one included, that alertNearbyCobras sends after one
     * attacker.
     */
    private static final int MAX_COBRA_ATTACK_GROUP = 3;
    private static final double COBRA_ALERT_RADIUS = 12.0D;
    /**
     * Distance in blocks to the owner at or beyond which the follow goal first tries a teleport;
     * it is squared before comparing.
     */
    private static final double OWNER_TELEPORT_DISTANCE = 40.0D;
    /**
     * Tick lengths of the prepare window, the bite animation and the extra wait after it; a bite
     * blocks a new melee start for 10 + 15 = 25 ticks.
     */
    private static final int TICKS_ATTACK_PREPARE = 20;
    private static final int TICKS_ATTACK = 10;

    private static final int TICKS_ATTACK_COOLDOWN = 15;

    /**
     * Synced values are written on the server and read on the client, where the prepare and attack
     * timers choose the animation.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_ANGRY =
            SynchedEntityData.defineId(CobraEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> DATA_PREP_TIMER =
            SynchedEntityData.defineId(CobraEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_ATTACK_TIMER =
            SynchedEntityData.defineId(CobraEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_IS_TAMED =
            SynchedEntityData.defineId(CobraEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID =
            SynchedEntityData.defineId(CobraEntity.class, EntityDataSerializers.OPTIONAL_UUID);
    private static final EntityDataAccessor<Boolean> DATA_IS_STAYING =
            SynchedEntityData.defineId(CobraEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * True once the prepare phase has been started for the current anger episode, so it runs at
     * most once until anger ends or is reset.
     */
    private boolean prepPlayed = false;
    /**
     * Server-only countdown that the melee goal must see at zero before it may start.
     */
    private int attackCooldown = 0;
    /**
     * Starts at -1 so the first pick in updateAnimationStates may be any of the three modes.
     */
    private int passiveAnimationMode = -1;
    private int passiveAnimationTimer = 0;
    private int passivePauseTimer = 0;
    private int passiveSoundCooldown;
    private int crawlSoundCooldown;
    /**
     * Anger value from the previous sound tick, used to play the aggressive sound only on the
     * false-to-true edge.
     */
    private boolean wasAngryForSound = false;

    public CobraEntity(EntityType<CobraEntity> type, Level world) {
        super(type, world);
        this.xpReward = 5;
        this.setNoAi(false);
        // Random starting cooldowns (80–200 and 0–59 ticks) keep cobras spawned together from
        // sounding in step.
        this.passiveSoundCooldown = 80 + this.random.nextInt(121);
        this.crawlSoundCooldown = this.random.nextInt(60);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_IS_ANGRY, false);
        builder.define(DATA_PREP_TIMER, 0);
        builder.define(DATA_ATTACK_TIMER, 0);
        builder.define(DATA_IS_TAMED, false);
        builder.define(DATA_OWNER_UUID, Optional.empty());
        builder.define(DATA_IS_STAYING, false);
    }

    private boolean isAngry() { return this.entityData.get(DATA_IS_ANGRY); }
    private void setAngry(boolean value) { this.entityData.set(DATA_IS_ANGRY, value); }

    private int getPrepTimer() { return this.entityData.get(DATA_PREP_TIMER); }
    private void setPrepTimer(int value) { this.entityData.set(DATA_PREP_TIMER, value); }

    private int getAttackTimer() { return this.entityData.get(DATA_ATTACK_TIMER); }
    private void setAttackTimer(int value) { this.entityData.set(DATA_ATTACK_TIMER, value); }

    public boolean isTamed() { return this.entityData.get(DATA_IS_TAMED); }
    private void setTamed(boolean value) { this.entityData.set(DATA_IS_TAMED, value); }

    public Optional<UUID> getOwnerUUID() { return this.entityData.get(DATA_OWNER_UUID); }
    /**
     * A null owner is stored as an empty Optional, which is how readAdditionalSaveData clears the
     * owner.
     */
    private void setOwnerUUID(UUID ownerUUID) { this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(ownerUUID)); }

    /**
     * Returns false when there is no owner.
     */
    public boolean isOwnedBy(Player player) {
        return getOwnerUUID().map(uuid -> uuid.equals(player.getUUID())).orElse(false);
    }

    public boolean isStaying() { return this.entityData.get(DATA_IS_STAYING); }
    private void setStaying(boolean value) { this.entityData.set(DATA_IS_STAYING, value); }

    /**
     * Returns null when the cobra has no owner or the owner is not a player in this level.
     */
    private Player getOwnerPlayer() {
        return getOwnerUUID().map(uuid -> this.level().getPlayerByUUID(uuid)).orElse(null);
    }

    /**
     * Decides whether a tamed cobra may take a mob linked to its owner as target. It rejects dead
     * or null targets, itself, the owner, creative or spectator players, same-owner tamed cobras
     * and same-owner ownable mobs; an untamed cobra always gets false because it has no owner
     * player.
     */
    private boolean canAttackForOwner(LivingEntity target) {
        if (target == null || !target.isAlive() || target == this) {
            return false;
        }
        Player owner = getOwnerPlayer();
        if (owner == null || target == owner) {
            return false;
        }
        if (target instanceof Player targetPlayer && (targetPlayer.isCreative() || targetPlayer.isSpectator())) {
            return false;
        }
        if (target instanceof CobraEntity otherCobra) {
            if (otherCobra.isTamed() && getOwnerUUID().equals(otherCobra.getOwnerUUID())) {
                return false;
            }
        }
        // Covers other ownable mobs; a target with no owner skips this check.
        if (target instanceof OwnableEntity ownableTarget) {
            UUID targetOwnerUUID = ownableTarget.getOwnerUUID();
            if (targetOwnerUUID != null && getOwnerUUID().map(targetOwnerUUID::equals).orElse(false)) {
                return false;
            }
        }
        // Last, the normal vanilla attack rules still apply.
        return this.canAttack(target);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("CobraTamed", isTamed());
        tag.putBoolean("CobraStaying", isStaying());
        getOwnerUUID().ifPresent(uuid -> tag.putUUID("CobraOwner", uuid));
    }

    /**
     * Missing keys read as false, so old saves load as wild, non-staying cobras.
     */
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setTamed(tag.getBoolean("CobraTamed"));
        setStaying(tag.getBoolean("CobraStaying"));
        if (tag.hasUUID("CobraOwner")) {
            setOwnerUUID(tag.getUUID("CobraOwner"));
        } else {
            setOwnerUUID(null);
        }
        // Enforces that only tamed cobras can be staying, and keeps tamed cobras from despawning.
        if (!isTamed()) {
            setStaying(false);
        }
        if (isTamed()) {
            this.setPersistenceRequired();
        }
    }

    /**
     * Tries up to 10 random spots around the owner and teleports to the first that fits; returns
     * false when none fit, and the caller then paths toward the owner instead.
     */
    private boolean tryTeleportNearOwner(Player owner) {
        BlockPos ownerPos = owner.blockPosition();
        for (int attempt = 0; attempt < 10; attempt++) {
            int targetX = ownerPos.getX() + this.random.nextInt(7) - 3;
            int targetY = ownerPos.getY() + this.random.nextInt(3) - 1;
            int targetZ = ownerPos.getZ() + this.random.nextInt(7) - 3;
            // Offsets run from -3 to 3 on X and Z and -1 to 1 on Y; a spot is skipped when both X
            // and Z are within one block, e.g. dx = 1, dz = -1, so the cobra does not land on the
            // owner.
            if (Math.abs(targetX - ownerPos.getX()) < 2 && Math.abs(targetZ - ownerPos.getZ()) < 2) {
                continue;
            }
            BlockPos targetPos = new BlockPos(targetX, targetY, targetZ);
            // The block under the spot must block motion, so the cobra lands on solid ground.
            if (!this.level().getBlockState(targetPos.below()).blocksMotion()) {
                continue;
            }
            double x = targetX + 0.5D;
            double y = targetY;
            double z = targetZ + 0.5D;
            // Moves the current box by the offset to the block-centred spot and requires it to be
            // free of collisions.
            AABB targetBox = this.getBoundingBox().move(x - this.getX(), y - this.getY(), z - this.getZ());
            if (!this.level().noCollision(this, targetBox)) {
                continue;
            }
            this.teleportTo(x, y, z);
            // Clears velocity, fall distance and the old path so the jump neither causes fall
            // damage nor keeps walking the previous route.
            this.setDeltaMovement(Vec3.ZERO);
            this.fallDistance = 0.0F;
            this.getNavigation().stop();
            return true;
        }
        return false;
    }

    /**
     * Targets whatever last hurt the owner. Each hurt event is handled once: the owner's last-hurt
     * timestamp is remembered when the goal starts, and the goal keeps running only while that
     * timestamp stays the same.
     */
    private class CobraOwnerHurtByTargetGoal extends TargetGoal {
        private LivingEntity attacker;
        private int lastHandledTimestamp;
        private int pendingTimestamp;

        public CobraOwnerHurtByTargetGoal() {
            super(CobraEntity.this, false);
        }

        @Override
        public boolean canUse() {
            if (!CobraEntity.this.isTamed() || CobraEntity.this.isStaying() || CobraEntity.this.isOnFire()) {
                return false;
            }
            Player owner = CobraEntity.this.getOwnerPlayer();
            if (owner == null || !owner.isAlive() || owner.isSpectator()) {
                return false;
            }
            LivingEntity newAttacker = owner.getLastHurtByMob();
            int newTimestamp = owner.getLastHurtByMobTimestamp();
            // Both fields start at 0, so an owner who has never been hurt (timestamp 0) does not
            // trigger the goal.
            if (newTimestamp == this.lastHandledTimestamp || !CobraEntity.this.canAttackForOwner(newAttacker)) {
                return false;
            }
            this.attacker = newAttacker;
            this.pendingTimestamp = newTimestamp;
            return true;
        }

        @Override
        public void start() {
            // targetMob is set before super.start so the base TargetGoal checks follow this
            // attacker.
            this.targetMob = this.attacker;
            CobraEntity.this.setTarget(this.attacker);
            this.lastHandledTimestamp = this.pendingTimestamp;
            super.start();
        }

        /**
         * A newer hit on the owner changes the timestamp and ends this run, so canUse can pick the
         * new attacker.
         */
        @Override
        public boolean canContinueToUse() {
            Player owner = CobraEntity.this.getOwnerPlayer();
            return owner != null
                    && CobraEntity.this.isTamed()
                    && !CobraEntity.this.isStaying()
                    && !CobraEntity.this.isOnFire()
                    && owner.getLastHurtByMobTimestamp() == this.lastHandledTimestamp
                    && super.canContinueToUse();
        }
    }

    /**
     * Mirror of the goal above for the mob the owner last hit, keyed on the owner's last-hurt-mob
     * timestamp.
     */
    private class CobraOwnerHurtTargetGoal extends TargetGoal {
        private LivingEntity ownerTarget;
        private int lastHandledTimestamp;
        private int pendingTimestamp;

        public CobraOwnerHurtTargetGoal() {
            super(CobraEntity.this, false);
        }

        @Override
        public boolean canUse() {
            if (!CobraEntity.this.isTamed() || CobraEntity.this.isStaying() || CobraEntity.this.isOnFire()) {
                return false;
            }
            Player owner = CobraEntity.this.getOwnerPlayer();
            if (owner == null || !owner.isAlive() || owner.isSpectator()) {
                return false;
            }
            // The same once-per-event rule applies: the same timestamp is never acted on twice.
            LivingEntity newTarget = owner.getLastHurtMob();
            int newTimestamp = owner.getLastHurtMobTimestamp();
            if (newTimestamp == this.lastHandledTimestamp || !CobraEntity.this.canAttackForOwner(newTarget)) {
                return false;
            }
            this.ownerTarget = newTarget;
            this.pendingTimestamp = newTimestamp;
            return true;
        }

        @Override
        public void start() {
            this.targetMob = this.ownerTarget;
            CobraEntity.this.setTarget(this.ownerTarget);
            this.lastHandledTimestamp = this.pendingTimestamp;
            super.start();
        }

        @Override
        public boolean canContinueToUse() {
            Player owner = CobraEntity.this.getOwnerPlayer();
            return owner != null
                    && CobraEntity.this.isTamed()
                    && !CobraEntity.this.isStaying()
                    && !CobraEntity.this.isOnFire()
                    && owner.getLastHurtMobTimestamp() == this.lastHandledTimestamp
                    && super.canContinueToUse();
        }
    }

    /**
     * Moves the tamed cobra toward its owner, path-finding every 10 ticks and teleporting when the
     * owner is 40 or more blocks away.
     */
    private class FollowCobraOwnerGoal extends Goal {
        private Player owner;
        private int pathUpdateTimer;

        public FollowCobraOwnerGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (!CobraEntity.this.isTamed()
                    || CobraEntity.this.isStaying()
                    || CobraEntity.this.isLeashed()
                    || CobraEntity.this.isPassenger()
                    || CobraEntity.this.isOnFire()) {
                return false;
            }
            Player foundOwner = CobraEntity.this.getOwnerPlayer();
            if (foundOwner == null || !foundOwner.isAlive() || foundOwner.isSpectator()) {
                return false;
            }
            // Starts only beyond 6 blocks (36 squared) but keeps going until within 3 blocks (9
            // squared), so it does not flicker on and off at one edge.
            if (CobraEntity.this.distanceToSqr(foundOwner) < 36.0D) {
                return false;
            }
            this.owner = foundOwner;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            // Uses the owner stored in canUse, so the goal stops if that player dies, turns
            // spectator or the cobra is told to stay, leashed, mounted or set alight.
            return this.owner != null
                    && this.owner.isAlive()
                    && !this.owner.isSpectator()
                    && CobraEntity.this.isTamed()
                    && !CobraEntity.this.isStaying()
                    && !CobraEntity.this.isLeashed()
                    && !CobraEntity.this.isPassenger()
                    && !CobraEntity.this.isOnFire()
                    && CobraEntity.this.distanceToSqr(this.owner) > 9.0D;
        }

        @Override
        public void start() {
            this.pathUpdateTimer = 0;
        }

        @Override
        public void stop() {
            this.owner = null;
            CobraEntity.this.getNavigation().stop();
        }

        @Override
        public void tick() {
            if (this.owner == null) {
                return;
            }
            CobraEntity.this.getLookControl().setLookAt(this.owner, 10.0F, CobraEntity.this.getMaxHeadXRot());
            // pathUpdateTimer starts at 0 in start, so the first tick drops it to -1 and plans a
            // path at once; after that it re-paths every 10 ticks.
            if (--this.pathUpdateTimer > 0) {
                return;
            }
            this.pathUpdateTimer = 10;
            double distanceSquared = CobraEntity.this.distanceToSqr(this.owner);
            // 40 squared is 1600; if the teleport finds no spot, the code falls through and walks.
            if (distanceSquared >= OWNER_TELEPORT_DISTANCE * OWNER_TELEPORT_DISTANCE && CobraEntity.this.tryTeleportNearOwner(this.owner)) {
                return;
            }
            CobraEntity.this.getNavigation().moveTo(this.owner, 1.20D);
        }
    }


    /**
     * Goal priorities: float, then fire panic, then melee, then owner-follow and tempt (which need
     * tamed and untamed cobras respectively, so they never compete), then stroll and look goals.
     * Target priorities put defending the owner ahead of the cobra's own retaliation and zombie
     * hunting.
     */
    @Override
    protected void registerGoals() {
        super.registerGoals();

        this.goalSelector.addGoal(0, new FloatGoal(this));

        // Panic is driven only by burning, not by ordinary damage, and ends as soon as the fire
        // goes out.
        this.goalSelector.addGoal(1, new PanicGoal(this, FIRE_ESCAPE_SPEED) {
            @Override
            protected boolean shouldPanic() {
                return CobraEntity.this.isOnFire();
            }

            @Override
            public boolean canContinueToUse() {
                return CobraEntity.this.isOnFire() && super.canContinueToUse();
            }
        });

        // The melee goal starts only once the cobra is angry, the prepare window is over and
        // attackCooldown is zero; once running, attackCooldown does not stop it, but fire,
        // staying, loss of anger or a new prepare window do.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false) {
            @Override
            public boolean canUse() {
                return !CobraEntity.this.isOnFire()
                        && !CobraEntity.this.isStaying()
                        && CobraEntity.this.isAngry()
                        && CobraEntity.this.getPrepTimer() <= 0
                        && CobraEntity.this.attackCooldown <= 0
                        && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return !CobraEntity.this.isOnFire()
                        && !CobraEntity.this.isStaying()
                        && CobraEntity.this.isAngry()
                        && CobraEntity.this.getPrepTimer() <= 0
                        && super.canContinueToUse();
            }
        });

        this.goalSelector.addGoal(3, new FollowCobraOwnerGoal());

        // Only wild, calm, unburnt cobras follow a player holding reptile food, the same item that
        // mobInteract uses for taming.
        this.goalSelector.addGoal(3, new TemptGoal(
                this,
                1.15D,
                Ingredient.of(CobraxiteModModItems.REPTILE_FOOD.get()),
                false
        ) {
            @Override
            public boolean canUse() {
                return !CobraEntity.this.isTamed()
                        && !CobraEntity.this.isAngry()
                        && !CobraEntity.this.isOnFire()
                        && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return !CobraEntity.this.isTamed()
                        && !CobraEntity.this.isAngry()
                        && !CobraEntity.this.isOnFire()
                        && super.canContinueToUse();
            }
        });

        // Strolling is blocked while a passive pause is counting down, which gives the idle
        // animations time to play.
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0D, 20) {
            @Override
            public boolean canUse() {
                return !CobraEntity.this.isAngry()
                        && !CobraEntity.this.isStaying()
                        && !CobraEntity.this.isOnFire()
                        && CobraEntity.this.passivePauseTimer <= 0
                        && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return !CobraEntity.this.isAngry()
                        && !CobraEntity.this.isStaying()
                        && !CobraEntity.this.isOnFire()
                        && CobraEntity.this.passivePauseTimer <= 0
                        && super.canContinueToUse();
            }

            // After a calm stroll there is a 40% chance of a 40–80 tick pause before the next one;
            // otherwise the pause is cleared.
            @Override
            public void stop() {
                super.stop();
                if (!CobraEntity.this.isAngry() && !CobraEntity.this.isOnFire()) {
                    if (CobraEntity.this.random.nextFloat() < 0.40F) {
                        CobraEntity.this.passivePauseTimer = 40 + CobraEntity.this.random.nextInt(41);
                    } else {
                        CobraEntity.this.passivePauseTimer = 0;
                    }
                }
            }
        });

        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 10.0F));

        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this) {
            @Override
            public boolean canUse() {
                return !CobraEntity.this.isAngry() && !CobraEntity.this.isOnFire() && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return !CobraEntity.this.isAngry() && !CobraEntity.this.isOnFire() && super.canContinueToUse();
            }
        });


        // Owner-defence goals use custom timestamp logic; HurtByTargetGoal at priority 3 handles
        // hits on the cobra itself.
        this.targetSelector.addGoal(1, new CobraOwnerHurtByTargetGoal());
        this.targetSelector.addGoal(2, new CobraOwnerHurtTargetGoal());
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // The zombie-type targets require line of sight (the true argument).
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, ZombieVillager.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Drowned.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Husk.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, ZombifiedPiglin.class, true));
    }

    /**
     * Server side: counts down all timers, applies the reset rules, derives anger from the target,
     * sets speed and starts the prepare and attack windows. Client side: only updates animations
     * from the synced values.
     */
    @Override
    public void tick() {
        super.tick();

        if (!this.level().isClientSide()) {
            int prep = getPrepTimer();
            int atk = getAttackTimer();

            // Timers fall by one per tick and stop at zero; the prepare and attack timers are
            // synced, so the client sees them shrink too.
            if (prep > 0) setPrepTimer(prep - 1);
            if (atk > 0) setAttackTimer(atk - 1);
            if (this.attackCooldown > 0) this.attackCooldown--;
            if (this.passivePauseTimer > 0) this.passivePauseTimer--;
            if (this.passiveSoundCooldown > 0) this.passiveSoundCooldown--;
            if (this.crawlSoundCooldown > 0) this.crawlSoundCooldown--;

            // A creative, spectator or owning player is never kept as target; all combat state is
            // cleared.
            if (this.getTarget() instanceof Player playerTarget
                    && (playerTarget.isCreative() || playerTarget.isSpectator() || isOwnedBy(playerTarget))) {
                setTarget(null);
                setAngry(false);
                this.prepPlayed = false;
                setPrepTimer(0);
                setAttackTimer(0);
                this.attackCooldown = 0;
                this.getNavigation().stop();
            }

            // A staying, unleashed cobra is held still every tick; a leashed one skips this so the
            // lead can still pull it.
            if (isTamed() && isStaying() && !isLeashed() && !isOnFire()) {
                setTarget(null);
                setAngry(false);
                this.prepPlayed = false;
                setPrepTimer(0);
                setAttackTimer(0);
                this.attackCooldown = 0;
                this.getNavigation().stop();
                this.setDeltaMovement(0.0D, this.getDeltaMovement().y, 0.0D);
            }

            // Burning drops all combat so the panic goal takes over; navigation is left alone so
            // the panic path is kept.
            if (isOnFire()) {
                setTarget(null);
                setAngry(false);
                this.prepPlayed = false;
                setPrepTimer(0);
                setAttackTimer(0);
                this.attackCooldown = 0;
            }

            // During the prepare window horizontal motion is zeroed each tick while vertical
            // motion is kept, so the cobra still falls.
            if (getPrepTimer() > 0 && !isOnFire()) {
                this.setDeltaMovement(0.0D, this.getDeltaMovement().y, 0.0D);
                this.getNavigation().stop();
            }

            boolean angry = isAngry();

            // Gaining a target turns anger on and clears the stroll pause; prepPlayed is reset so
            // the prepare window below starts this same tick.
            if (this.getTarget() != null && !angry) {
                setAngry(true);
                this.prepPlayed = false;
                this.passivePauseTimer = 0;
                angry = true;
            }

            // Losing the target ends anger and cancels any prepare window still running.
            if (this.getTarget() == null && angry) {
                setAngry(false);
                this.prepPlayed = false;
                setPrepTimer(0);
                angry = false;
            }

            double targetSpeed;
            if (isOnFire()) {
                targetSpeed = SPEED_ON_FIRE;
            } else {
                targetSpeed = angry ? SPEED_ANGRY : SPEED_PASSIVE;
            }

            // The base value is written only when it differs from the chosen speed.
            if (this.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue() != targetSpeed) {
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(targetSpeed);
            }

            // Example: a cobra gains a target with both timers at 0, so prep becomes 20 and it
            // stays frozen for 20 ticks before the melee goal may start; prepPlayed stops this
            // from repeating until anger ends.
            if (angry && !this.prepPlayed && getPrepTimer() <= 0 && getAttackTimer() <= 0) {
                this.prepPlayed = true;
                setPrepTimer(TICKS_ATTACK_PREPARE);
            }

            // swingTime 1 means the swing began last tick; the bite animation then starts even if
            // no damage lands, and doHurtTarget skips its own start when this has already run.
            if (this.swinging && this.swingTime == 1 && getAttackTimer() <= 0) {
                setAttackTimer(TICKS_ATTACK);
                this.attackCooldown = TICKS_ATTACK + TICKS_ATTACK_COOLDOWN;
            }

            tickCobraSounds();
        }

        if (this.level().isClientSide()) {
            updateAnimationStates();
        }
    }

    /**
     * Runs after the tick countdowns, so each cooldown has already been reduced this tick.
     */
    private void tickCobraSounds() {
        boolean angryNow = isAngry();
        // Counts as moving only on the ground, with an active path and a real horizontal speed.
        boolean isMoving = this.onGround()
                && this.getNavigation().isInProgress()
                && this.getDeltaMovement().horizontalDistanceSqr() > 0.00001D;

        // The aggressive sound plays once when anger turns on, and pushes the next idle sound back
        // 100 ticks.
        if (angryNow && !this.wasAngryForSound && !isOnFire()) {
            this.playSound(
                    CobraxiteModModSounds.ENTITY_COBRA_AGGRESSIVE.get(),
                    1.0F,
                    0.92F + this.random.nextFloat() * 0.16F
            );
            this.passiveSoundCooldown = 100;
        }

        // Standing still resets the crawl cooldown, so the next movement plays a crawl sound at
        // once; while moving it repeats every 16–22 ticks.
        if (!isMoving) {
            this.crawlSoundCooldown = 0;
        } else if (!isOnFire() && this.crawlSoundCooldown <= 0) {
            this.playSound(
                    CobraxiteModModSounds.ENTITY_COBRA_CRAWL.get(),
                    0.55F,
                    0.95F + this.random.nextFloat() * 0.10F
            );
            this.crawlSoundCooldown = 16 + this.random.nextInt(7);
        }

        // Idle sounds only play when calm, still and unburnt: idle about 55% of the time, tongue
        // 25% and tail 20%, by where one random float falls.
        if (!angryNow && !isMoving && !isOnFire() && this.passiveSoundCooldown <= 0) {
            float soundChoice = this.random.nextFloat();

            if (soundChoice < 0.55F) {
                this.playSound(
                        CobraxiteModModSounds.ENTITY_COBRA_IDLE.get(),
                        0.75F,
                        0.95F + this.random.nextFloat() * 0.10F
                );
            } else if (soundChoice < 0.80F) {
                this.playSound(
                        CobraxiteModModSounds.ENTITY_COBRA_TONGUE.get(),
                        0.65F,
                        0.95F + this.random.nextFloat() * 0.15F
                );
            } else {
                this.playSound(
                        CobraxiteModModSounds.ENTITY_COBRA_TAIL.get(),
                        0.60F,
                        0.95F + this.random.nextFloat() * 0.10F
                );
            }

            // Next idle sound in 120–300 ticks.
            this.passiveSoundCooldown = 120 + this.random.nextInt(181);
        }

        this.wasAngryForSound = angryNow;
    }

    /**
     * Handles two interactions: the owner toggling stay with an empty main hand, and feeding
     * reptile food to a wild cobra. Anything else falls back to the base behaviour.
     */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        // Checking the main hand only keeps the off-hand pass of the same click from toggling the
        // state straight back.
        if (isTamed()
                && isOwnedBy(player)
                && hand == InteractionHand.MAIN_HAND
                && itemStack.isEmpty()) {
            if (!this.level().isClientSide()) {
                boolean newStayingState = !isStaying();
                setStaying(newStayingState);
                this.getNavigation().stop();
                this.passivePauseTimer = 0;

                if (newStayingState) {
                    setTarget(null);
                    setAngry(false);
                    this.prepPlayed = false;
                    setPrepTimer(0);
                    setAttackTimer(0);
                    this.attackCooldown = 0;
                    this.setDeltaMovement(0.0D, this.getDeltaMovement().y, 0.0D);

                    if (this.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(
                                ParticleTypes.SMOKE,
                                this.getX(), this.getY() + 0.5D, this.getZ(),
                                12, 0.35D, 0.25D, 0.35D, 0.02D
                        );
                    }
                } else if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(
                            ParticleTypes.HAPPY_VILLAGER,
                            this.getX(), this.getY() + 0.5D, this.getZ(),
                            12, 0.35D, 0.25D, 0.35D, 0.02D
                    );
                }
            }

            // Both sides report success; state changes and particles happen only on the server.
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }

        // A tamed cobra offered food fails this test and drops through to the base handling.
        if (!isTamed()
                && !isAngry()
                && !isOnFire()
                && itemStack.is(CobraxiteModModItems.REPTILE_FOOD.get())) {
            if (!this.level().isClientSide()) {
                // One food item is used on every attempt, whether or not taming succeeds.
                itemStack.consume(1, player);

                // nextInt(12) == 0 gives a 1-in-12 chance per item; success sets owner and
                // persistence and clears all combat state.
                if (this.random.nextInt(12) == 0) {
                    setTamed(true);
                    setOwnerUUID(player.getUUID());
                    setStaying(false);
                    this.setPersistenceRequired();
                    setTarget(null);
                    setAngry(false);
                    this.prepPlayed = false;
                    setPrepTimer(0);
                    setAttackTimer(0);
                    this.attackCooldown = 0;
                    this.getNavigation().stop();

                    if (this.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(
                                ParticleTypes.HEART,
                                this.getX(), this.getY() + 0.6D, this.getZ(),
                                7, 0.35D, 0.25D, 0.35D, 0.05D
                        );
                    }
                } else if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(
                            ParticleTypes.SMOKE,
                            this.getX(), this.getY() + 0.5D, this.getZ(),
                            7, 0.25D, 0.20D, 0.25D, 0.02D
                    );
                }
            }

            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }

        return super.mobInteract(player, hand);
    }

    /**
     * On a successful server-side hit it plays the bite sound, starts the attack window if tick
     * has not already, and may poison the target.
     */
    @Override
    public boolean doHurtTarget(Entity target) {
        boolean result = super.doHurtTarget(target);

        if (result && !this.level().isClientSide()) {
            this.playSound(
                    CobraxiteModModSounds.ENTITY_COBRA_ATTACK.get(),
                    1.0F,
                    0.95F + this.random.nextFloat() * 0.10F
            );

            if (getAttackTimer() <= 0) {
                setAttackTimer(TICKS_ATTACK);
                this.attackCooldown = TICKS_ATTACK + TICKS_ATTACK_COOLDOWN;
            }

            if (target instanceof LivingEntity living && this.random.nextFloat() < 0.15F) {
                living.addEffect(new MobEffectInstance(MobEffects.POISON, 80, 0));
            }
        }

        return result;
    }

    /**
     * Spreads a player's attack to nearby wild cobras, capping the group at
     * MAX_COBRA_ATTACK_GROUP. Tamed cobras and creative or spectator attackers cause nothing.
     */
    private void alertNearbyCobras(Player attacker) {
        if (isTamed()) {
            return;
        }
        if (attacker.isCreative() || attacker.isSpectator()) {
            return;
        }

        // The box is this cobra's bounds grown by 12 blocks on each side; the list is copied so it
        // can be added to and sorted.
        List<CobraEntity> nearbyCobras = new ArrayList<>(this.level().getEntitiesOfClass(
                CobraEntity.class,
                this.getBoundingBox().inflate(COBRA_ALERT_RADIUS),
                candidate -> candidate.isAlive()
                        && !candidate.isOnFire()
                        && !candidate.isTamed()
        ));

        // The filter drops this cobra if it is no longer alive, e.g. killed by this hit, so it is
        // added back to keep it first in the count.
        if (!nearbyCobras.contains(this)) {
            nearbyCobras.add(this);
        }

        // This cobra first, then the others by distance
        nearbyCobras.sort(Comparator.comparingDouble(candidate ->
                candidate == this ? -1.0D : candidate.distanceToSqr(this)
        ));

        // Example: this cobra plus four idle cobras nearby gives this cobra and the two nearest as
        // the group of 3; the other two are skipped, and if either already targeted the attacker
        // it is called off.
        int attackingCobras = 0;
        for (CobraEntity cobra : nearbyCobras) {
            boolean canJoinGroup = cobra == this
                    || cobra.getTarget() == null
                    || cobra.getTarget() == attacker;

            // Cobras busy with a different target are left alone.
            if (!canJoinGroup || attackingCobras >= MAX_COBRA_ATTACK_GROUP) {
                if (cobra.getTarget() == attacker) {
                    cobra.setTarget(null);
                    // Its running target goals stop too, or HurtByTargetGoal would restore the target.
                    cobra.targetSelector.getAvailableGoals().stream().filter(WrappedGoal::isRunning).forEach(WrappedGoal::stop);
                }
                continue;
            }

            cobra.setTarget(attacker);
            attackingCobras++;
        }
    }


    /**
     * Halves fire damage before the base call. A hit from a creative, spectator or owning player
     * wipes the retaliation memory and combat state; a hit from any other player alerts nearby
     * cobras unless this one is burning.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (source.is(DamageTypeTags.IS_FIRE)) {
            amount *= FIRE_DAMAGE_MULTIPLIER;
        }

        boolean wasHurt = super.hurt(source, amount);

        if (wasHurt && !this.level().isClientSide()
                && source.getEntity() instanceof Player attacker
                && (attacker.isCreative() || attacker.isSpectator() || isOwnedBy(attacker))) {
            // Clearing the last-hurt records stops HurtByTargetGoal from targeting that player
            // later.
            this.setLastHurtByMob(null);
            this.setLastHurtByPlayer(null);
            setTarget(null);
            setAngry(false);
            this.prepPlayed = false;
            setPrepTimer(0);
            setAttackTimer(0);
            this.attackCooldown = 0;
            this.getNavigation().stop();
            // Returns true here because this branch only runs when the base call already reported
            // damage.
            return true;
        }

        if (wasHurt && !this.level().isClientSide() && !isOnFire()
                && source.getEntity() instanceof Player attacker
                && !attacker.isCreative()
                && !attacker.isSpectator()) {
            this.alertNearbyCobras(attacker);
        }
        return wasHurt;
    }

    public boolean canBeLeashed() {
        return true;
    }

    /**
     * Returns false, so the cobra can catch fire, which drives the panic goal and the fire resets
     * in tick.
     */
    public boolean fireImmune() {
        return false;
    }

    /**
     * Immune to damage from being inside blocks, matched by its "inWall" message id; other sources
     * use the normal rules.
     */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        if (source.getMsgId().equals("inWall")) return true;
        return super.isInvulnerableTo(source);
    }

    /**
     * Chooses one animation by priority: attack, then prepare, then walk, then nothing while
     * angry, then a rotating passive mode. Each branch stops the lower-priority states so only one
     * plays.
     */
    private void updateAnimationStates() {
        boolean isWalking       = this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D;
        int prep                = getPrepTimer();
        int atk                 = getAttackTimer();

        // The attack timer wins over the prepare timer when both are above zero.
        if (atk > 0) {
            attackAnimationState.startIfStopped(this.tickCount);
            attackPrepareAnimationState.stop();
            walkAnimationState.stop();
            lookAroundAnimationState.stop();
            idleAnimationState.stop();
            return;
        }
        attackAnimationState.stop();

        if (prep > 0) {
            attackPrepareAnimationState.startIfStopped(this.tickCount);
            walkAnimationState.stop();
            lookAroundAnimationState.stop();
            idleAnimationState.stop();
            return;
        }
        attackPrepareAnimationState.stop();

        if (isWalking) {
            walkAnimationState.startIfStopped(this.tickCount);
            lookAroundAnimationState.stop();
            idleAnimationState.stop();
            return;
        }
        walkAnimationState.stop();

        // An angry but still cobra shows no passive animation.
        if (isAngry()) {
            lookAroundAnimationState.stop();
            idleAnimationState.stop();
            return;
        }

        // The passive timer only counts down on ticks that reach this point, so walking or
        // fighting pauses the current passive mode rather than using it up.
        if (passiveAnimationTimer > 0) {
            passiveAnimationTimer--;
        }
        // Picks a mode from 0–2 that differs from the last one; with -1 as the starting value, any
        // mode can come first.
        if (passiveAnimationTimer <= 0) {
            int previousMode = passiveAnimationMode;
            do {
                passiveAnimationMode = random.nextInt(3);
            } while (passiveAnimationMode == previousMode);

            // Durations: mode 0 (look around) 40–120 ticks, mode 1 (idle) 60–160 ticks, mode 2 (no
            // extra animation) 40–200 ticks.
            switch (passiveAnimationMode) {
                case 0  -> passiveAnimationTimer = 40 + random.nextInt(81);
                case 1  -> passiveAnimationTimer = 60 + random.nextInt(101);
                default -> passiveAnimationTimer = 40 + random.nextInt(161);
            }
        }

        switch (passiveAnimationMode) {
            case 0 -> {
                lookAroundAnimationState.startIfStopped(this.tickCount);
                idleAnimationState.stop();
            }
            case 1 -> {
                idleAnimationState.startIfStopped(this.tickCount);
                lookAroundAnimationState.stop();
            }
            default -> {
                lookAroundAnimationState.stop();
                idleAnimationState.stop();
            }
        }
    }

    /**
     * No footstep sound; movement sound comes from the crawl sound in tickCobraSounds.
     */
    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    /**
     * A flat box 1.2 blocks wide and 0.5 high, starting at the feet position.
     */
    @Override
    protected AABB makeBoundingBox() {
        double x = this.getX();
        double y = this.getY();
        double z = this.getZ();
        return new AABB(x - 0.6D, y, z - 0.6D, x + 0.6D, y + 0.5D, z + 0.6D);
    }

    /**
     * Passengers sit 0.35 blocks lower than the default riding point.
     */
    @Override
    public Vec3 getPassengerRidingPosition(Entity entity) {
        return super.getPassengerRidingPosition(entity).add(0.0D, -0.35F, 0.0D);
    }

    /**
     * Hurt and death sounds use the generic vanilla sounds, looked up in the sound registry by id.
     */
    public SoundEvent getHurtSound(DamageSource damageSource) {
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.hurt"));
    }

    public SoundEvent getDeathSound() {
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.death"));
    }

    /**
     * Sets ground spawning on the motion-blocking, no-leaves heightmap with the standard mob spawn
     * check, and REPLACE overrides any placement already set for this entity type.
     */
    public static void init(RegisterSpawnPlacementsEvent event) {
        event.register(
                CobraxiteModModEntities.COBRA.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mob::checkMobSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }

    /**
     * Attribute defaults: 30 health, 5 attack damage, 16-block follow range and step height 0.6.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        // tick() rewrites this base value whenever the anger or fire state changes.
        builder = builder.add(Attributes.MOVEMENT_SPEED, SPEED_PASSIVE);
        builder = builder.add(Attributes.MAX_HEALTH, 30.0D);
        builder = builder.add(Attributes.ARMOR, 0.0D);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 5.0D);
        builder = builder.add(Attributes.FOLLOW_RANGE, 16.0D);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6D);
        return builder;
    }
}
