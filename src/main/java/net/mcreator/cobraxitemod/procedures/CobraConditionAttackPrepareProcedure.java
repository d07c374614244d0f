/*
 * Returns true only for a Mob that is aggressive and has no swing in progress (swingTime zero or
 * below), and false for any other entity.
 */
package net.mcreator.cobraxitemod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class CobraConditionAttackPrepareProcedure
{
    public static boolean execute(Entity entity)
    {
        if(entity instanceof Mob mob)
        {
            return mob.isAggressive() && mob.swingTime <= 0;
        }

        return false;
    }
}
