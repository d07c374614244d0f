/*
 * Gives a living entity eight effects when run on the server: fire resistance, health boost, luck,
 * regeneration, resistance, speed, strength and absorption. Each lasts 4800 ticks (4 minutes at 20
 * ticks per second) at amplifier 0, which is level I, is not ambient, and shows particles.
 */
package net.mcreator.cobraxitemod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CobraxiteAppleLeJoueurTermineDutiliserLitemProcedure {
	public static void execute(Entity entity) {
		// A null entity returns without doing anything.
		if (entity == null)
			return;
		// Each block repeats the living-entity and server-side check, so on the client every block
		// is skipped.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 4800, 0, false, true));
		}
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 4800, 0, false, true));
		}
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.LUCK, 4800, 0, false, true));
		}
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 4800, 0, false, true));
		}
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 4800, 0, false, true));
		}
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 4800, 0, false, true));
		}
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 4800, 0, false, true));
		}
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 4800, 0, false, true));
		}
	}
}
