/*
 * A digger for blocks tagged as mineable with an axe, at the sword class's shared tier, and
 * resistant to fire and lava.
 */
package net.mcreator.cobraxitemod.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;

public class CobraxiteAxeItem extends DiggerItem {
	public CobraxiteAxeItem(Item.Properties properties) {
		super(CobraxiteswordItem.TOOL_TIER, BlockTags.MINEABLE_WITH_AXE, properties.fireResistant());
	}
}
