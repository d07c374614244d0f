/*
 * Adds bonus maximum durability to knockback sticks by their Unbreaking level, on top of the value
 * getMaxDamage returns. Every other item, and any stick without Unbreaking, keeps the original
 * result.
 */
package net.mcreator.cobraxitemod.mixin;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.mcreator.cobraxitemod.item.KnockbackStickItem;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class TestItemDurabilityMixin {
	@Inject(method = "getMaxDamage", at = @At("RETURN"), cancellable = true)
	private void cobraxite$bonusDurability(CallbackInfoReturnable<Integer> cir) {
		ItemStack self = (ItemStack) (Object) this;
		if (self.getItem() instanceof KnockbackStickItem) {
			int unbreakingLevel = 0;
			ItemEnchantments enchantments = self.getEnchantments();
			for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
				// Only the first Unbreaking entry found is used.
				if (entry.getKey().is(Enchantments.UNBREAKING)) {
					unbreakingLevel = entry.getIntValue();
					break;
				}
			}

			// Levels above 3 get no bonus; for example, a 200-durability stick with Unbreaking II
			// reports 300.
			int bonus = switch (unbreakingLevel) {
				case 1 -> 50;
				case 2 -> 100;
				case 3 -> 200;
				default -> 0;
			};

			// A zero bonus leaves the return value untouched.
			if (bonus > 0) {
				cir.setReturnValue(cir.getReturnValue() + bonus);
			}
		}
	}
}
