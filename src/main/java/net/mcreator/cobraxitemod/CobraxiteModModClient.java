/*
 * Runs the bow's property registration in client setup through enqueueWork, which defers it to the
 * main thread because this event can be dispatched in parallel.
 */
package net.mcreator.cobraxitemod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CobraxiteModModClient {

	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		event.enqueueWork(() -> CobraxiteBowClient.clientLoad());
	}

}
