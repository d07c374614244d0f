// Stand-in for Minecraft's damage type tags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

/**
 * Members are fixed in code here, whereas Minecraft loads these tags from data packs.
 */
public class DamageTypeTags {
	public static final TagKey<DamageType> IS_FIRE = new TagKey<>(ResourceLocation.withDefaultNamespace("is_fire"), () -> Set.of(DamageTypes.IN_FIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA));
	public static final TagKey<DamageType> IS_EXPLOSION = new TagKey<>(ResourceLocation.withDefaultNamespace("is_explosion"), () -> Set.of(DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION));
	public static final TagKey<DamageType> NO_KNOCKBACK = new TagKey<>(ResourceLocation.withDefaultNamespace("no_knockback"), () -> Set.of(DamageTypes.IN_FIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA, DamageTypes.IN_WALL, DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION, DamageTypes.GENERIC));
}
