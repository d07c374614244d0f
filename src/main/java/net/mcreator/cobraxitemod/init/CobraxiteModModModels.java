/*
 * Registers the mod's model layer definitions on the client, keying each one by that model's
 * LAYER_LOCATION with createBodyLayer as the factory that builds its geometry. A renderer that
 * bakes one of these locations relies on this registration having run first.
 */
package net.mcreator.cobraxitemod.init;

import net.mcreator.cobraxitemod.client.model.ModelCobraModel;
import net.mcreator.cobraxitemod.client.model.ModelCobraxite_TNTBlock_Converted;
import net.mcreator.cobraxitemod.client.model.ModelKSTICK3;
import net.mcreator.cobraxitemod.client.model.Modeldynamite_Converted2_Converted;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CobraxiteModModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each pair must use the same model class for both arguments, or the location would be
		// bound to another model's geometry.
		event.registerLayerDefinition(ModelCobraxite_TNTBlock_Converted.LAYER_LOCATION,
				ModelCobraxite_TNTBlock_Converted::createBodyLayer);
		event.registerLayerDefinition(ModelKSTICK3.LAYER_LOCATION, ModelKSTICK3::createBodyLayer);
		event.registerLayerDefinition(ModelCobraModel.LAYER_LOCATION, ModelCobraModel::createBodyLayer);
		event.registerLayerDefinition(Modeldynamite_Converted2_Converted.LAYER_LOCATION,
				Modeldynamite_Converted2_Converted::createBodyLayer);
	}
}
