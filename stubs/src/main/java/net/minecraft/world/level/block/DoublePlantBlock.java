// Stand-in for Minecraft's DoublePlantBlock (only its type is read by the mod).
package net.minecraft.world.level.block;

public class DoublePlantBlock extends Block {
	public DoublePlantBlock(Properties properties) {
		super(properties);
	}
}
