/*
 * Same tier, tag and fire resistance as the pickaxe class, so it mines the same blocks at the same
 * speed.
 */
package net.mcreator.cobraxitemod.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;

public class CobraxiteHammerItem extends DiggerItem {
	public CobraxiteHammerItem(Item.Properties properties) {
		super(CobraxiteswordItem.TOOL_TIER, BlockTags.MINEABLE_WITH_PICKAXE, properties.fireResistant());
	}
}
