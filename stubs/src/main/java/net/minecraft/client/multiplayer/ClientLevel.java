// Stand-in for Minecraft's client level: the blocks the client sees and the client copies of server entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ClientLevel extends Level {
	private final Map<Integer, Entity> copies = new HashMap<>();

	/** The single-player client sees the integrated server's blocks. */
	public ClientLevel(Map<Long, BlockState> blocks, RegistryAccess registryAccess) {
		super(true, blocks, registryAccess);
	}

	@Override
	public List<Player> players() {
		Player player = Minecraft.getInstance().player;
		return player == null ? List.of() : List.of(player);
	}

	/** The client copy of a server entity, created on first sight. */
	public Entity getCopy(Entity serverEntity) {
		return copies.get(serverEntity.getId());
	}

	/** Tracks the server level's entities: copies position, motion and synced data, then ticks each copy with its tick events. */
	public void tick(Level server) {
		gameTime = server.getGameTime();
		for (Entity source : server.getAllEntities()) {
			if (source instanceof Player)
				continue;
			Entity copy = copies.computeIfAbsent(source.getId(), id -> source.getType().create(this));
			if (copy == null)
				continue;
			copy.setPos(source.getX(), source.getY(), source.getZ());
			copy.setDeltaMovement(source.getDeltaMovement());
			copy.setYRot(source.getYRot());
			copy.getEntityData().copyFrom(source.getEntityData());
			if (!entities.contains(copy))
				entities.add(copy);
		}
		copies.values().removeIf(copy -> server.getAllEntities().stream().noneMatch(s -> copies.get(s.getId()) == copy));
		entities.retainAll(copies.values());
		for (Entity entity : new ArrayList<>(entities))
			if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
				entity.tick();
				NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
			}
	}
}
