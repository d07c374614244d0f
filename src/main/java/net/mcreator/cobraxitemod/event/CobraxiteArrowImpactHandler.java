package net.mcreator.cobraxitemod.event;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

/**
 * Handles particle effects when Cobraxite Bow arrows impact blocks or entities.
 * Creates electric sparks and soul fire flames on impact.
 */
@EventBusSubscriber(modid = "cobraxite_mod")
public class CobraxiteArrowImpactHandler {

    @SubscribeEvent
    public static void onArrowImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;
        // Only arrows tagged "CobraxiteBowArrow" get the burst. The tag is removed here so a later
        // impact by the same arrow shows nothing.
        if (!arrow.getPersistentData().getBoolean("CobraxiteBowArrow")) return;

        // Clean up the tag
        arrow.getPersistentData().remove("CobraxiteBowArrow");

        // sendParticles exists only on ServerLevel, which sends the particles to nearby clients.
        // On the client, impacts add no particles here.
        if (arrow.level() instanceof ServerLevel world) {
            // Electric spark particles on impact
            world.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    arrow.getX(), arrow.getY(), arrow.getZ(),
                    10, 0.2D, 0.2D, 0.2D, 0.05D);

            // Soul fire flame particles
            world.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                    arrow.getX(), arrow.getY(), arrow.getZ(),
                    8, 0.15D, 0.15D, 0.15D, 0.01D);
        }
    }
}
