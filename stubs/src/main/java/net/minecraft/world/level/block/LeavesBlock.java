// Stand-in for Minecraft's leaves (waterloggable, untinted by the mod).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LeavesBlock extends Block implements SimpleWaterloggedBlock {
	public LeavesBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Only waterlogged here; Minecraft's leaves also carry distance and persistent properties.
		builder.add(BlockStateProperties.WATERLOGGED);
	}
}
