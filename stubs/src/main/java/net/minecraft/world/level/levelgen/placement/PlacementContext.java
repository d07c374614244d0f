// Stand-in for Minecraft's placement context over a generating level.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class PlacementContext {
	private final Level level;

	public PlacementContext(Level level) {
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}

	public BlockState getBlockState(BlockPos pos) {
		return level.getBlockState(pos);
	}

	/** One above the highest non-air block of the column (the plain world-surface height map). */
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = level.getMaxBuildHeight() - 1; y >= level.getMinBuildHeight(); y--)
			if (!level.getBlockState(new BlockPos(x, y, z)).isAir())
				return y + 1;
		return level.getMinBuildHeight();
	}
}
