// Stand-in for Minecraft's anvil: left, right and result slots; createResult posts AnvilUpdateEvent, else repairs with material or merges a book's enchantments.
package net.minecraft.world.inventory;

import java.util.List;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

public class AnvilMenu {
	private final List<Slot> slots = List.of(new Slot(), new Slot(), new Slot());
	private final Player player;
	private DataSlot cost = DataSlot.standalone();
	public int repairItemCountCost;

	public AnvilMenu(Player player) {
		this.player = player;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public int getCost() {
		return cost.get();
	}

	public void setMaximumCost(long value) {
		cost.set((int) value);
	}

	/**
	 * Unlike the game's anvil, no name is handled, no prior work penalty or 40-level cap applies,
	 * and merging two of the same item gives nothing. Cost is simply the units used or the book
	 * levels.
	 */
	public void createResult() {
		ItemStack left = getSlot(0).getItem();
		ItemStack right = getSlot(1).getItem();
		getSlot(2).set(ItemStack.EMPTY);
		cost.set(0);
		repairItemCountCost = 0;
		if (left.isEmpty())
			return;
		AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 0, player);
		if (NeoForge.EVENT_BUS.post(event).isCanceled())
			return;
		if (!event.getOutput().isEmpty()) {
			getSlot(2).set(event.getOutput());
			setMaximumCost(event.getCost());
			repairItemCountCost = event.getMaterialCost();
			return;
		}
		ItemStack result = left.copy();
		if (left.isDamageableItem() && left.getItem().isValidRepairItem(left, right)) {
			// Each unit repairs a quarter of the max durability, for a level each.
			int units = 0;
			for (int repair = Math.min(result.getDamageValue(), result.getMaxDamage() / 4); repair > 0 && units < right.getCount(); repair = Math.min(result.getDamageValue(), result.getMaxDamage() / 4), units++)
				result.setDamageValue(result.getDamageValue() - repair);
			if (units > 0) {
				getSlot(2).set(result);
				setMaximumCost(units);
				repairItemCountCost = units;
			}
			return;
		}
		ItemEnchantments stored = right.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
		ItemEnchantments.Mutable merged = new ItemEnchantments.Mutable(left.getEnchantments());
		int levels = 0;
		for (Object2IntMap.Entry<Holder<Enchantment>> entry : stored.entrySet()) {
			Holder<Enchantment> enchantment = entry.getKey();
			// Only where it can apply to the item and agrees with those already on it.
			if (!enchantment.value().canEnchant(left) || merged.keySet().stream().anyMatch(other -> !other.equals(enchantment) && !Enchantment.areCompatible(enchantment, other)))
				continue;
			// Keeps the higher level, where the game raises equal levels by one, up to the
			// maximum.
			merged.set(enchantment, Math.max(merged.getLevel(enchantment), entry.getIntValue()));
			levels += entry.getIntValue();
		}
		if (levels == 0)
			return;
		result.set(DataComponents.ENCHANTMENTS, merged.toImmutable());
		getSlot(2).set(result);
		setMaximumCost(levels);
		repairItemCountCost = 1;
	}
}
