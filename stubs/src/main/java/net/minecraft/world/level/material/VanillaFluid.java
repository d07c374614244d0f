// Stand-in for Minecraft's water and lava (each in a source and a flowing form).
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.neoforged.neoforge.fluids.FluidType;

public class VanillaFluid extends FlowingFluid {
	private final boolean source;
	private final Supplier<Fluid> still;
	private final Supplier<Fluid> flowing;
	private final Supplier<LiquidBlock> block;
	private final Supplier<Item> bucket;
	private final FluidType type;

	VanillaFluid(boolean source, Supplier<Fluid> still, Supplier<Fluid> flowing, Supplier<LiquidBlock> block, Supplier<Item> bucket, FluidType type) {
		this.source = source;
		this.still = still;
		this.flowing = flowing;
		this.block = block;
		this.bucket = bucket;
		this.type = type;
	}

	@Override
	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
		super.createFluidStateDefinition(builder);
		if (!source)
			builder.add(LEVEL);
	}

	@Override
	public Fluid getFlowing() {
		return flowing.get();
	}

	@Override
	public Fluid getSource() {
		return still.get();
	}

	@Override
	protected LiquidBlock getLiquidBlock() {
		return block.get();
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
		return bucket.get();
	}

	@Override
	public FluidType getFluidType() {
		return type;
	}
}
