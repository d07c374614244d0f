// Stand-in for Minecraft's flower: a plant without collision.
package net.minecraft.world.level.block;

public class FlowerBlock extends Block {
	public FlowerBlock(Properties properties) {
		super(properties.noCollission().instabreak());
	}
}
