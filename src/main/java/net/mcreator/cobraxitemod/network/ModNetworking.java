/*
 * Registers the mod's two server-to-client payloads on the mod event bus under the protocol
 * version "1.0". Each handler moves its work onto the client main thread with enqueueWork. Any
 * exception from that work is logged rather than rethrown.
 */
package net.mcreator.cobraxitemod.network;

import net.mcreator.cobraxitemod.CobraxiteModMod;
import net.mcreator.cobraxitemod.client.ClientCooldownData;
import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD)
public final class ModNetworking
{

    private ModNetworking() {}

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event)
    {
        // The version string is shared by both registrations below.
        PayloadRegistrar registrar = event.registrar("cobraxite_mod").versioned("1.0");

        registrar.playToClient(
                CooldownSyncPayload.TYPE,
                CooldownSyncPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> ClientCooldownData.update(
                        payload.attackRemaining(),
                        payload.attackTotal(),
                        payload.dashRemaining(),
                        payload.dashTotal()
                )).exceptionally(error -> {
                    // Returning null ends the exceptional completion after logging, so the error
                    // does not propagate further.
                    CobraxiteModMod.LOGGER.error("Erreur pendant la synchronisation des cooldowns Cobraxite", error);
                    return null;
                })
        );

        registrar.playToClient(
                SyncCobraxiteWaterloggedPayload.TYPE,
                SyncCobraxiteWaterloggedPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> CobraxiteWaterloggedClientCache.replaceAll(payload.positions()))
                .exceptionally(error -> {
                    CobraxiteModMod.LOGGER.error("Erreur pendant la synchronisation du waterlogging Cobraxite", error);
                    return null;
                })
        );
    }
}
