// Stand-in for Minecraft's vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluids {
	private static final FluidType WATER_TYPE = new FluidType(FluidType.Properties.create());
	/**
	 * Lava gets default type properties here, without the light, heat, density and viscosity of
	 * Minecraft's lava type.
	 */
	private static final FluidType LAVA_TYPE = new FluidType(FluidType.Properties.create());
	public static final Fluid EMPTY = register("empty", new EmptyFluid());
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", water(false));
	public static final FlowingFluid WATER = register("water", water(true));
	public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", lava(false));
	public static final FlowingFluid LAVA = register("lava", lava(true));

	private static FlowingFluid water(boolean source) {
		return new VanillaFluid(source, new BaseFlowingFluid.Properties(() -> WATER_TYPE, () -> WATER, () -> FLOWING_WATER).bucket(() -> Items.WATER_BUCKET).block(() -> (LiquidBlock) Blocks.WATER));
	}

	private static FlowingFluid lava(boolean source) {
		// No bucket is set for lava, unlike Minecraft's lava bucket.
		return new VanillaFluid(source, new BaseFlowingFluid.Properties(() -> LAVA_TYPE, () -> LAVA, () -> FLOWING_LAVA).block(() -> (LiquidBlock) Blocks.LAVA));
	}

	private static <T extends Fluid> T register(String name, T fluid) {
		return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid);
	}
}
