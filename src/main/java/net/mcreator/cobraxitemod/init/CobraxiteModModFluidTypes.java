/*
 * Registers one fluid type, cobraxite_water, under the cobraxite_mod namespace; its supplier
 * creates the CobraxiteWaterFluidType only when the fluid-type registry fires, not at class load.
 */
package net.mcreator.cobraxitemod.init;

import net.mcreator.cobraxitemod.fluid.types.CobraxiteWaterFluidType;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class CobraxiteModModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "cobraxite_mod");
	public static final DeferredHolder<FluidType, FluidType> COBRAXITE_WATER_TYPE = REGISTRY.register("cobraxite_water", () -> new CobraxiteWaterFluidType());
}
