package net.mcreator.cobraxitemod.procedures;

import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Server-side: turns lava next to cobraxite fluid into deepslate.
 */
@EventBusSubscriber(modid = "cobraxite_mod")
public class CobraxiteWaterLavaInteraction {
    
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// Check for water/lava interactions every 5 ticks for performance
		ServerLevel level = event.getServer().overworld();
		// Runs on every fifth overworld game tick, and only players in the overworld are scanned.
		if (level.getGameTime() % 5 != 0) return;
		
		// For each player, check nearby cobraxite blocks
		for (ServerPlayer player : level.players()) {
			BlockPos playerPos = player.blockPosition();
			int range = 24;
			
			// Each player gets a 49×49×17 box, which is 40,817 positions, each with up to six
			// neighbour lookups.
			for (int x = -range; x <= range; x++) {
				for (int z = -range; z <= range; z++) {
					for (int y = -8; y <= 8; y++) {
						BlockPos checkPos = playerPos.offset(x, y, z);
						FluidState fs = level.getFluidState(checkPos);
						
						// Check if there's cobraxite fluid
						boolean isCobraxite = fs.getType().isSame(CobraxiteModModFluids.COBRAXITE_WATER.get()) || fs.getType().isSame(CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get());
						
						if (isCobraxite) {
							// Check for adjacent lava
							for (Direction dir : Direction.values()) {
								BlockPos neighborPos = checkPos.relative(dir);
								FluidState neighborFluid = level.getFluidState(neighborPos);
								
								if (neighborFluid.getType() == Fluids.LAVA || neighborFluid.getType() == Fluids.FLOWING_LAVA) {
									// Convert lava to deepslate
									BlockState replacement = Blocks.DEEPSLATE.defaultBlockState();
									// UPDATE_ALL updates neighbouring blocks and sends the change to
									// clients. Once replaced, the block is no longer lava, so it
									// converts only once.
									level.setBlock(neighborPos, replacement, Block.UPDATE_ALL);
									
									// Play a brief sizzle sound
									level.playSound(null, neighborPos, SoundEvents.FIRE_EXTINGUISH, net.minecraft.sounds.SoundSource.BLOCKS, 0.7f, 1.6f);
								}
							}
						}
					}
				}
			}
		}
	}
}
