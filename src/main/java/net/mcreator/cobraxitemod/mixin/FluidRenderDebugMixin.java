/*
 * Intercepts liquid tesselation on the client. For positions in the client cache of
 * cobraxite-waterlogged blocks, it draws cobraxite water's default state in place of the given
 * fluid and then cancels the original draw. A per-thread flag lets the nested tesselate call pass
 * straight through this hook.
 */
package net.mcreator.cobraxitemod.mixin;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.cobraxitemod.data.CobraxiteWaterloggedClientCache;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.minecraft.client.renderer.block.LiquidBlockRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("ALL")
@Mixin(LiquidBlockRenderer.class)
public abstract class FluidRenderDebugMixin {

    /**
     * Kept per thread, so each rendering thread tracks only its own nested call.
     */
    private static final ThreadLocal<Boolean> IS_REDIRECTING = ThreadLocal.withInitial(() -> false);

    @Inject(
            method = "tesselate",
            at = @At("HEAD"),
            cancellable = true
    )
    private void cobraxite_tesselate(BlockAndTintGetter level, BlockPos pos, VertexConsumer vertexConsumer,
                                      BlockState blockState, FluidState fluidState, CallbackInfo ci) {
        try {
            // This is true only inside the nested call made below, which must render normally.
            if (IS_REDIRECTING.get()) return;

            // Skip until the fluid holder is bound
            if (!CobraxiteModModFluids.COBRAXITE_WATER.isBound()) {
                return;
            }

            if (!CobraxiteWaterloggedClientCache.contains(pos.immutable())) return;

            FluidState cobraxiteState = CobraxiteModModFluids.COBRAXITE_WATER.get().defaultFluidState();

            IS_REDIRECTING.set(true);
            try {
                // Render the cobraxite fluid in place of the original one
                ((LiquidBlockRenderer) (Object) this).tesselate(level, pos, vertexConsumer, blockState, cobraxiteState);
            } finally {
                IS_REDIRECTING.set(false);
            }

            // This is reached only if the substitute draw returned normally. If it threw, the
            // catch below swallows the exception and the original fluid is drawn instead.
            ci.cancel();
        } catch (Exception e) {
            // Suppress exceptions during fluid rendering
        }
    }
}
