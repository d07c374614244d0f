/*
 * Makes chickens run from CobraEntity by checking every chicken after each of its ticks and adding
 * an AvoidEntityGoal at priority 2. Before adding, it scans the chicken's goals, so a chicken gets
 * the goal only once.
 */
package net.mcreator.cobraxitemod.event;

import net.mcreator.cobraxitemod.entity.CobraEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class CobraChickenFleeEvent {
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof Chicken chicken)) return;

        // Check if we've already added the AvoidEntityGoal
        boolean alreadyFleeing = chicken.goalSelector.getAvailableGoals()
                .stream().anyMatch(goal -> goal.getGoal() instanceof AvoidEntityGoal);

        // Any AvoidEntityGoal counts here, even one aimed at another entity type.
        if (!alreadyFleeing) {
            // Flees cobras within 6 blocks, with 1.4 walking and 1.6 sprinting speed modifiers.
            chicken.goalSelector.addGoal(2, new AvoidEntityGoal<>(
                    chicken, CobraEntity.class, 6.0F, 1.4D, 1.6D));
        }
    }
}
