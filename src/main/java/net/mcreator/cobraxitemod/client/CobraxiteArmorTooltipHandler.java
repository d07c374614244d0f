/*
 * Adds a flight status line to the tooltip of cobraxite armor items. The line is green when the
 * viewing player wears at least four pieces and red otherwise, and the worn-piece count is passed
 * into either translation.
 */
package net.mcreator.cobraxitemod.client;

import net.mcreator.cobraxitemod.item.CobraxiteArmorItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "cobraxite_mod", value = Dist.CLIENT)
public final class CobraxiteArmorTooltipHandler {
    private CobraxiteArmorTooltipHandler() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (!(event.getItemStack().getItem() instanceof CobraxiteArmorItem)) {
            return;
        }

        Player player = event.getEntity();
        // The event can carry no player, and then there is nothing to count, so no status line is
        // added.
        if (player == null) {
            return;
        }

        int count = CobraxiteArmorItem.countEquippedCobraxitePieces(player);
        Component flightStatus;
        // With four or more pieces the active line is shown; three pieces give the red inactive
        // line with 3 as its argument.
        if (count >= 4) {
            flightStatus = Component.translatable("item.cobraxite_mod.cobraxite_armor.flight_active", count)
                .withStyle(ChatFormatting.GREEN);
        } else {
            flightStatus = Component.translatable("item.cobraxite_mod.cobraxite_armor.flight_inactive", count)
                .withStyle(ChatFormatting.RED);
        }

        // Place the status right after the first tooltip lines
        int insertionIndex = Math.min(2, event.getToolTip().size());
        // Clamping the index to the list size keeps add in range, so a tooltip with zero or one
        // line gets the status appended at its end.
        event.getToolTip().add(insertionIndex, flightStatus);
    }
}
