package net.mcreator.cobraxitemod.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Handles custom cobraxite fluid sounds with proper splash/swim behavior.
 * - Splash when dropping in from above (like entering water)
 * - Swim sounds while moving inside fluid
 * - Slow ambient loop while submerged
 * - Underwater ambient when fully submerged
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "cobraxite_mod")
public class CobraxiteFluidSoundManager {
	/**
	 * Per-player state keyed by UUID. It is read at the start of each client tick and written back
	 * at the end. Comparing against the previous tick's values is what detects entering, leaving
	 * and dunking.
	 */
	private static final Map<UUID, Boolean> wasInFluid = new HashMap<>();
	private static final Map<UUID, Boolean> wasHeadInFluid = new HashMap<>(); // track if head is submerged
	private static final Map<UUID, Integer> swimCooldown = new HashMap<>();
	private static final Map<UUID, Integer> ambientCooldown = new HashMap<>();
	private static final Map<UUID, Integer> entryCooldown = new HashMap<>(); // prevents spam on quick dips
	private static final Map<UUID, Integer> flowCooldown = new HashMap<>(); // periodic flowing water sound

	/**
	 * Runs once per client tick, after the tick, so every cooldown below counts ticks at 20 per
	 * second.
	 */
	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		// With no local player there is no world to sample, so nothing is read or stored.
		if (player == null)
			return;

		Level level = player.level();
		UUID id = player.getUUID();

		BlockPos posFeet = player.blockPosition();
		BlockPos posHead = posFeet.above();

		boolean feetInFluid = isCobraxite(level, posFeet);
		boolean headInFluid = isCobraxite(level, posHead);
		// The player counts as in the fluid if either the feet block or the block above it holds
		// cobraxite.
		boolean inFluid = feetInFluid || headInFluid;

		boolean wasIn = wasInFluid.getOrDefault(id, false);
		boolean wasHeadIn = wasHeadInFluid.getOrDefault(id, false);
		int swim = swimCooldown.getOrDefault(id, 0);
		int ambient = ambientCooldown.getOrDefault(id, 0);
		int entry = entryCooldown.getOrDefault(id, 0);
		int flow = flowCooldown.getOrDefault(id, 0);

		// Decrement cooldowns
		if (swim > 0)
			swim--;
		if (ambient > 0)
			ambient--;
		if (entry > 0)
			entry--;
		if (flow > 0)
			flow--;

