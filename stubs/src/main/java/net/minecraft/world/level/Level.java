// Stand-in for Minecraft's level: a map of positions to block states, entities, time, and the sounds and particles it produced.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace("the_nether"));
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	protected final Map<Long, BlockState> blocks;
	protected final List<Entity> entities = new ArrayList<>();
	protected final RegistryAccess registryAccess;
	protected long gameTime;
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<SentParticle> particles = new ArrayList<>();
	public final List<GameEvent> gameEvents = new ArrayList<>();

	protected Level(boolean isClientSide, Map<Long, BlockState> blocks, RegistryAccess registryAccess) {
		this.isClientSide = isClientSide;
		this.blocks = blocks;
		this.registryAccess = registryAccess;
	}

	protected Level(boolean isClientSide, RegistryAccess registryAccess) {
		this(isClientSide, new HashMap<>(), registryAccess);
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public long getGameTime() {
		return gameTime;
	}

	public RandomSource getRandom() {
		return random;
	}

	/**
	 * Both heights are fixed at the overworld's -64 and 320 for every level in this stub, while
	 * Minecraft reads them from the dimension type.
	 */
	public int getMinBuildHeight() {
		return -64;
	}

	public int getMaxBuildHeight() {
		return 320;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos.asLong(), Blocks.AIR.defaultBlockState());
	}

	@Override
	public FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored in this stub: there are no neighbour updates, no client sync and
		// no onRemove for the old state, and positions outside the build range are stored, where
		// Minecraft returns false.
		BlockState old = getBlockState(pos);
		if (old.equals(state))
			return false;
		if (state.isAir())
			blocks.remove(pos.asLong());
		else
			blocks.put(pos.asLong(), state);
		if (!isClientSide)
			state.getBlock().onPlace(state, this, pos, old, false);
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL);
	}

	/**
	 * Both scheduleTick overloads are empty in this class, so nothing runs later, while Minecraft
	 * queues the tick for the given delay.
	 */
	@Override
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
	}

	public void scheduleTick(BlockPos pos, Block block, int delay) {
	}

	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public void neighborChanged(BlockPos pos, Block neighborBlock, BlockPos fromPos) {
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		return true;
	}

	public List<Entity> getEntities(@Nullable Entity except, AABB box) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities)
			if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box))
				found.add(entity);
		return found;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : getEntities(null, box))
			if (type.isInstance(entity) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> true);
	}

	/** Host side: the block map, shared with the single-player client's level. */
	public Map<Long, BlockState> blockMap() {
		return blocks;
	}

	public List<Entity> getAllEntities() {
		return entities;
	}

	public abstract List<? extends Player> players();

	@Nullable
	public Player getPlayerByUUID(UUID uuid) {
		for (Player player : players())
			if (player.getUUID().equals(uuid))
				return player;
		return null;
	}

	/** True when no full block stops the box (the stand-in's one collision shape). */
	public boolean noCollision(@Nullable Entity entity, AABB box) {
		// The entity argument is ignored in this stub: no entity collisions or world border are
		// checked, as Minecraft does.
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
					if (getBlockState(new BlockPos(x, y, z)).blocksMotion())
						return false;
		return true;
	}

	/** Steps along the ray and stops at the first block the context counts (COLLIDER: blocks that stop movement; OUTLINE: any non-air block that is not only fluid). */
	public BlockHitResult clip(ClipContext context) {
		Vec3 delta = context.to.subtract(context.from);
		// Sampling 32 points per block can step diagonally past a cell that the ray only grazes at
		// an edge, while Minecraft's exact grid walk would test that cell.
		int steps = Math.max(1, (int) Math.ceil(delta.length() * 32));
		// The start cell is never tested in this stub, so a ray that starts inside a block passes
		// out of it, while Minecraft tests that cell first.
		BlockPos previous = BlockPos.containing(context.from);
		for (int i = 1; i <= steps; i++) {
			BlockPos pos = BlockPos.containing(context.from.add(delta.scale((double) i / steps)));
			if (pos.equals(previous))
				continue;
			BlockState state = getBlockState(pos);
			FluidState fluid = getFluidState(pos);
			boolean solid = context.block == ClipContext.Block.COLLIDER ? state.blocksMotion() : !state.isAir() && !state.getBlock().properties().liquid;
			boolean fluidHit = context.fluid == ClipContext.Fluid.ANY && !fluid.isEmpty() || context.fluid == ClipContext.Fluid.SOURCE_ONLY && fluid.isSource();
			if (solid || fluidHit) {
				Direction face = faceBetween(previous, pos, delta);
				return new BlockHitResult(facePoint(context.from, delta, pos, face), face, pos, false);
			}
			previous = pos;
		}
		// A miss always faces UP in this stub, while Minecraft gives the direction nearest the
		// reversed ray.
		return BlockHitResult.miss(context.to, Direction.UP, BlockPos.containing(context.to));
	}

	private static Direction faceBetween(BlockPos from, BlockPos to, Vec3 delta) {
		if (from.getY() != to.getY())
			return to.getY() > from.getY() ? Direction.DOWN : Direction.UP;
		if (from.getX() != to.getX())
			return to.getX() > from.getX() ? Direction.WEST : Direction.EAST;
		return to.getZ() > from.getZ() ? Direction.NORTH : Direction.SOUTH;
	}

	/** Where the ray crosses the hit face's plane. */
	private static Vec3 facePoint(Vec3 from, Vec3 delta, BlockPos pos, Direction face) {
		double plane, start, step;
		switch (face.getAxis()) {
			case X -> { plane = pos.getX() + (face == Direction.EAST ? 1 : 0); start = from.x; step = delta.x; }
			case Y -> { plane = pos.getY() + (face == Direction.UP ? 1 : 0); start = from.y; step = delta.y; }
			default -> { plane = pos.getZ() + (face == Direction.SOUTH ? 1 : 0); start = from.z; step = delta.z; }
		}
		double t = step == 0 ? 0 : Math.max(0, Math.min(1, (plane - start) / step));
		return from.add(delta.scale(t));
	}

	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(sound, x, y, z, source));
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add(new PlayedSound(sound, x, y, z, source));
	}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(new SentParticle(particle, x, y, z, 1));
	}

	public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, Vec3 position) {
		gameEvents.add(event.value());
	}

	public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		return explode(source, null, null, x, y, z, radius, false, interaction, true, ParticleTypes.EXPLOSION, ParticleTypes.EXPLOSION_EMITTER, Holder.direct(SoundEvents.GENERIC_EXPLODE));
	}

	/** Entities within twice the radius are hurt and pushed away, less with distance; unless NONE, non-air blocks within the radius are removed. */
	public Explosion explode(@Nullable Entity source, @Nullable DamageSource damageSource, @Nullable Object damageCalculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction, boolean spawnParticles, ParticleOptions smallParticle, ParticleOptions largeParticle, Holder<SoundEvent> sound) {
		Vec3 centre = new Vec3(x, y, z);
		Entity owner = source instanceof net.minecraft.world.entity.TraceableEntity traceable ? traceable.getOwner() : source;
		DamageSource damage = damageSource != null ? damageSource : new DamageSource(DamageTypes.EXPLOSION, source, owner);
		double reach = radius * 2.0;
		for (Entity entity : getEntities(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
			double distance = Math.sqrt(entity.position().distanceToSqr(centre)) / reach;
			if (distance > 1.0)
				continue;
			Vec3 away = entity.position().subtract(centre).normalize();
			// Impact here ignores how much of the entity the blast can see and any knockback
			// resistance, while Minecraft applies both.
			double impact = 1.0 - distance;
			entity.hurt(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
			entity.setDeltaMovement(entity.getDeltaMovement().add(away.scale(impact)));
		}
		// Every non-air block in the sphere is removed in this stub, with no blast resistance,
		// drops, fire or mob-griefing rule, unlike Minecraft's ray-traced blast.
		if (interaction != ExplosionInteraction.NONE) {
			int r = (int) Math.ceil(radius);
			BlockPos base = BlockPos.containing(x, y, z);
			for (int dx = -r; dx <= r; dx++)
				for (int dy = -r; dy <= r; dy++)
					for (int dz = -r; dz <= r; dz++) {
						BlockPos pos = base.offset(dx, dy, dz);
						if (dx * dx + dy * dy + dz * dz <= radius * radius && !getBlockState(pos).isAir())
							setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
					}
		}
		if (spawnParticles)
			particles.add(new SentParticle(radius >= 2.0F ? largeParticle : smallParticle, x, y, z, 1));
		playSound(null, x, y, z, sound.value(), SoundSource.BLOCKS, 4.0F, 1.0F);
		return new Explosion(source, x, y, z, radius);
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	public record PlayedSound(SoundEvent sound, double x, double y, double z, SoundSource source) {
	}

	public record SentParticle(ParticleOptions type, double x, double y, double z, int count) {
	}
}
