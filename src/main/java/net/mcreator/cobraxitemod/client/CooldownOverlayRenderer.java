/*
 * Draws the knockback stick's attack and dash cooldowns as right-aligned text near the lower right
 * of the HUD, after the game GUI has rendered. It reads the remaining ticks from
 * ClientCooldownData and shows only while the stick is held in either hand. The attack line is
 * stacked above the dash line.
 */
package net.mcreator.cobraxitemod.client;

import net.mcreator.cobraxitemod.item.KnockbackStickItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class CooldownOverlayRenderer {
    private static final int COLOR_AQUA = 0x55FFFF;
    private static final int COLOR_PINK = 0xFF55FF;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn when no player is loaded or while the GUI is hidden.
        if (mc.player == null || mc.options.hideGui) return;

        ItemStack main = mc.player.getMainHandItem();
        ItemStack off = mc.player.getOffhandItem();
        // The overlay shows while KnockbackStickItem is in either hand.
        boolean holding = main.getItem() instanceof KnockbackStickItem || off.getItem() instanceof KnockbackStickItem;
        if (!holding) return;

        // Ticks rounded up to whole seconds
        int attackSeconds = (ClientCooldownData.getAttackRemainingTicks() + 19) / 20;
        int dashSeconds = (ClientCooldownData.getDashRemainingTicks() + 19) / 20;

        if (attackSeconds <= 0 && dashSeconds <= 0) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = graphics.guiWidth();
        int screenHeight = graphics.guiHeight();

        int rightEdge = screenWidth - 8;
        int y = screenHeight - 60;

        if (attackSeconds > 0) {
            Component text = Component.translatable("hud.cobraxite_mod.knockback_stick.attack_cooldown", attackSeconds);
            int width = mc.font.width(text);
            // Subtracting the text width aligns each line's right end 8 pixels from the screen
            // edge, and the final true argument draws the text with a shadow.
            graphics.drawString(mc.font, text, rightEdge - width, y, COLOR_AQUA, true);
            // The next line drops 10 pixels only when an attack line was drawn, so a dash line
            // shown alone takes the upper slot.
            y += 10;
        }

        if (dashSeconds > 0) {
            Component text = Component.translatable("hud.cobraxite_mod.knockback_stick.dash_cooldown", dashSeconds);
            int width = mc.font.width(text);
            graphics.drawString(mc.font, text, rightEdge - width, y, COLOR_PINK, true);
        }
    }
}
