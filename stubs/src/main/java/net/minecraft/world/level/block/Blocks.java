// Stand-in for Minecraft's vanilla blocks (those the mod and its jobs meet).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().noCollission().replaceable()));
	public static final Block STONE = register("stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6F)));
	public static final Block DEEPSLATE = register("deepslate", new Block(Properties.of().requiresCorrectToolForDrops().strength(3F, 6F)));
	public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().strength(0.2F)));
	public static final Block STONE_SLAB = register("stone_slab", new SlabBlock(Properties.of().strength(2F, 6F)));
	/**
	 * No friction is set in this stub, while Minecraft gives the slime block a friction of 0.8 in
	 * place of the default.
	 */
	public static final Block SLIME_BLOCK = register("slime_block", new Block(Properties.of().sound(SoundType.SLIME_BLOCK)));
	/**
	 * Minecraft's fire also breaks instantly and gives light level 15, which this stub does not
	 * set.
	 */
	public static final Block FIRE = register("fire", new FireBlock(Properties.of().noCollission().replaceable()));
	public static final Block DISPENSER = register("dispenser", new DispenserBlock(Properties.of().strength(3.5F)));
	public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable().noCollission().strength(100F).liquid()));
	public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().noCollission().strength(100F).liquid()));

	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
	}
}
