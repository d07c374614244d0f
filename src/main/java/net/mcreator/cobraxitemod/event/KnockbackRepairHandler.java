/*
 * Lets an anvil repair a damaged KnockbackStickItem with the mod's slime ball or slime block. The
 * output is a copy whose damage drops by 10 or 100, for 1 or 4 XP levels and one material item. An
 * undamaged stick, or any other right-hand item, leaves the event untouched.
 */
package net.mcreator.cobraxitemod.event;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.item.KnockbackStickItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

@EventBusSubscriber(modid = "cobraxite_mod")
public class KnockbackRepairHandler {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (!(left.getItem() instanceof KnockbackStickItem)) return;

        int damage = left.getDamageValue();
        if (damage <= 0) return; // nothing to repair

        int repair;
        int xp;

        if (right.getItem() == CobraxiteModModItems.COBRAXITE_SLIME_BALL.get()) {
            repair = 10;
            xp = 1;
        } else if (right.getItem() == CobraxiteModModBlocks.COBRAXITE_SLIME_BLOCK.get().asItem()) {
            repair = 100;
            xp = 4;
        } else {
            return;
        }

        ItemStack output = left.copy();
        // The result is clamped at 0; for example, damage 60 repaired with a block (100) becomes
        // 0, not -40.
        output.setDamageValue(Math.max(0, damage - repair));

        event.setOutput(output);
        event.setCost(xp);          // XP cost
        event.setMaterialCost(1);   // consume 1 material
    }
}
