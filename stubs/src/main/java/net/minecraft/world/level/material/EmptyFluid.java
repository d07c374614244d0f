// Stand-in for Minecraft's empty fluid.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.FluidType;

public class EmptyFluid extends Fluid {
	private static final FluidType TYPE = new FluidType(FluidType.Properties.create());

	@Override
	public boolean isSource(FluidState state) {
		return false;
	}

	@Override
	public int getAmount(FluidState state) {
		return 0;
	}

	@Override
	public FluidType getFluidType() {
		return TYPE;
	}
}
