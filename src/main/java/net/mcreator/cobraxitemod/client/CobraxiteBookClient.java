/*
 * Gives CobraxiteBookOpener a callback during client setup; each call sets the current screen to a
 * new CobraxiteBookScreen. Because a fresh instance is built every time, the book always reopens
 * on its home page. The registration is queued to run on the main thread.
 */
package net.mcreator.cobraxitemod.client;

import net.mcreator.cobraxitemod.client.gui.CobraxiteBookScreen;
import net.mcreator.cobraxitemod.util.CobraxiteBookOpener;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CobraxiteBookClient {
    private CobraxiteBookClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> CobraxiteBookOpener.setOpener(() ->
            Minecraft.getInstance().setScreen(new CobraxiteBookScreen())
        ));
    }
}
