/*
 * A fire-resistant item that piglins accept as bartering currency, because isPiglinCurrency
 * returns true for every stack.
 */
package net.mcreator.cobraxitemod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CobraScaleItem extends Item {
    public CobraScaleItem() {
        super(new Item.Properties().fireResistant());
    }

    @Override
    public boolean isPiglinCurrency(ItemStack stack) {
        return true;
    }
}
