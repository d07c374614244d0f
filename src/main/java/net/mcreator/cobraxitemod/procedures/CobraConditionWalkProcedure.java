/*
 * Returns true when the squared horizontal speed is above 0.000001, meaning a speed above 0.001
 * blocks per tick; vertical motion is ignored.
 */
package net.mcreator.cobraxitemod.procedures;

import net.minecraft.world.entity.Entity;

public class CobraConditionWalkProcedure
{
    public static boolean execute(Entity entity)
    {
        double horizontalSpeed = entity.getDeltaMovement().horizontalDistanceSqr();

        return horizontalSpeed > 0.000001D;
    }
}
