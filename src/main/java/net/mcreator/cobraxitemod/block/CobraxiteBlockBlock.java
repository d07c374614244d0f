/*
 * A metal-sounding block, hardness 15 and blast resistance 20, that lets no light through.
 */
package net.mcreator.cobraxitemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CobraxiteBlockBlock extends Block {
	public CobraxiteBlockBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.METAL).strength(15f, 20f));
	}

	@Override
	public int getLightBlock(BlockState state) {
		// 15 is the full light reduction, which blocks light completely.
		return 15;
	}
}
