/*
 * Runs CobraxiteBowClient.clientLoad once during client setup, queued onto the main thread after
 * parallel setup finishes.
 */
package net.mcreator.cobraxitemod.init;

import net.mcreator.cobraxitemod.CobraxiteBowClient;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CobraxiteModModClient {
	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		event.enqueueWork(CobraxiteBowClient::clientLoad);
	}
}
