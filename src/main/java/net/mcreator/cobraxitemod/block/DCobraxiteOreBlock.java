/*
 * A plain block with stone sounds; hardness 4.5 makes it slower to mine than the ore's 3, while
 * explosion resistance stays at 3.
 */
package net.mcreator.cobraxitemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The deepslate form of the Cobraxite ore.
 */
public class DCobraxiteOreBlock extends Block {
	public DCobraxiteOreBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.STONE).strength(4.5f, 3f));
	}
}
