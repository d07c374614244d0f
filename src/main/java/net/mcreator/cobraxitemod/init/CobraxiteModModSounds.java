/*
 * Declares the mod's sound events on one DeferredRegister in the cobraxite_mod namespace. Each
 * holder registers a name and supplies a variable-range event whose location repeats that
 * namespace and name. The holders resolve only after the register's entries have been registered.
 */
package net.mcreator.cobraxitemod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobraxiteModModSounds {
	/**
	 * Entries are created lazily from the suppliers below, so none of the holders can be read
	 * before registration runs.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT,
			"cobraxite_mod");
	/**
	 * Variable-range events have no fixed hearing distance, so how far a sound carries grows with
	 * the volume it is played at.
	 */
	public static final DeferredHolder<SoundEvent,
			SoundEvent> FLUID_COBRAXITE_WATER_AMBIENT = REGISTRY.register("fluid.cobraxite_water.ambient",
			() -> SoundEvent
					.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "fluid.cobraxite_water.ambient")));
	public static final DeferredHolder<SoundEvent,
			SoundEvent> FLUID_COBRAXITE_WATER_SPLASH = REGISTRY.register("fluid.cobraxite_water.splash",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "fluid.cobraxite_water.splash")));
	public static final DeferredHolder<SoundEvent,
			SoundEvent> FLUID_COBRAXITE_WATER_SWIM = REGISTRY.register("fluid.cobraxite_water.swim",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "fluid.cobraxite_water.swim")));
	/**
	 * Names starting with entity.cobra belong to the cobra mob, while those starting with
	 * fluid.cobraxite_water belong to the fluid above.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITY_COBRA_AGGRESSIVE = REGISTRY.register(
			"entity.cobra.aggressive",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "entity.cobra.aggressive")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITY_COBRA_IDLE = REGISTRY.register("entity.cobra.idle",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "entity.cobra.idle")));
	public static final DeferredHolder<SoundEvent,
			SoundEvent> ENTITY_COBRA_ATTACK = REGISTRY.register("entity.cobra.attack",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "entity.cobra.attack")));
	public static final DeferredHolder<SoundEvent,
			SoundEvent> ENTITY_COBRA_TONGUE = REGISTRY.register("entity.cobra.tongue",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "entity.cobra.tongue")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITY_COBRA_TAIL = REGISTRY.register("entity.cobra.tail",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "entity.cobra.tail")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENTITY_COBRA_CRAWL = REGISTRY.register("entity.cobra.crawl",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "entity.cobra.crawl")));
}
