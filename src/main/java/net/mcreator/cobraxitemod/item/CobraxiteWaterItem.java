/*
 * Places and picks up the Cobraxite source fluid through vanilla bucket behaviour, one per stack;
 * the fluid must be registered before the bucket is built.
 */
package net.mcreator.cobraxitemod.item;

import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;

/**
 * The bucket of Cobraxite water.
 */
public class CobraxiteWaterItem extends BucketItem {
	public CobraxiteWaterItem(Item.Properties properties) {
		super(CobraxiteModModFluids.COBRAXITE_WATER.get(), properties.stacksTo(1));
	}
}
