/*
 * Runs at the start of the anvil's result calculation to block some combinations. Any input
 * carrying the cooldown enchantment is refused unless the left item is the knockback stick. Two
 * sticks cannot be combined, and a book placed on a stick may only hold Unbreaking or cooldown. A
 * refusal clears the output slot, zeroes both costs and cancels the vanilla calculation; every
 * other case goes on to vanilla unchanged.
 */
package net.mcreator.cobraxitemod.mixin;

import net.mcreator.cobraxitemod.item.KnockbackStickItem;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {
	/**
	 * The anvil's level-cost slot, shadowed so a refusal can set it to zero.
	 */
	@Shadow
	private DataSlot cost;
	/**
	 * The cooldown enchantment is compared by resource key, so no registry lookup is needed to
	 * recognise it.
	 */
	private static final ResourceKey<Enchantment> COOLDOWN_ENCHANTMENT_KEY = ResourceKey
			.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "cooldown"));

	@Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
	private void cobraxite$restrictAnvil(CallbackInfo ci) {
		AnvilMenu menu = (AnvilMenu) (Object) this;
		ItemStack left = menu.getSlot(0).getItem();
		ItemStack right = menu.getSlot(1).getItem();
		boolean leftIsKnockbackStick = left.getItem() instanceof KnockbackStickItem;

		// A left item that is not the stick cannot take cooldown from either side, and cannot give
		// it away; without cooldown, vanilla decides.
		if (!leftIsKnockbackStick) {
			if (cobraxite$containsCooldown(left) || cobraxite$containsCooldown(right)) {
				cobraxite$cancel(menu, ci);
			}
			return;
		}

		if (right.getItem() instanceof KnockbackStickItem) {
			cobraxite$cancel(menu, ci);
			return;
		}

		// Right items other than enchanted books, such as repair materials, fall through to
		// vanilla.
		if (right.getItem() instanceof EnchantedBookItem) {
			ItemEnchantments bookEnchantments = right.getOrDefault(
					DataComponents.STORED_ENCHANTMENTS,
					ItemEnchantments.EMPTY);

			// One forbidden enchantment rejects the whole book; for example, a book with
			// Unbreaking III and Mending is refused.
			for (Holder<Enchantment> enchantment : bookEnchantments.keySet()) {
				boolean allowed = enchantment.is(Enchantments.UNBREAKING)
						|| enchantment.is(COOLDOWN_ENCHANTMENT_KEY);
				if (!allowed) {
					cobraxite$cancel(menu, ci);
					return;
				}
			}
		}
	}

	/**
	 * Checks both the applied enchantments and the stored ones, because books keep theirs in the
	 * stored component.
	 */
	private static boolean cobraxite$containsCooldown(ItemStack stack) {
		if (stack.isEmpty())
			return false;

		ItemEnchantments enchantments = stack.getOrDefault(
				DataComponents.ENCHANTMENTS,
				ItemEnchantments.EMPTY);
		for (Holder<Enchantment> enchantment : enchantments.keySet()) {
			if (enchantment.is(COOLDOWN_ENCHANTMENT_KEY)) {
				return true;
			}
		}

		ItemEnchantments storedEnchantments = stack.getOrDefault(
				DataComponents.STORED_ENCHANTMENTS,
				ItemEnchantments.EMPTY);
		for (Holder<Enchantment> enchantment : storedEnchantments.keySet()) {
			if (enchantment.is(COOLDOWN_ENCHANTMENT_KEY)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The output and costs are cleared before cancelling, so no stale result or price from an
	 * earlier input stays visible.
	 */
	private void cobraxite$cancel(AnvilMenu menu, CallbackInfo ci) {
		menu.getSlot(2).set(ItemStack.EMPTY);
		menu.setMaximumCost(0L);
		cost.set(0);
		ci.cancel();
	}
}
