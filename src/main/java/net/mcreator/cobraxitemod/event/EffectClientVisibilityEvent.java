/*
 * Registers one client-only mob effect extension for five vanilla effects. With it, each of those
 * effects shows in the inventory and on the in-game HUD only when its instance has the icon flag
 * set. All five effects share the single anonymous extension, so editing its methods changes all
 * of them together.
 */
package net.mcreator.cobraxitemod.event;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Client dist and mod bus, because client extension registration happens only on the client's mod
 * bus.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class EffectClientVisibilityEvent {

    @SubscribeEvent
    public static void onRegisterClientExtensions(RegisterClientExtensionsEvent event) {
        // Create the instance and implement the interface
        IClientMobEffectExtensions visibilityExtension = new IClientMobEffectExtensions() {
            @Override
            public boolean isVisibleInInventory(MobEffectInstance instance) {
                // Both checks read the same flag, so an effect with a hidden icon is hidden in
                // both places.
                return instance.showIcon();
            }

            @Override
            public boolean isVisibleInGui(MobEffectInstance instance) {
                return instance.showIcon();
            }
        };

        // Register these 5 effects to use this logic
        event.registerMobEffect(visibilityExtension,
                MobEffects.DAMAGE_RESISTANCE,
                MobEffects.DOLPHINS_GRACE,
                MobEffects.DAMAGE_BOOST,
                MobEffects.FIRE_RESISTANCE,
                MobEffects.NIGHT_VISION);
    }
}
