package net.mcreator.cobraxitemod.event;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

// Adds particle trails to arrows shot from Cobraxite Bow
@EventBusSubscriber(modid = "cobraxite_mod")
public class CobraxiteBowArrowHandler {

    /**
     * Runs before every arrow's tick on both sides. Untagged arrows leave at the tag check.
     */
    @SubscribeEvent
    public static void onArrowTick(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof AbstractArrow arrow)) return;

        Level level = arrow.level();

        // Check if this arrow was from Cobraxite Bow
        if (!arrow.getPersistentData().getBoolean("CobraxiteBowArrow")) return;

        // Check if arrow is still flying and alive
        boolean isFlying = arrow.getDeltaMovement().lengthSqr() > 0.01D && !arrow.isRemoved();

        // A squared speed above 0.01 means moving faster than 0.1 blocks per tick. Landed arrows
        // fall below this, and the else branch drops their tag. On the client this is never a
        // ServerLevel, so the client copy loses the tag on its first tick.
        if (level instanceof ServerLevel world && isFlying) {
            // Soul fire flame trail - main effect
            world.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                    arrow.getX(), arrow.getY(), arrow.getZ(),
                    3, 0.05D, 0.05D, 0.05D, 0.01D);

            // Electric spark sparkles
            if (arrow.tickCount % 2 == 0) {
                // Every second tick, so sparks are lighter than the flame trail.
                world.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                        arrow.getX(), arrow.getY(), arrow.getZ(),
                        2, 0.02D, 0.02D, 0.02D, 0.02D);
            }

            // Warped spores for extra atmosphere
            if (arrow.tickCount % 3 == 0) {
                // Every third tick.
                world.sendParticles(ParticleTypes.WARPED_SPORE,
                        arrow.getX(), arrow.getY(), arrow.getZ(),
                        2, 0.03D, 0.03D, 0.03D, 0.0D);
            }
        } else {
            // Clean up tag when arrow stops or is not on the server
            arrow.getPersistentData().remove("CobraxiteBowArrow");
        }
    }
}
