/*
 * Returns true once the entity is no longer alive; the entity must not be null.
 */
package net.mcreator.cobraxitemod.procedures;

import net.minecraft.world.entity.Entity;

public class CobraConditionDeathProcedure
{
    public static boolean execute(Entity entity)
    {
        return !entity.isAlive();
    }
}
