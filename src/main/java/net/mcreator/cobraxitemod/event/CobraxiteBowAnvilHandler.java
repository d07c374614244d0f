package net.mcreator.cobraxitemod.event;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

// Handles anvil enchanting for Cobraxite Bow
// Allows enchanting with bow enchantments using Enchanted Book
@EventBusSubscriber(modid = "cobraxite_mod")
public class CobraxiteBowAnvilHandler {

    /**
     * HIGH priority makes this run before anvil listeners at normal priority.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // Check if left item is Cobraxite Bow
        if (!left.is(CobraxiteModModItems.COBRAXITE_BOW.get())) return;

        // Check if right item is an enchanted book
        if (!right.is(Items.ENCHANTED_BOOK)) return;

        // Get enchantments from both items
        ItemEnchantments leftEnchants = left.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        ItemEnchantments rightEnchants = right.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);

        // Must have enchantments to apply
        if (rightEnchants.isEmpty()) return;

        // Check if ALL enchantments in the book are bow-related
        boolean allBowEnchants = true;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : rightEnchants.entrySet()) {
            String enchantName = entry.getKey().getRegisteredName();
            // Matching is by substring of the registered name, so any enchantment whose id
            // contains one of these words passes.
            boolean isBowEnchant = enchantName.contains("power") ||
                                   enchantName.contains("flame") ||
                                   enchantName.contains("punch") ||
                                   enchantName.contains("infinity") ||
                                   enchantName.contains("unbreaking") ||
                                   enchantName.contains("mending");
            if (!isBowEnchant) {
                allBowEnchants = false;
                break;
            }
        }

        // A single non-matching enchantment rejects the whole book, so nothing is applied.
        if (!allBowEnchants) return;

        // Create output with combined enchantments
        ItemStack result = left.copy();
        ItemEnchantments.Mutable builder = new ItemEnchantments.Mutable(leftEnchants);

        int addedEnchants = 0;

        for (Object2IntMap.Entry<Holder<Enchantment>> entry : rightEnchants.entrySet()) {
            Holder<Enchantment> enchant = entry.getKey();
            int newLevel = entry.getValue();
            int existingLevel = builder.getLevel(enchant);

            // An equal level below the maximum goes up by one: Power III plus Power III gives IV.
            // Otherwise the higher level is kept: III plus II stays III.
            if (existingLevel > 0) {
                // Enchantment already exists - handle upgrades
                if (existingLevel == newLevel && newLevel < enchant.value().getMaxLevel()) {
                    // Same level - upgrade by 1
                    newLevel = existingLevel + 1;
                } else {
                    // Take higher level
                    newLevel = Math.max(existingLevel, newLevel);
                }
            } else {
                // New enchantment
                addedEnchants++;
            }

            builder.set(enchant, newLevel);
        }

        // Apply the new enchantments
        result.set(DataComponents.ENCHANTMENTS, builder.toImmutable());

        // Calculate experience cost
        int cost = (addedEnchants * 3) + rightEnchants.size();

        // Set the output
        event.setOutput(result);
        // Cost is 3 per new enchantment plus 1 per book entry. A book with Power and Flame on a
        // bow that has Power costs 3 + 2 = 5. The cap keeps it under the vanilla "Too Expensive"
        // limit of 40.
        event.setCost(Math.min(cost, 39)); // Cap at 39 levels
        // Takes a single book from the right slot.
        event.setMaterialCost(1); // Consume 1 enchanted book
    }
}
