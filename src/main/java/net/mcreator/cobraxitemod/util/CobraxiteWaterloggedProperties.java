/*
 * Defines the cobraxite_waterlogged block-state flag, which works alongside vanilla WATERLOGGED,
 * with checks that tell cobraxite water apart from ordinary water in a block.
 */
package net.mcreator.cobraxitemod.util;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class CobraxiteWaterloggedProperties {
	public static final BooleanProperty COBRAXITE_WATERLOGGED = BooleanProperty.create("cobraxite_waterlogged");

	private CobraxiteWaterloggedProperties() {
	}

	public static boolean supportsCobraxiteWaterlogging(BlockState state) {
		return state != null && state.hasProperty(BlockStateProperties.WATERLOGGED) && state.hasProperty(COBRAXITE_WATERLOGGED);
	}

	/**
	 * Both flags must be true; a state that is WATERLOGGED but has cobraxite_waterlogged false
	 * returns false, as does null.
	 */
	public static boolean isCobraxiteWaterlogged(BlockState state) {
		return supportsCobraxiteWaterlogging(state) && state.getValue(BlockStateProperties.WATERLOGGED) && state.getValue(COBRAXITE_WATERLOGGED);
	}
}
