package net.mcreator.cobraxitemod;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import standin.Data;

/** Test helpers: enchantment holders of the server's registries, and stacks carrying them. */
final class Worlds {
	private Worlds() {
	}

	static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
		return Data.registries().registry(Registries.ENCHANTMENT).orElseThrow().getHolder(key).orElseThrow();
	}

	/** The stack with the given enchantments (key, level, key, level...) in the component. */
	@SuppressWarnings("unchecked")
	static ItemStack with(ItemStack stack, DataComponentType<ItemEnchantments> component, Object... keysAndLevels) {
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(stack.getOrDefault(component, ItemEnchantments.EMPTY));
		for (int i = 0; i < keysAndLevels.length; i += 2)
			enchantments.set(enchantment((ResourceKey<Enchantment>) keysAndLevels[i]), (Integer) keysAndLevels[i + 1]);
		stack.set(component, enchantments.toImmutable());
		return stack;
	}
}
