/*
 * The placed block of Cobraxite water: a liquid block over the source fluid that entities pass
 * through, that drops nothing, that breaks when a piston pushes it, and that a placed block can
 * replace.
 */
package net.mcreator.cobraxitemod.block;

import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.procedures.CobraSummoningRitualProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

public class CobraxiteWaterBlock extends LiquidBlock {
	public CobraxiteWaterBlock(BlockBehaviour.Properties properties) {
		// COBRAXITE_WATER.get() runs when the block is constructed, so the fluid must already be
		// registered by then.
		super(CobraxiteModModFluids.COBRAXITE_WATER.get(), properties.strength(100f).noCollission().noLootTable().liquid().pushReaction(PushReaction.DESTROY).replaceable());
	}

	/**
	 * Items dropped into the water may complete the summoning ritual.
	 */
	@Override
	public void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		// The default liquid handling runs first; the ritual check then receives every entity
		// inside, not only items, with the block's whole-number coordinates.
		super.entityInside(blockstate, world, pos, entity);
		CobraSummoningRitualProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
	}
}
