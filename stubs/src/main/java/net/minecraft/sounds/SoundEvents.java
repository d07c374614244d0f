// Stand-in for Minecraft's vanilla sound events (those the mod and the stand-in play).
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these vanilla sounds exist here, whereas Minecraft defines every vanilla sound event in
 * this class.
 */
public class SoundEvents {
	public static final SoundEvent EMPTY = register("intentionally_empty");
	public static final SoundEvent TNT_PRIMED = register("entity.tnt.primed");
	public static final SoundEvent SLIME_BLOCK_PLACE = register("block.slime_block.place");
	public static final SoundEvent BUCKET_FILL = register("item.bucket.fill");
	public static final SoundEvent BUCKET_EMPTY = register("item.bucket.empty");
	public static final SoundEvent AMBIENT_UNDERWATER_ENTER = register("ambient.underwater.enter");
	public static final SoundEvent AMBIENT_UNDERWATER_EXIT = register("ambient.underwater.exit");
	public static final SoundEvent AMBIENT_UNDERWATER_LOOP = register("ambient.underwater.loop");
	public static final SoundEvent WATER_AMBIENT = register("block.water.ambient");
	public static final SoundEvent GENERIC_SWIM = register("entity.generic.swim");
	public static final SoundEvent GENERIC_SPLASH = register("entity.generic.splash");
	public static final SoundEvent GENERIC_SMALL_FALL = register("entity.generic.small_fall");
	public static final SoundEvent GENERIC_HURT = register("entity.generic.hurt");
	public static final SoundEvent GENERIC_DEATH = register("entity.generic.death");
	public static final SoundEvent GENERIC_EXPLODE = register("entity.generic.explode");
	public static final SoundEvent FIRE_EXTINGUISH = register("block.fire.extinguish");
	public static final SoundEvent EVOKER_PREPARE_SUMMON = register("entity.evoker.prepare_summon");
	public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot");
	public static final SoundEvent DISPENSER_DISPENSE = register("block.dispenser.dispense");

	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
