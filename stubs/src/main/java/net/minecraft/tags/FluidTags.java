// Stand-in for Minecraft's fluid tags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * Members are fixed in code, unlike Minecraft's data-pack tags.
 */
public class FluidTags {
	public static final TagKey<Fluid> WATER = new TagKey<>(ResourceLocation.withDefaultNamespace("water"), () -> Set.of(Fluids.WATER, Fluids.FLOWING_WATER));
	public static final TagKey<Fluid> LAVA = new TagKey<>(ResourceLocation.withDefaultNamespace("lava"), () -> Set.of(Fluids.LAVA, Fluids.FLOWING_LAVA));
}
