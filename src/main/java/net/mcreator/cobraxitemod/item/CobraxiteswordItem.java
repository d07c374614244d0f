/*
 * Defines the sword and, as a public constant, the tier it is built with: 2500 uses, repaired with
 * the Cobraxite ingot. The constructor adds fire resistance to whatever properties the caller
 * passes.
 */
package net.mcreator.cobraxitemod.item;

import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class CobraxiteswordItem extends SwordItem {
	/**
	 * The material shared by every Cobraxite tool and weapon, repaired with the ingot.
	 */
	public static final Tier TOOL_TIER = new Tier() {
		@Override
		public int getUses() {
			return 2500;
		}

		@Override
		public Ingredient getRepairIngredient() {
			// The ingot is looked up through its registry holder on each call, not when the tier
			// constant is built.
			return Ingredient.of(CobraxiteModModItems.COBRAXITEINGOT.get());
		}
	};

	public CobraxiteswordItem(Item.Properties properties) {
		super(TOOL_TIER, properties.fireResistant());
	}
}
