// Stand-in for Minecraft's block tags the tools name (the vanilla blocks here that need a pickaxe are in its tag).
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = new TagKey<>(ResourceLocation.withDefaultNamespace("mineable/pickaxe"), () -> Set.of(Blocks.STONE, Blocks.DEEPSLATE));
	public static final TagKey<Block> MINEABLE_WITH_AXE = new TagKey<>(ResourceLocation.withDefaultNamespace("mineable/axe"), Set::of);
	public static final TagKey<Block> MINEABLE_WITH_SHOVEL = new TagKey<>(ResourceLocation.withDefaultNamespace("mineable/shovel"), Set::of);
	public static final TagKey<Block> MINEABLE_WITH_HOE = new TagKey<>(ResourceLocation.withDefaultNamespace("mineable/hoe"), Set::of);
}
