/*
 * Cancels a player's attack while the main hand holds the knockback stick and the game time is
 * still before the tick stored under cobraxite_attack_cooldown in the player's persistent data.
 */
package net.mcreator.cobraxitemod.mixin;

import net.mcreator.cobraxitemod.item.KnockbackStickItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class TestItemAttackMixin {
	@Inject(method = "attack", at = @At("HEAD"), cancellable = true)
	private void cobraxite$blockAttackOnCooldown(Entity target, CallbackInfo ci) {
		Player player = (Player) (Object) this;
		ItemStack stack = player.getMainHandItem();
		if (!(stack.getItem() instanceof KnockbackStickItem)) {
			return;
		}

		long currentTick = player.level().getGameTime();
		// A missing key reads as 0, so a player with no stored cooldown can always attack.
		long cooldownEnd = player.getPersistentData().getLong("cobraxite_attack_cooldown");

		// For example, with a stored end of 1200, an attack at tick 1195 is cancelled and one at
		// tick 1200 goes through.
		if (currentTick < cooldownEnd) {
			ci.cancel();
		}
	}
}
