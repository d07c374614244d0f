// Stand-in for Minecraft's fluid renderer: draws a top quad of the fluid it is given and records what it drew where.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlockRenderer {
	public final List<Drawn> drawn = new ArrayList<>();

	public void tesselate(BlockAndTintGetter level, BlockPos pos, VertexConsumer consumer, BlockState blockState, FluidState fluidState) {
		drawn.add(new Drawn(pos.immutable(), fluidState));
		float top = fluidState.getAmount() / 9.0F;
		for (float[] corner : new float[][]{{0, 0}, {0, 1}, {1, 1}, {1, 0}})
			consumer.addVertex(pos.getX() + corner[0], pos.getY() + top, pos.getZ() + corner[1]);
	}

	public record Drawn(BlockPos pos, FluidState fluidState) {
	}
}
