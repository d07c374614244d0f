/*
 * A plain item that only hands its given properties to Item.
 */
package net.mcreator.cobraxitemod.item;

import net.minecraft.world.item.Item;

public class FragmentdecobraxiteItem extends Item {
	public FragmentdecobraxiteItem(Item.Properties properties) {
		super(properties);
	}
}
