/*
 * Registers a dispenser behavior for the cobraxite TNT block's item during common setup. When
 * fired, the dispenser places a primed cobraxite TNT entity in the block it faces and uses up one
 * item. It also plays the TNT priming sound instead of the usual dispense click.
 */
package net.mcreator.cobraxitemod.init;

import net.mcreator.cobraxitemod.entity.CObraxiteTNTEntityEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD)
public final class CobraxiteTNTDispenserBehavior {

  private CobraxiteTNTDispenserBehavior() {}

  @SubscribeEvent
  public static void registerDispenserBehavior(final FMLCommonSetupEvent event) {
    event.enqueueWork(() -> DispenserBlock.registerBehavior(
        CobraxiteModModBlocks.COBRAXITE_TNT.get().asItem(), new DefaultDispenseItemBehavior() {
          @Override
          protected ItemStack execute(final BlockSource source, final ItemStack stack) {
            Direction direction = source.state().getValue(DispenserBlock.FACING);
            // The entity spawns in the block in front of the dispenser, not at the item dispense
            // position.
            BlockPos spawnPos = source.pos().relative(direction);

            // The +0.5 offsets center the entity on x and z, while y stays at the block's floor.
            // For example, a dispenser at (10, 64, 5) facing north spawns it at (10.5, 64, 4.5).
            CObraxiteTNTEntityEntity primedTnt = new CObraxiteTNTEntityEntity(
                source.level(), spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, null);

            source.level().addFreshEntity(primedTnt);
            // shrink(1) removes the one item consumed, and the same stack, now smaller, stays in
            // the slot.
            stack.shrink(1);
            return stack;
          }

          // Overriding playSound replaces the default dispense click with the TNT priming sound at
          // full volume and normal pitch.
          @Override
          protected void playSound(final BlockSource source) {
            source.level().playSound(null, source.pos(), SoundEvents.TNT_PRIMED,
                SoundSource.BLOCKS, 1.0F, 1.0F);
          }
        }));
  }
}
