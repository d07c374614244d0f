/*
 * A plain item that only passes its given properties to Item.
 */
package net.mcreator.cobraxitemod.item;

import net.minecraft.world.item.Item;

public class CobraxiteingotItem extends Item {
	public CobraxiteingotItem(Item.Properties properties) {
		super(properties);
	}
}
