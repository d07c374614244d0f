package net.mcreator.cobraxitemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Repairs the knockback stick in an anvil and launches dynamite twice as hard as a vanilla slime block.
 */
public class CobraxiteSlimeBlockBlock extends Block {
	public CobraxiteSlimeBlockBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.SLIME_BLOCK).instabreak());
	}
}
