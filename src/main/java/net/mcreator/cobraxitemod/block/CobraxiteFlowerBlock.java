/*
 * A flower block that plays grass sounds; everything else comes from FlowerBlock and the
 * properties passed in.
 */
package net.mcreator.cobraxitemod.block;

import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CobraxiteFlowerBlock extends FlowerBlock {
	public CobraxiteFlowerBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GRASS));
	}
}
