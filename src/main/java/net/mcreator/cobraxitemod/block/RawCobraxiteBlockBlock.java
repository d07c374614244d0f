/*
 * Defines a block with metal sounds, hardness 20 and explosion resistance 25, all of them set in
 * the constructor.
 */
package net.mcreator.cobraxitemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RawCobraxiteBlockBlock extends Block {
	public RawCobraxiteBlockBlock() {
		super(BlockBehaviour.Properties.of()
				.sound(SoundType.METAL)
				.strength(20f, 25));
	}
}
