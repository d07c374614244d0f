/*
 * Sets up the mod. The constructor attaches every content registry and the network registration to
 * the mod event bus, and a static queue lets code run work a given number of server ticks later.
 * queueServerWork appends an entry, and tick, called after each server tick, counts every entry
 * down by one and runs each one that reaches zero or less.
 */
package net.mcreator.cobraxitemod;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluidTypes;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.init.CobraxiteModModSounds;
import net.mcreator.cobraxitemod.init.CobraxiteModModTabs;
import net.mcreator.cobraxitemod.network.CobraxiteModNetwork;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("cobraxite_mod")
@EventBusSubscriber(modid = "cobraxite_mod")
public class CobraxiteModMod {
	public static final Logger LOGGER = LogManager.getLogger(CobraxiteModMod.class);
	public static final String MODID = "cobraxite_mod";
	private static final List<QueuedWork> WORK_QUEUE = new ArrayList<>();

	public CobraxiteModMod(IEventBus modEventBus) {
		CobraxiteModModSounds.REGISTRY.register(modEventBus);
		CobraxiteModModBlocks.REGISTRY.register(modEventBus);
		CobraxiteModModItems.REGISTRY.register(modEventBus);
		CobraxiteModModEntities.REGISTRY.register(modEventBus);
		CobraxiteModModTabs.REGISTRY.register(modEventBus);
		CobraxiteModModFluids.REGISTRY.register(modEventBus);
		CobraxiteModModFluidTypes.REGISTRY.register(modEventBus);
		modEventBus.addListener(CobraxiteModNetwork::register);
	}

	/**
	 * Runs the action on the server thread once the given number of server ticks has passed.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		WORK_QUEUE.add(new QueuedWork(action, tick));
	}

	@SubscribeEvent
	public static void tick(ServerTickEvent.Post event) {
		// Due entries are gathered first and removed before any of them runs, because removing
		// from the list while looping over it would throw ConcurrentModificationException. Work
		// that an action queues while it runs is added after this pass, so it is first counted on
		// the next tick.
		List<QueuedWork> due = new ArrayList<>();
		for (QueuedWork work : WORK_QUEUE) {
			work.ticksLeft--;
			// A delay of 3 reaches 0 on the third tick and runs then; a delay of 0 or below goes
			// negative and runs after the very next tick.
			if (work.ticksLeft <= 0)
				due.add(work);
		}
		WORK_QUEUE.removeAll(due);
		due.forEach(work -> work.action.run());
	}

	private static final class QueuedWork {
		private final Runnable action;
		private int ticksLeft;

		private QueuedWork(Runnable action, int ticksLeft) {
			this.action = action;
			this.ticksLeft = ticksLeft;
		}
	}
}
