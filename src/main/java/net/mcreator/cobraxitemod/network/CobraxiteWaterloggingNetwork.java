/*
 * Sends a level's saved set of waterlogged Cobraxite positions to clients as a
 * SyncCobraxiteWaterloggedPayload. syncToPlayer reads the level the player is in, syncToDimension
 * builds one payload for every player in a level, and clearForPlayer sends an empty set. Each send
 * is wrapped in its own try block, so a failure is logged with the player's name and does not stop
 * sends to the remaining players.
 */
package net.mcreator.cobraxitemod.network;

import java.util.Set;

import net.mcreator.cobraxitemod.CobraxiteModMod;
import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedSavedData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public final class CobraxiteWaterloggingNetwork
{

    private CobraxiteWaterloggingNetwork() {}

    /**
     * A null player returns at once and sends nothing.
     */
    public static void syncToPlayer(ServerPlayer player)
    {
        if(player == null)
            return;

        ServerLevel level = player.serverLevel();
        CobraxiteWaterloggedSavedData data = CobraxiteWaterloggedSavedData.get(level);
        // Set.copyOf takes an unmodifiable snapshot, so the payload does not share the saved
        // data's live collection.
        Set<Long> positions = Set.copyOf(data.getPositions());

        try
        {
            PacketDistributor.sendToPlayer(player, new SyncCobraxiteWaterloggedPayload(positions));
        }
        catch(Exception exception)
        {
            CobraxiteModMod.LOGGER.error("Impossible de synchroniser le waterlogging Cobraxite avec le joueur {}", player.getGameProfile().getName(), exception);
        }
    }

    /**
     * Sends to every player currently in this level, and to no players in other dimensions.
     */
    public static void syncToDimension(ServerLevel level)
    {
        if(level == null)
            return;

        CobraxiteWaterloggedSavedData data = CobraxiteWaterloggedSavedData.get(level);
        Set<Long> positions = Set.copyOf(data.getPositions());
        // The payload is built once and reused for every player, since all of them receive the
        // same positions.
        SyncCobraxiteWaterloggedPayload payload = new SyncCobraxiteWaterloggedPayload(positions);

        for(ServerPlayer player : level.players())
        {
            try
            {
                PacketDistributor.sendToPlayer(player, payload);
            }
            catch(Exception exception)
            {
                CobraxiteModMod.LOGGER.error("Impossible de synchroniser le waterlogging Cobraxite avec le joueur {}", player.getGameProfile().getName(), exception);
            }
        }
    }

    /**
     * The client handler replaces its whole cache with the received set, so sending an empty set
     * clears that player's cache.
     */
    public static void clearForPlayer(ServerPlayer player)
    {
        if(player == null)
            return;

        try
        {
            PacketDistributor.sendToPlayer(player, new SyncCobraxiteWaterloggedPayload(Set.of()));
        }
        catch(Exception exception)
        {
            CobraxiteModMod.LOGGER.error("Impossible de vider le cache de waterlogging Cobraxite du joueur {}", player.getGameProfile().getName(), exception);
        }
    }
}
