/*
 * A rare item with 200 durability that counts as the correct tool for every block state and can be
 * repaired with the cobraxite slime ball or the cobraxite slime block.
 */
package net.mcreator.cobraxitemod.item;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The knockback stick. Its attack cooldown, anvil rules and durability bonus come from the mixins.
 */
public class KnockbackStickItem extends Item {
	public KnockbackStickItem() {
		super(new Item.Properties()
				.durability(200)
				.rarity(Rarity.RARE));
	}

	@Override
	public boolean isCorrectToolForDrops(ItemStack itemstack, BlockState state) {
		// Returning true for every state means blocks that need a correct tool still drop their
		// items when mined with this stick.
		return true;
	}

	@Override
	public boolean isValidRepairItem(ItemStack itemstack, ItemStack repairitem) {
		// A new ingredient is built on each call, and either of the two items passes the test.
		return Ingredient.of(new ItemStack(CobraxiteModModItems.COBRAXITE_SLIME_BALL.get()),
				new ItemStack(CobraxiteModModBlocks.COBRAXITE_SLIME_BLOCK.get())).test(repairitem);
	}
}