		if (inFluid) {
			// === ENTRY SPLASH ===
			// Triggered when FEET first enter fluid from above (dropping in)
			if (!wasIn && feetInFluid && player.fallDistance > 0.0f) {
				if (player.fallDistance > 2.0f) {
					// Big drop — heavy splash
					level.playLocalSound(posFeet.getX(), posFeet.getY(), posFeet.getZ(), SoundEvents.GENERIC_SPLASH, SoundSource.PLAYERS, 1.0f, 1.0f, false);
				} else {
					// Light entry — small splash
					level.playLocalSound(posFeet.getX(), posFeet.getY(), posFeet.getZ(), SoundEvents.GENERIC_SMALL_FALL, SoundSource.PLAYERS, 0.5f, 1.0f, false);
				}
				ambient = 0; // trigger ambient immediately
			}

			// === UNDERWATER ENTER ===
			if (headInFluid && !wasHeadIn && entry == 0) {
				// A dunk within 20 ticks of the last one plays no enter sound. wasHeadIn is still
				// saved, so that dunk is not played on a later tick.
				level.playLocalSound(posFeet.getX(), posFeet.getY(), posFeet.getZ(), SoundEvents.AMBIENT_UNDERWATER_ENTER, SoundSource.AMBIENT, 1.0f, 1.0f, false);
				entry = 20; // 1 second cooldown on dunks
				// Resetting ambient here lets the loop below start on this same tick, because it
				// is checked after this block.
				ambient = 0;
			}

			// === UNDERWATER EXIT ===
			if (!headInFluid && wasHeadIn) {
				level.playLocalSound(posFeet.getX(), posFeet.getY(), posFeet.getZ(), SoundEvents.AMBIENT_UNDERWATER_EXIT, SoundSource.AMBIENT, 1.0f, 1.0f, false);
			}

			// === UNDERWATER AMBIENT LOOP ===
			// Full underwater sound when head is submerged
			if (headInFluid && ambient == 0) {
				level.playLocalSound(posFeet.getX(), posFeet.getY(), posFeet.getZ(), SoundEvents.AMBIENT_UNDERWATER_LOOP, SoundSource.AMBIENT, 0.5f, 1.0f, false);
				ambient = 80; // ~4 seconds
			}

			// === SWIM / WADE SOUND ===
			// Quiet swim splash while moving through fluid (not requiring above-water)
			if (swim == 0 && player.getDeltaMovement().lengthSqr() > 0.005) {
				// The check compares squared speed, so 0.005 is about 0.07 blocks per tick.
				level.playLocalSound(posFeet.getX(), posFeet.getY(), posFeet.getZ(), SoundEvents.GENERIC_SWIM, SoundSource.PLAYERS, 0.4f, 1.0f, false);
				swim = 15; // fast cooldown for continuous movement
			}
		} else {
			// Not in fluid — play exit sounds if we were in
			if (wasIn && wasHeadIn) {
				// Handles leaving the fluid completely in one tick, which the in-fluid branch
				// above never sees.
				level.playLocalSound(posFeet.getX(), posFeet.getY(), posFeet.getZ(), SoundEvents.AMBIENT_UNDERWATER_EXIT, SoundSource.AMBIENT, 1.0f, 1.0f, false);
			}
			// Clearing these cooldowns lets the next entry play swim and ambient sounds at once.
			swim = 0;
			ambient = 0;
		}

		// === FLOWING WATER SOUND ===
		// Periodic soft flowing water sound near cobraxite flowing water
		if (flow == 0) {
			// Scans a 7×3×7 box around the feet (147 blocks) and stops at the first flowing,
			// non-source cobraxite block. The sound plays at that block. If none is found, flow
			// stays 0 and the scan runs again next tick.
			boolean foundFlowing = false;
			for (int dx = -3; dx <= 3 && !foundFlowing; dx++) {
				for (int dy = -1; dy <= 1 && !foundFlowing; dy++) {
					for (int dz = -3; dz <= 3 && !foundFlowing; dz++) {
						BlockPos nearby = posFeet.offset(dx, dy, dz);
						FluidState fs = level.getFluidState(nearby);
						if (fs.getType().isSame(CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get()) && !fs.isSource()) {
							level.playLocalSound(nearby.getX(), nearby.getY(), nearby.getZ(), SoundEvents.WATER_AMBIENT, SoundSource.BLOCKS, 0.4f, 1.0f, false);
							foundFlowing = true;
							flow = 20; // 1 second cooldown
						}
					}
				}
			}
		}

		// Save state
		wasInFluid.put(id, inFluid);
		wasHeadInFluid.put(id, headInFluid);
		swimCooldown.put(id, swim);
		ambientCooldown.put(id, ambient);
		entryCooldown.put(id, entry);
		flowCooldown.put(id, flow);
	}

	/**
	 * True for the cobraxite fluid block, or for a waterlogged block whose fluid is cobraxite
	 * water.
	 */
	private static boolean isCobraxite(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		// Check for the cobraxite fluid block itself
		if (bs.is(CobraxiteModModBlocks.COBRAXITE_WATER.get())) {
			return true;
		}
		// Check for waterlogged blocks with cobraxite fluid
		if (bs.hasProperty(BlockStateProperties.WATERLOGGED) && bs.getValue(BlockStateProperties.WATERLOGGED)) {
			FluidState fs = level.getFluidState(pos);
			return fs.getType().isSame(CobraxiteModModFluids.COBRAXITE_WATER.get());
		}
		return false;
	}
}
