/*
 * Makes dynamite usable. Each use plays a throw sound, spawns the projectile on the server only,
 * and takes one item from the held stack.
 */
package net.mcreator.cobraxitemod.item;

import net.mcreator.cobraxitemod.entity.CobraxiteDynamiteeEntity;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown the way a snowball is; the flying dynamite lights when it lands.
 */
public class CobraxiteDynamiteItem extends Item {
	public CobraxiteDynamiteItem(Item.Properties properties) {
		// At most 16 fit in a stack.
		super(properties.stacksTo(16));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// No player is excluded, so the server sends the sound to everyone nearby, the thrower
		// included; pitch 0.4 makes it low.
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 0.5F, 0.4F);
		if (!level.isClientSide()) {
			CobraxiteDynamiteeEntity dynamite = new CobraxiteDynamiteeEntity(CobraxiteModModEntities.COBRAXITE_DYNAMITEE.get(), level, player);
			dynamite.setItem(stack);
			// Launches along the player's look direction with speed 1.5, inaccuracy 1 and no extra
			// pitch.
			dynamite.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
			level.addFreshEntity(dynamite);
		}
		// consume leaves stacks in creative mode untouched, and running on both sides updates the
		// held count on the client at once.
		stack.consume(1, player);
		// sidedSuccess reports SUCCESS on the client, which swings the arm, and CONSUME on the
		// server.
		return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
	}
}
