// Stand-in for Minecraft's menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/**
 * No container behind it.
 */
public class Slot {
	private ItemStack item = ItemStack.EMPTY;

	public ItemStack getItem() {
		return item;
	}

	public void set(ItemStack stack) {
		item = stack;
	}
}
