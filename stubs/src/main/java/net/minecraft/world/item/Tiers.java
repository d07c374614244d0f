// Stand-in for Minecraft's vanilla tool materials.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
	IRON(250);

	private final int uses;

	Tiers(int uses) {
		this.uses = uses;
	}

	@Override
	public int getUses() {
		return uses;
	}

	@Override
	public Ingredient getRepairIngredient() {
		// This matches nothing in this stub, while Minecraft repairs iron tools with iron ingots.
		return Ingredient.of(new ItemStack[0]);
	}
}
