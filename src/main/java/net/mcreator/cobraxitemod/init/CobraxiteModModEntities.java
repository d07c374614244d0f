/*
 * Declares the mod's three entity types in a deferred register, which the main mod class attaches
 * to the mod bus. On that same bus it supplies the cobra's spawn placement and its attribute set.
 * Each type is built when its registry entry is created, and the holders give other code the built
 * type afterwards.
 */
package net.mcreator.cobraxitemod.init;

import net.mcreator.cobraxitemod.entity.CObraxiteTNTEntityEntity;
import net.mcreator.cobraxitemod.entity.CobraEntity;
import net.mcreator.cobraxitemod.entity.CobraxiteDynamiteeEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD)
public class CobraxiteModModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "cobraxite_mod");
	/**
	 * The cobra is a monster-category entity, 1.2 wide and 0.5 tall.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CobraEntity>> COBRA = register("cobra",
			EntityType.Builder.<CobraEntity>of(CobraEntity::new, MobCategory.MONSTER).sized(1.2f, 0.5f));
	/**
	 * The thrown dynamite has a 0.25 cube hitbox in the misc category.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CobraxiteDynamiteeEntity>> COBRAXITE_DYNAMITEE = register("cobraxite_dynamitee",
			EntityType.Builder.<CobraxiteDynamiteeEntity>of(CobraxiteDynamiteeEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
	/**
	 * 0.98 on each side, the same size as vanilla primed TNT.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CObraxiteTNTEntityEntity>> C_OBRAXITE_TNT_ENTITY = register("c_obraxite_tnt_entity",
			EntityType.Builder.<CObraxiteTNTEntityEntity>of(CObraxiteTNTEntityEntity::new, MobCategory.MISC).sized(0.98f, 0.98f));

	private static <T extends net.minecraft.world.entity.Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is captured and built only inside the supplier, with the registry name
		// passed to build.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		CobraEntity.init(event);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Living entity types need an attribute set before they can spawn. This event fires after
		// the entity types are registered, so COBRA.get() resolves here.
		event.put(COBRA.get(), CobraEntity.createAttributes().build());
	}
}
