/*
 * Binds the dynamite entity type to its renderer when the client registers entity renderers.
 * Lowest priority makes this handler run after the other handlers listening to the same event.
 */
package net.mcreator.cobraxitemod.client;

import net.mcreator.cobraxitemod.client.renderer.CobraxiteDynamiteeRenderer;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CobraxiteDynamiteeClientEvents {
    private CobraxiteDynamiteeClientEvents() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void registerDynamiteRenderer(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference acts as the provider, and it is called with a renderer context
        // each time the renderers are built.
        event.registerEntityRenderer(
            CobraxiteModModEntities.COBRAXITE_DYNAMITEE.get(),
            CobraxiteDynamiteeRenderer::new
        );
    }
}
