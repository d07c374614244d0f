/*
 * Adds three enchanted books holding the mod's cooldown enchantment, at levels 1, 2 and 3, to the
 * Cobraxite creative tab when that tab's contents are built. The enchantment is found by its
 * registry key through the event's holder lookup. If the registry or the entry can't be found, the
 * listener returns without adding anything.
 */
package net.mcreator.cobraxitemod.event;

import net.mcreator.cobraxitemod.init.CobraxiteModModTabs;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Creative tab content events fire on the mod event bus, so the subscriber listens there and not
 * on the game bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CreativeTabAdditionsEvent {

    // --- Enchantment registry key ---
    private static final ResourceKey<Enchantment> COOLDOWN_ENCHANTMENT_KEY =
            ResourceKey.create(Registries.ENCHANTMENT,
                    ResourceLocation.fromNamespaceAndPath("cobraxite_mod",  "cooldown"));

    @SubscribeEvent
    public static void onBuildTab(BuildCreativeModeTabContentsEvent event) {
        // Only modify the Cobraxite tab
        if (event.getTabKey() != CobraxiteModModTabs.COBRAXITE.getKey()) return;

        // Get the enchantment Holder from the registry
        Holder<Enchantment> cooldownEnchant = event.getParameters().holders()
                .lookup(Registries.ENCHANTMENT)
                .flatMap(reg -> reg.get(COOLDOWN_ENCHANTMENT_KEY))
                .orElse(null);

        // Nothing is added when the key resolves to no registered enchantment.
        if (cooldownEnchant == null) return;

// Generate tiers I → III
        for (int level = 1; level <= 3; level++) {

            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);

            // Create mutable enchantments with this level
            ItemEnchantments.Mutable mutable =
                    new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            // Each book gets a new Mutable, so it stores only this one level; for example, the
            // second pass stores cooldown II.
            mutable.set(cooldownEnchant, level);

            // Apply the immutable version to the book
            book.set(
                    DataComponents.STORED_ENCHANTMENTS,
                    mutable.toImmutable()
            );

            // The books are added in level order I, II, III.
            event.accept(book);
        }
    }
}
