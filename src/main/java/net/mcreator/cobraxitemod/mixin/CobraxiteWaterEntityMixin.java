/*
 * Makes Entity.isInWater also return true for aquatic mobs that are inside the cobraxite water
 * fluid type. A vanilla result of true, and every non-aquatic entity, pass through unchanged.
 */
package net.mcreator.cobraxitemod.mixin;

import net.mcreator.cobraxitemod.init.CobraxiteModModFluidTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Guardian;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class CobraxiteWaterEntityMixin {
	@Inject(method = "isInWater", at = @At("RETURN"), cancellable = true)
	private void cobraxite$isAquaticMobInCobraxiteWater(CallbackInfoReturnable<Boolean> callbackInfo) {
		// A result that is already true needs no override.
		if (callbackInfo.getReturnValue()) {
			return;
		}
		Entity entity = (Entity) (Object) this;
		if (!cobraxite$isAquaticMob(entity)) {
			return;
		}
		// Until the fluid type is registered, the vanilla answer stands.
		if (!CobraxiteModModFluidTypes.COBRAXITE_WATER_TYPE.isBound()) {
			return;
		}
		if (entity.isInFluidType(CobraxiteModModFluidTypes.COBRAXITE_WATER_TYPE.get())) {
			callbackInfo.setReturnValue(true);
		}
	}

	/**
	 * Every WaterAnimal subclass counts as aquatic, plus the five amphibious or hostile water mobs
	 * listed below.
	 */
	private static boolean cobraxite$isAquaticMob(Entity entity) {
		if (entity instanceof WaterAnimal) {
			return true;
		}
		return entity instanceof Axolotl
				|| entity instanceof Turtle
				|| entity instanceof Frog
				|| entity instanceof Guardian
				|| entity instanceof Drowned;
	}
}
