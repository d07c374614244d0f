/*
 * Keeps the local player's attack and dash cooldowns on the client. update stores the remaining
 * and total ticks, the fraction getters give remaining divided by total for progress display, and
 * a per-tick handler counts each remaining value down to zero.
 */
package net.mcreator.cobraxitemod.client;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ClientCooldownData {
    private static int attackRemaining = 0;
    private static int attackTotal = 1;

    private static int dashRemaining = 0;
    private static int dashTotal = 1;

    public static void update(int atkRemaining, int atkTotal, int dashRem, int dashTot) {
        attackRemaining = atkRemaining;
        // Totals are clamped to at least 1 so the fraction getters never divide by zero; a total
        // of 0 with 10 remaining then yields a fraction of 10.
        attackTotal = Math.max(1, atkTotal);
        dashRemaining = dashRem;
        dashTotal = Math.max(1, dashTot);
    }

    public static float getAttackFraction() {
        // A remaining value of zero or less counts as no cooldown, so a negative value passed to
        // update never gives a negative fraction.
        if (attackRemaining <= 0) return 0f;
        return (float) attackRemaining / attackTotal;
    }

    public static float getDashFraction() {
        if (dashRemaining <= 0) return 0f;
        return (float) dashRemaining / dashTotal;
    }

    public static int getAttackRemainingTicks() {
        return attackRemaining;
    }

    public static int getDashRemainingTicks() {
        return dashRemaining;
    }

    @SubscribeEvent
    public static void onClientTick(PlayerTickEvent.Post event) {
        // Server-side player ticks are skipped, so only the client's own tick lowers these shared
        // static counters.
        if (!event.getEntity().level().isClientSide()) return;
        // Count down once per tick, only for the local player
        if (event.getEntity() != Minecraft.getInstance().player) return;
        if (attackRemaining > 0) attackRemaining--;
        if (dashRemaining > 0) dashRemaining--;
    }
}
