/*
 * The source and flowing forms of Cobraxite water that NeoForge's flowing-fluid logic works with.
 * Both are built from one shared PROPERTIES set that links the fluid type, both fluids, the bucket
 * and the placed block.
 */
package net.mcreator.cobraxitemod.fluid;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluidTypes;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public abstract class CobraxiteWaterFluid extends BaseFlowingFluid {
	/**
	 * Every link is a supplier, so the registered objects are looked up when first needed rather
	 * than when this class loads.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> CobraxiteModModFluidTypes.COBRAXITE_WATER_TYPE.get(),
			() -> CobraxiteModModFluids.COBRAXITE_WATER.get(), () -> CobraxiteModModFluids.FLOWING_COBRAXITE_WATER.get())
			.bucket(() -> CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get()).block(() -> (LiquidBlock) CobraxiteModModBlocks.COBRAXITE_WATER.get());

	/**
	 * Private, so only the nested Source and Flowing classes can extend it.
	 */
	private CobraxiteWaterFluid() {
		super(PROPERTIES);
	}

	public static class Source extends CobraxiteWaterFluid {
		@Override
		public int getAmount(FluidState state) {
			// A source always counts as the full amount of 8.
			return 8;
		}

		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends CobraxiteWaterFluid {
		@Override
		protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.createFluidStateDefinition(builder);
			// Flowing states gain LEVEL, which getAmount reads; without it, getValue(LEVEL) would
			// throw.
			builder.add(LEVEL);
		}

		@Override
		public int getAmount(FluidState state) {
			return state.getValue(LEVEL);
		}

		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}
