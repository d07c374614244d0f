// Stand-in for Minecraft's fire block: once placed it ticks every 30 to 39 ticks and may catch each neighbour by its flammability, which burns it away.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends Block {
	public FireBlock(Properties properties) {
		super(properties);
	}

	@Override
	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		if (!oldState.is(this))
			level.scheduleTick(pos, this, 30 + level.random.nextInt(10));
	}

	/** Each neighbour, by the face turned to the fire, catches with flammability in 300 (250 above and below). */
	@Override
	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		level.scheduleTick(pos, this, 30 + random.nextInt(10));
		for (Direction face : Direction.values()) {
			BlockPos neighbour = pos.offset(-face.getStepX(), -face.getStepY(), -face.getStepZ());
			BlockState target = level.getBlockState(neighbour);
			if (random.nextInt(face.getAxis() == Direction.Axis.Y ? 250 : 300) < target.getBlock().getFlammability(target, level, neighbour, face)) {
				target.onCaughtFire(level, neighbour, face, null);
				level.removeBlock(neighbour, false);
			}
		}
	}
}
