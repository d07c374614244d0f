/*
 * A plain item that only passes the given properties on to Item.
 */
package net.mcreator.cobraxitemod.item;

import net.minecraft.world.item.Item;

public class RawCobraxiteItem extends Item {
	public RawCobraxiteItem(Item.Properties properties) {
		super(properties);
	}
}
