// Stand-in for Minecraft's (data-driven) enchantment: its maximum level, the items it supports and those it excludes.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public record Enchantment(int maxLevel, Predicate<ItemStack> supportedItems, Predicate<Holder<Enchantment>> exclusiveSet) {
	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean canEnchant(ItemStack stack) {
		return supportedItems.test(stack);
	}

	public static boolean areCompatible(Holder<Enchantment> a, Holder<Enchantment> b) {
		return !a.equals(b) && !a.value().exclusiveSet.test(b) && !b.value().exclusiveSet.test(a);
	}
}
