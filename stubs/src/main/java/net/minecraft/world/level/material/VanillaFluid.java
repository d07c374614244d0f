// Stand-in for Minecraft's water and lava (each in a source and a flowing form), built like a NeoForge fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public class VanillaFluid extends BaseFlowingFluid {
	private final boolean source;

	VanillaFluid(boolean source, Properties properties) {
		super(properties);
		this.source = source;
	}

	@Override
	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
		super.createFluidStateDefinition(builder);
		if (!source)
			builder.add(LEVEL);
	}

	@Override
	public boolean isSource(FluidState state) {
		return source;
	}

	@Override
	public int getAmount(FluidState state) {
		return source ? 8 : state.getValue(LEVEL);
	}
}
