// Stand-in for NeoForge's deferred block holder.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> implements ItemLike {
	protected DeferredBlock(Registry<Block> registry, ResourceKey<Block> key) {
		super(registry, key);
	}

	@Override
	public Item asItem() {
		return get().asItem();
	}
}
