// Stand-in for Minecraft's water (source and flowing forms).
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.neoforged.neoforge.fluids.FluidType;

public class WaterFluid extends FlowingFluid {
	private static final FluidType TYPE = new FluidType(FluidType.Properties.create());
	private final boolean source;

	WaterFluid(boolean source) {
		this.source = source;
	}

	@Override
	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
		super.createFluidStateDefinition(builder);
		if (!source)
			builder.add(LEVEL);
	}

	@Override
	public Fluid getFlowing() {
		return Fluids.FLOWING_WATER;
	}

	@Override
	public Fluid getSource() {
		return Fluids.WATER;
	}

	@Override
	protected LiquidBlock getLiquidBlock() {
		return (LiquidBlock) Blocks.WATER;
	}

	@Override
	public boolean isSource(FluidState state) {
		return source;
	}

	@Override
	public int getAmount(FluidState state) {
		return source ? 8 : state.getValue(LEVEL);
	}

	@Override
	public Item getBucket() {
		return Items.WATER_BUCKET;
	}

	@Override
	public FluidType getFluidType() {
		return TYPE;
	}
}
