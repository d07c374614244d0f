// Stand-in for Minecraft's GrassBlock (only its type is read by the mod).
package net.minecraft.world.level.block;

public class GrassBlock extends Block {
	public GrassBlock(Properties properties) {
		super(properties);
	}
}
