/*
 * At client startup, registers one block tint handler for every registered block whose states
 * include WATERLOGGED, except leaves, grass, double plants and tall grass. The handler tints a
 * block only when it is waterlogged and its position is in the client cobraxite cache. Otherwise
 * it returns -1, which leaves the texture untinted.
 */
package net.mcreator.cobraxitemod.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CobraxiteWaterloggedColorHandler {

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        List<Block> waterloggableBlocks = new ArrayList<>();
        for (Block block : BuiltInRegistries.BLOCK) {
            if (block.getStateDefinition().getProperties().contains(BlockStateProperties.WATERLOGGED)) {
                if (block instanceof LeavesBlock || block instanceof GrassBlock
                        || block instanceof DoublePlantBlock || block instanceof TallGrassBlock) continue;
                waterloggableBlocks.add(block);
            }
        }

        if (waterloggableBlocks.isEmpty()) return;

        BlockColor colorHandler = (state, level, pos, tintIndex) -> {
            // Without a level and a position there is no cache entry to look up, so the block
            // stays untinted.
            if (level == null || pos == null) return -1;

            // Both property checks come before the cache lookup, so a cached position holding a
            // dry block still renders untinted.
            if (!state.hasProperty(BlockStateProperties.WATERLOGGED)) return -1;

            if (!state.getValue(BlockStateProperties.WATERLOGGED)) return -1;

            if (CobraxiteWaterloggedClientCache.contains(pos.immutable())) {
                // The same colour is returned for every tintIndex, so every tinted face of the
                // model takes it.
                return 0x00E5CC;
            }

            return -1;
        };

        event.register(colorHandler, waterloggableBlocks.toArray(new Block[0]));
    }
}
