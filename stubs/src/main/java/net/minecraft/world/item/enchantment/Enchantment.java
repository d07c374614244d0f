// Stand-in for Minecraft's (data-driven) enchantment: its maximum level.
package net.minecraft.world.item.enchantment;

public record Enchantment(int maxLevel) {
	public int getMaxLevel() {
		return maxLevel;
	}
}
