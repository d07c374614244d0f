// Stand-in for Minecraft's TallGrassBlock (only its type is read by the mod).
package net.minecraft.world.level.block;

public class TallGrassBlock extends Block {
	public TallGrassBlock(Properties properties) {
		super(properties);
	}
}
