// Stand-in for Minecraft's default dispenser behaviour: execute, then the sound.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
	@Override
	public final ItemStack dispense(BlockSource source, ItemStack stack) {
		ItemStack result = execute(source, stack);
		// Minecraft also plays the dispense animation at this point; this stub does not.
		playSound(source);
		return result;
	}

	protected ItemStack execute(BlockSource source, ItemStack stack) {
		Direction direction = source.state().getValue(DispenserBlock.FACING);
		Position position = DispenserBlock.getDispensePosition(source);
		ItemEntity item = new ItemEntity(source.level(), position.x(), position.y(), position.z(), stack.split(1));
		// No random spread, unlike Minecraft's throw.
		item.setDeltaMovement(direction.getStepX() * 0.3, direction.getStepY() * 0.3 + 0.1, direction.getStepZ() * 0.3);
		source.level().addFreshEntity(item);
		return stack;
	}

	protected void playSound(BlockSource source) {
		source.level().playSound(null, source.pos(), SoundEvents.DISPENSER_DISPENSE, SoundSource.BLOCKS, 1.0F, 1.0F);
	}
}
