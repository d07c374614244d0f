/*
 * Returns true while a living entity has a swing in progress (swingTime above zero), and false for
 * any entity that is not living.
 */
package net.mcreator.cobraxitemod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CobraConditionAttackProcedure
{
    public static boolean execute(Entity entity)
    {
        if(entity instanceof LivingEntity living)
        {
            return living.swingTime > 0;
        }

        return false;
    }
}
