/*
 * Syncs the player after login, a dimension change or a respawn. Each of the three events routes
 * the player through the same scheduler, which queues syncToPlayer one server tick later.
 */
package net.mcreator.cobraxitemod.events;

import net.mcreator.cobraxitemod.CobraxiteModMod;
import net.mcreator.cobraxitemod.network.CobraxiteWaterloggingNetwork;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "cobraxite_mod")
public final class CobraxiteWaterloggingEvents {

  private CobraxiteWaterloggingEvents() {}

  @SubscribeEvent
  public static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
    // Only server-side players are synced, so client-side copies of these events are ignored.
    if (event.getEntity() instanceof ServerPlayer player) {
      scheduleSynchronization(player);
    }
  }

  @SubscribeEvent
  public static void onPlayerChangedDimension(final PlayerEvent.PlayerChangedDimensionEvent event) {
    if (event.getEntity() instanceof ServerPlayer player) {
      scheduleSynchronization(player);
    }
  }

  @SubscribeEvent
  public static void onPlayerRespawn(final PlayerEvent.PlayerRespawnEvent event) {
    if (event.getEntity() instanceof ServerPlayer player) {
      scheduleSynchronization(player);
    }
  }

  // Syncs one tick later so the player is fully placed in the level first.
  private static void scheduleSynchronization(final ServerPlayer player) {
    CobraxiteModMod.queueServerWork(1, () -> {
      // During the delay the player may disconnect, or a respawn may retire this player object, so
      // removed players and players without a server are skipped.
      if (!player.isRemoved() && player.getServer() != null) {
        CobraxiteWaterloggingNetwork.syncToPlayer(player);
      }
    });
  }
}
