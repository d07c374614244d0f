// Stand-in for Minecraft's server level: scheduled fluid and block ticks, entity ticking with tick events, particles sent, saved data, blocks and entities kept in the world folder.
package net.minecraft.server.level;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	private final DimensionDataStorage dataStorage;
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final Path blocksFile;
	private final Path entitiesFile;

	@SuppressWarnings("unchecked")
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path folder) {
		super(false, server.registryAccess());
		this.server = server;
		this.dimension = dimension;
		this.dataStorage = new DimensionDataStorage(folder.resolve("data"), server.registryAccess());
		this.blocksFile = folder.resolve("blocks.dat");
		this.entitiesFile = folder.resolve("entities.dat");
		if (Files.exists(blocksFile))
			((Map<Long, String>) read(blocksFile)).forEach((pos, state) -> blocks.put(pos, readState(state)));
		if (Files.exists(entitiesFile))
			for (CompoundTag tag : (List<CompoundTag>) read(entitiesFile)) {
				Entity entity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id"))).create(this);
				entity.load(tag);
				entities.add(entity);
			}
	}

	private static Object read(Path file) {
		try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("cannot read " + file, e);
		}
	}

	private static void write(Path file, Object saved) {
		try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
			out.writeObject(saved);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A state as "ns:id" then "name=value" per property, separated by spaces. */
	private static String writeState(BlockState state) {
		StringBuilder text = new StringBuilder(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
		state.getValues().forEach((property, value) -> text.append(' ').append(property.getName()).append('=').append(value));
		return text.toString();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static BlockState readState(String text) {
		String[] parts = text.split(" ");
		BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(parts[0])).defaultBlockState();
		for (int i = 1; i < parts.length; i++) {
			String[] pair = parts[i].split("=");
			for (Property property : state.getValues().keySet())
				if (property.getName().equals(pair[0]))
					for (Object value : property.getPossibleValues())
						if (value.toString().equals(pair[1]))
							state = state.setValue(property, (Comparable) value);
		}
		return state;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : entities)
			if (entity instanceof ServerPlayer player && !player.isRemoved())
				players.add(player);
		return players;
	}

	@Override
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
		// Duplicates are kept here; Minecraft drops a tick already scheduled for the same position
		// and type.
		scheduledTicks.add(new ScheduledTick(pos.immutable(), fluid, gameTime + delay));
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
	}

	public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only records the particle and returns count, ignoring spread and speed, unlike
		// Minecraft, which sends packets to nearby players and returns how many got them.
		particles.add(new SentParticle(type, x, y, z, count));
		return count;
	}

	public void tick() {
		gameTime++;
		List<ScheduledTick> due = new ArrayList<>();
		for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext();) {
			ScheduledTick tick = it.next();
			if (tick.time() <= gameTime) {
				due.add(tick);
				it.remove();
			}
		}
		// Due ticks run in scheduling order with blocks and fluids mixed; Minecraft runs all due
		// block ticks before fluid ticks.
		for (ScheduledTick tick : due) {
			FluidState state = getFluidState(tick.pos());
			if (state.getType() == tick.type() && tick.type() instanceof net.minecraft.world.level.material.FlowingFluid flowing)
				flowing.tick(this, tick.pos(), state);
			else if (tick.type() instanceof Block block && getBlockState(tick.pos()).is(block))
				block.tick(getBlockState(tick.pos()), this, tick.pos(), random);
		}
		tickEntities();
	}

	protected void tickEntities() {
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.isRemoved())
				continue;
			if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
				entity.tick();
				NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
			}
		}
		entities.removeIf(Entity::isRemoved);
	}

	public void save() {
		dataStorage.save();
		Map<Long, String> saved = new HashMap<>();
		blocks.forEach((pos, state) -> saved.put(pos, writeState(state)));
		write(blocksFile, saved);
		// Players are kept by the player list, the rest with their type id, as chunks keep them.
		List<CompoundTag> savedEntities = new ArrayList<>();
		for (Entity entity : entities)
			if (!(entity instanceof Player) && !entity.isRemoved()) {
				CompoundTag tag = entity.saveWithoutId(new CompoundTag());
				tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString());
				savedEntities.add(tag);
			}
		write(entitiesFile, savedEntities);
	}

	/** A fluid or block tick due at the given game time. */
	private record ScheduledTick(BlockPos pos, Object type, long time) {
	}
}
