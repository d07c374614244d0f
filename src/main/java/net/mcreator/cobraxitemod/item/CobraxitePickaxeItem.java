/*
 * A digger for blocks tagged as mineable with a pickaxe, at the sword class's shared tier, and
 * resistant to fire and lava.
 */
package net.mcreator.cobraxitemod.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;

public class CobraxitePickaxeItem extends DiggerItem {
	public CobraxitePickaxeItem(Item.Properties properties) {
		super(CobraxiteswordItem.TOOL_TIER, BlockTags.MINEABLE_WITH_PICKAXE, properties.fireResistant());
	}
}
