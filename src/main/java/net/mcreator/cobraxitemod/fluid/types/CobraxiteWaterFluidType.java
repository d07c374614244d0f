/*
 * A fluid type whose only customised property is the translation key for its displayed name.
 */
package net.mcreator.cobraxitemod.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

public class CobraxiteWaterFluidType extends FluidType {
	public CobraxiteWaterFluidType() {
		super(FluidType.Properties.create().descriptionId("block.cobraxite_mod.cobraxite_water"));
	}
}
