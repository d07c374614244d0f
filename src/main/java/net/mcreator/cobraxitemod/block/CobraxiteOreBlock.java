/*
 * A plain block with stone sounds whose hardness and explosion resistance are both 3, so it mines
 * slower than the cave block.
 */
package net.mcreator.cobraxitemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CobraxiteOreBlock extends Block {
	public CobraxiteOreBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.STONE).strength(3f, 3f));
	}
}
