/*
 * A plain fire-resistant item with no behaviour beyond these properties.
 */
package net.mcreator.cobraxitemod.item;

import net.minecraft.world.item.Item;

public class CobraxiteSlimeBallItem extends Item {
	public CobraxiteSlimeBallItem() {
		super(new Item.Properties().fireResistant());
	}
}
