// Stand-in for Minecraft's player inventory (36 slots and the selected one, the main hand).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public int selected;

	/**
	 * All or nothing per slot; Minecraft spreads a stack over partial stacks and empty slots.
	 */
	public boolean add(ItemStack stack) {
		for (ItemStack present : items)
			if (!present.isEmpty() && ItemStack.isSameItemSameComponents(present, stack) && present.getCount() + stack.getCount() <= present.getMaxStackSize()) {
				present.grow(stack.getCount());
				stack.setCount(0);
				return true;
			}
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).isEmpty()) {
				items.set(i, stack.copy());
				stack.setCount(0);
				return true;
			}
		return false;
	}

	public void removeItem(ItemStack stack) {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i) == stack)
				items.set(i, ItemStack.EMPTY);
	}
}
