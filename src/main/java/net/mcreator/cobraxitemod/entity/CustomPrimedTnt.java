/*
 * Primed TNT whose detonation is replaced by a fixed power-16 explosion at the entity's position,
 * breaking blocks under the TNT interaction rules.
 */
package net.mcreator.cobraxitemod.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class CustomPrimedTnt extends PrimedTnt {

    public CustomPrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    public CustomPrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity igniter) {
        super(level, x, y, z, igniter);
    }

    @Override
    protected void explode() {

        float explosionRadius = 16.0f;

        // getY(0.0625) raises the explosion centre by a sixteenth of the entity's height above its
        // base.
        this.level().explode(this, this.getX(), this.getY(0.0625), this.getZ(), explosionRadius, Level.ExplosionInteraction.TNT);
    }
}
