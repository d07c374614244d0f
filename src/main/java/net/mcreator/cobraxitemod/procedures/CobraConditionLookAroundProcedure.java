/*
 * Returns true for an alive Mob that is not aggressive and is nearly still horizontally, and false
 * for any other entity.
 */
package net.mcreator.cobraxitemod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class CobraConditionLookAroundProcedure
{
    public static boolean execute(Entity entity)
    {
        if(entity instanceof Mob mob)
        {
            // Comparing the squared speed with 0.000001 is the same as comparing the speed with
            // 0.001 blocks per tick, and avoids taking a square root.
            double horizontalSpeed = entity.getDeltaMovement().horizontalDistanceSqr();

            return !mob.isAggressive() && horizontalSpeed <= 0.000001D && entity.isAlive();
        }

        return false;
    }
}
