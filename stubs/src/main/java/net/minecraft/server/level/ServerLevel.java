// Stand-in for Minecraft's server level: scheduled fluid ticks, entity ticking with tick events, particles sent, saved data and blocks kept in the world folder.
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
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

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path folder) {
		super(false, server.registryAccess());
		this.server = server;
		this.dimension = dimension;
		this.dataStorage = new DimensionDataStorage(folder.resolve("data"), server.registryAccess());
		this.blocksFile = folder.resolve("blocks.dat");
		if (Files.exists(blocksFile))
			try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(blocksFile))) {
				@SuppressWarnings("unchecked")
				Map<Long, String> saved = (Map<Long, String>) in.readObject();
				saved.forEach((pos, state) -> blocks.put(pos, readState(state)));
			} catch (IOException | ClassNotFoundException e) {
				throw new IllegalStateException("cannot read " + blocksFile, e);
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
		scheduledTicks.add(new ScheduledTick(pos.immutable(), fluid, gameTime + delay));
	}

	public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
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
		for (ScheduledTick tick : due) {
			FluidState state = getFluidState(tick.pos());
			if (state.getType() == tick.fluid() && tick.fluid() instanceof net.minecraft.world.level.material.FlowingFluid flowing)
				flowing.tick(this, tick.pos(), state);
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
		try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(blocksFile))) {
			out.writeObject(saved);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private record ScheduledTick(BlockPos pos, Fluid fluid, long time) {
	}
}
