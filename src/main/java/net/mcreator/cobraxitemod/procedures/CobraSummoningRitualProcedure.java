/*
 * Summons a CobraEntity when dropped items gathered in a liquid source block add up to at least
 * three cobraxite flowers, one cobra scale, one bone and one fragmentdecobraxite. execute first
 * checks the source block and a cooldown for that position. It then collects the item entities in
 * a box around the block and checks the counts with countItem. Only after the spawn succeeds does
 * it remove the ingredients with consumeItem, start the cooldown, and play the particles and
 * sound. Cooldowns live only in a static in-memory map, so they are lost on restart.
 */
package net.mcreator.cobraxitemod.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.cobraxitemod.entity.CobraEntity;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class CobraSummoningRitualProcedure
{
    /**
     * 30 * 20 * 60 = 36000 ticks, which is 30 minutes at 20 ticks per second.
     */
    private static final int RITUAL_COOLDOWN_TICKS = 30 * 20 * 60;
    /**
     * Stores cooldown end times per level, keyed by packed block position. The weak keys let a
     * level's entry be dropped once nothing else references that level.
     */
    private static final Map<ServerLevel, Map<Long, Long>> RITUAL_COOLDOWNS = new WeakHashMap<>();

    /**
     * These three items are looked up in the registry once, when the class loads.
     */
    private static final Item COBRAXITE_FLOWER = BuiltInRegistries.ITEM.get(ResourceLocation.parse("cobraxite_mod:cobraxite_flower"));
    private static final Item COBRA_SCALE = BuiltInRegistries.ITEM.get(ResourceLocation.parse("cobraxite_mod:cobra_scale"));
    private static final Item COBRAXITE_FRAGMENT = BuiltInRegistries.ITEM.get(ResourceLocation.parse("cobraxite_mod:fragmentdecobraxite"));

    public static void execute(Level world, int x, int y, int z, Entity triggeringEntity)
    {
        // Runs only on the server, and only when a dropped item entity triggers it.
        if(!(world instanceof ServerLevel serverLevel) || !(triggeringEntity instanceof ItemEntity))
            return;

        BlockPos blockPos = new BlockPos(x, y, z);

        // Le rituel n'a lieu que dans une source de liquide.
        if(!serverLevel.getFluidState(blockPos).isSource())
            return;

        Map<Long, Long> levelCooldowns = RITUAL_COOLDOWNS.computeIfAbsent(serverLevel, ignored -> new HashMap<>());
        long ritualPosition = blockPos.asLong();
        long currentGameTime = serverLevel.getGameTime();
        // A missing entry reads as 0, and game time is never below 0, so a position with no entry
        // is never blocked.
        long cooldownEnd = levelCooldowns.getOrDefault(ritualPosition, 0L);

        if(currentGameTime < cooldownEnd)
            return;

        // An expired entry is removed so the map does not keep stale positions.
        if(cooldownEnd != 0L)
            levelCooldowns.remove(ritualPosition);

        // Box around the block: on X and Z it runs from 0.35 below to 1.35 above the block
        // coordinate (1.7 wide), and on Y from 0.25 below to 1.75 above. This catches items
        // floating just over the block.
        AABB searchArea = new AABB(
                blockPos.getX() - 0.35,
                blockPos.getY() - 0.25,
                blockPos.getZ() - 0.35,
                blockPos.getX() + 1.35,
                blockPos.getY() + 1.75,
                blockPos.getZ() + 1.35
        );

        List<ItemEntity> nearbyItems = serverLevel.getEntitiesOfClass(
                ItemEntity.class,
                searchArea,
                itemEntity -> itemEntity.isAlive() && !itemEntity.getItem().isEmpty()
        );

        // Counts add up stack sizes across all matching entities, so three flowers may be one
        // stack of 3 or three stacks of 1. Nothing is consumed when this check fails.
        if(countItem(nearbyItems, COBRAXITE_FLOWER) < 3
                || countItem(nearbyItems, COBRA_SCALE) < 1
                || countItem(nearbyItems, Items.BONE) < 1
                || countItem(nearbyItems, COBRAXITE_FRAGMENT) < 1)
        {
            return;
        }

        // The cobra spawns one block above. If spawning returns null, the method ends before any
        // item is taken and before the cooldown starts.
        CobraEntity spawnedCobra = CobraxiteModModEntities.COBRA.get().spawn(
                serverLevel,
                blockPos.above(),
                MobSpawnType.MOB_SUMMONED
        );

        if(spawnedCobra == null)
            return;

        // Recentres the cobra on the block at X+0.5, Y+1.05, Z+0.5, with a random yaw from 0 to
        // 360 and pitch 0.
        spawnedCobra.moveTo(blockPos.getX() + 0.5D, blockPos.getY() + 1.05D, blockPos.getZ() + 0.5D,
                serverLevel.random.nextFloat() * 360.0F, 0.0F);
        // Clears any target the cobra picked up while spawning.
        spawnedCobra.setTarget(null);

        // The same list that passed the counts is consumed here, in exactly the required amounts.
        consumeItem(nearbyItems, COBRAXITE_FLOWER, 3);
        consumeItem(nearbyItems, COBRA_SCALE, 1);
        consumeItem(nearbyItems, Items.BONE, 1);
        consumeItem(nearbyItems, COBRAXITE_FRAGMENT, 1);

        // The cooldown starts only after a successful ritual: at game time 1000, this position can
        // be used again at 37000.
        levelCooldowns.put(ritualPosition, currentGameTime + RITUAL_COOLDOWN_TICKS);

        GrantOooohARitualProcedure.execute(serverLevel, blockPos.getX() + 0.5D, blockPos.getY() + 0.5D, blockPos.getZ() + 0.5D);
        serverLevel.sendParticles(ParticleTypes.GLOW,
                blockPos.getX() + 0.5D, blockPos.getY() + 1.0D, blockPos.getZ() + 0.5D,
                30, 0.45D, 0.35D, 0.45D, 0.03D);
        serverLevel.playSound(null, blockPos, SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.BLOCKS, 1.0F, 1.2F);
    }

    /**
     * Adds up the counts of all stacks that match the item, or returns 0 when none match.
     */
    private static int countItem(List<ItemEntity> itemEntities, Item searchedItem)
    {
        int total = 0;

        for(ItemEntity itemEntity : itemEntities)
        {
            ItemStack stack = itemEntity.getItem();

            if(stack.is(searchedItem))
                total += stack.getCount();
        }

        return total;
    }

    /**
     * Takes items from the entities in list order until the amount is met. For example, an amount
     * of 3 over stacks of 2 and 5 takes 2 from the first and 1 from the second, leaving 4.
     */
    private static void consumeItem(List<ItemEntity> itemEntities, Item searchedItem, int amount)
    {
        int remaining = amount;

        for(ItemEntity itemEntity : itemEntities)
        {
            // Stops as soon as the amount has been covered, so later stacks are left alone.
            if(remaining <= 0)
                return;

            ItemStack stack = itemEntity.getItem();

            if(!stack.is(searchedItem))
                continue;

            int removed = Math.min(remaining, stack.getCount());
            stack.shrink(removed);
            remaining -= removed;

            // An emptied stack discards its entity; otherwise setItem writes the shrunk stack back
            // to the entity.
            if(stack.isEmpty())
            {
                itemEntity.discard();
            }
            else
            {
                itemEntity.setItem(stack);
            }
        }
    }
}
