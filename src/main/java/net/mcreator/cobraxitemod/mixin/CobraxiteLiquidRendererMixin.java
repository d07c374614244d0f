/*
 * On the client, draws the water inside a waterlogged block as cobraxite water when the client
 * cache lists that position. It does this by cancelling the vanilla tessellation and calling it
 * again with the cobraxite source state. A thread-local flag marks that nested call, so the
 * injection lets it through instead of recursing without end.
 */
package net.mcreator.cobraxitemod.mixin;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.minecraft.client.renderer.block.LiquidBlockRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LiquidBlockRenderer.class)
public abstract class CobraxiteLiquidRendererMixin {
	/**
	 * The flag is kept per thread, so each thread that tessellates liquids keeps its own re-entry
	 * state.
	 */
	@Unique
	private static final ThreadLocal<Boolean> COBRAXITE_RENDERING_CUSTOM_FLUID = ThreadLocal.withInitial(() -> false);

	@Inject(method = "tesselate", at = @At("HEAD"), cancellable = true)
	private void cobraxite$replaceWaterloggedRenderState(BlockAndTintGetter level, BlockPos pos, VertexConsumer vertexConsumer, BlockState blockState, FluidState fluidState, CallbackInfo callbackInfo) {
		// This is the nested call made below, so it renders normally.
		if (COBRAXITE_RENDERING_CUSTOM_FLUID.get()) {
			return;
		}
		if (pos == null || blockState == null || fluidState == null) {
			return;
		}
		// Until the cobraxite fluid is registered, vanilla rendering is left alone.
		if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound()) {
			return;
		}
		if (!blockState.hasProperty(BlockStateProperties.WATERLOGGED) || !blockState.getValue(BlockStateProperties.WATERLOGGED)) {
			return;
		}
		if (!CobraxiteWaterloggedClientCache.contains(pos)) {
			return;
		}
		// Only water states are replaced; other fluids inside waterlogged blocks render as usual.
		if (!fluidState.is(Fluids.WATER) && !fluidState.is(Fluids.FLOWING_WATER)) {
			return;
		}
		FluidState cobraxiteFluidState = CobraxiteModModFluids.COBRAXITE_WATER.get().getSource(false);
		callbackInfo.cancel();
		COBRAXITE_RENDERING_CUSTOM_FLUID.set(true);
		try {
			((LiquidBlockRenderer) (Object) this).tesselate(level, pos, vertexConsumer, blockState, cobraxiteFluidState);
		} finally {
			// Removing the value resets the flag to its initial false, even if tessellation
			// throws.
			COBRAXITE_RENDERING_CUSTOM_FLUID.remove();
		}
	}
}
