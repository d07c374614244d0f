/*
 * Pairs each of the mod's three entity types with its renderer factory when the client registers
 * entity renderers.
 */
package net.mcreator.cobraxitemod.init;

import net.mcreator.cobraxitemod.client.renderer.CObraxiteTNTEntityRenderer;
import net.mcreator.cobraxitemod.client.renderer.CobraRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CobraxiteModModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The dynamite projectile has no model of its own, so ThrownItemRenderer draws the item it
		// carries as a flat sprite facing the camera.
		event.registerEntityRenderer(CobraxiteModModEntities.COBRAXITE_DYNAMITEE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CobraxiteModModEntities.COBRA.get(), CobraRenderer::new);
		event.registerEntityRenderer(CobraxiteModModEntities.C_OBRAXITE_TNT_ENTITY.get(),
				CObraxiteTNTEntityRenderer::new);
	}
}
