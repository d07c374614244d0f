/*
 * Registers a dispenser behavior for the cobraxite dynamite item during common setup. A dispenser
 * holding it launches a thrown dynamite entity from its dispense position in the direction it
 * faces, instead of dropping the item.
 */
package net.mcreator.cobraxitemod.init;

import net.mcreator.cobraxitemod.entity.CobraxiteDynamiteeEntity;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD)
public final class CobraxiteDynamiteDispenserBehavior {

  private CobraxiteDynamiteDispenserBehavior() {}

  @SubscribeEvent
  public static void registerDispenserBehavior(final FMLCommonSetupEvent event) {
    // enqueueWork runs the registration on the main thread after parallel setup, because
    // registerBehavior writes to the dispenser's shared behavior table.
    event.enqueueWork(() -> DispenserBlock.registerBehavior(
        CobraxiteModModItems.COBRAXITE_DYNAMITE.get(), new DefaultDispenseItemBehavior() {
          @Override
          protected ItemStack execute(final BlockSource source, final ItemStack stack) {
            Direction direction = source.state().getValue(DispenserBlock.FACING);
            Position outputPosition = DispenserBlock.getDispensePosition(source);

            CobraxiteDynamiteeEntity projectile = new CobraxiteDynamiteeEntity(
                CobraxiteModModEntities.COBRAXITE_DYNAMITEE.get(), source.level());

            // split(1) takes one item off the dispenser's stack and gives it to the projectile,
            // and the reduced stack is returned as what stays in the slot.
            ItemStack launchedStack = stack.split(1);
            projectile.setItem(launchedStack);
            projectile.setPos(outputPosition.x(), outputPosition.y(), outputPosition.z());
            projectile.setYRot(direction.toYRot());
            // Speed is 0.65 per tick along the facing axis plus a 0.10 upward lift. Facing east
            // this gives (0.65, 0.10, 0), facing up (0, 0.75, 0) and facing down (0, -0.55, 0).
            projectile.setDeltaMovement(
                direction.getStepX() * 0.65,
                direction.getStepY() * 0.65 + 0.10,
                direction.getStepZ() * 0.65);

            source.level().addFreshEntity(projectile);
            return stack;
          }
        }));
  }
}
