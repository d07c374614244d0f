/*
 * Gives a slime killed with a cobraxite tool or weapon a chance to drop a cobraxite slime ball.
 * The death handler and the public overload both feed the private execute. It checks the victim,
 * the attacker's main-hand item and that item's Looting level, then rolls the drop and spawns the
 * item on the server.
 */
package net.mcreator.cobraxitemod.procedures;

import java.util.Optional;

import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class SlimeDropProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// The third argument is the entity credited by the damage source; it is null for
			// deaths with no attacker, and execute returns on null.
			execute(event, event.getEntity().level(), event.getEntity(), event.getSource().getEntity());
		}
	}

	/**
	 * Entry point without an event; it passes null for the event, and the private execute never
	 * reads it.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(LivingDeathEvent event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Any Slime subclass counts, and the attacker must be living so its main-hand item can be
		// read.
		if (entity instanceof Slime && sourceentity instanceof LivingEntity livingAttacker) {
			// Check if attacker is holding a Cobraxite tool/weapon
			ItemStack heldItem = livingAttacker.getMainHandItem();
			// The item's registry id as namespace:path text; the substring tests below check the
			// whole id, namespace included, so a match in either part counts.
			String itemID = BuiltInRegistries.ITEM.getKey(heldItem.getItem()).toString();
			// Check if it's a Cobraxite item
			boolean isCobraxite = itemID.contains("cobraxite");
			// Check if it's a tool/weapon (not a block)
			boolean isValidToolType = heldItem.getItem() instanceof SwordItem || heldItem.getItem() instanceof DiggerItem || heldItem.getItem() instanceof ProjectileWeaponItem
					|| heldItem.getItem() instanceof TridentItem || heldItem.getItem() instanceof ShearsItem || itemID.contains("hammer") || itemID.contains("tool") || itemID.contains("weapon");
			// Only drop if it's a Cobraxite tool/weapon
			if (!isCobraxite || !isValidToolType)
				return;
			// Get Looting level from the tool
			int lootingLevel = 0;
			// Looting is looked up through the level's enchantment registry; if the registry or
			// the Looting entry is absent, the level stays 0 and only the base 20% applies.
			Optional<Registry<Enchantment>> enchantmentRegistry = livingAttacker.level().registryAccess().registry(Registries.ENCHANTMENT);
			if (enchantmentRegistry.isPresent()) {
				Optional<Holder.Reference<Enchantment>> lootingHolder = enchantmentRegistry.get().getHolder(Enchantments.LOOTING);
				if (lootingHolder.isPresent()) {
					lootingLevel = heldItem.getEnchantmentLevel(lootingHolder.get());
				}
			}
			// Base 20% + 5% per looting level
			double dropChance = 0.2 + (lootingLevel * 0.05);
			// Math.random returns values in [0, 1), so Looting III gives 0.2 + 0.15 = 0.35, a 35%
			// chance; from Looting 16 on, the chance reaches 1.0 and the drop always happens.
			if (Math.random() < dropChance) {
				// The item is spawned only when the level is not client-side.
				if (!world.isClientSide()) {
					ItemEntity entityToSpawn = new ItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(), new ItemStack(CobraxiteModModItems.COBRAXITE_SLIME_BALL.get()));
					// The dropped ball cannot be picked up for its first 10 ticks.
					entityToSpawn.setPickUpDelay(10);
					entity.level().addFreshEntity(entityToSpawn);
				}
			}
		}
	}
}
