/*
 * Registers the still and flowing forms of cobraxite water as two separate fluids. On the client,
 * both are put on the translucent render layer during client setup, after the holders have been
 * filled.
 */
package net.mcreator.cobraxitemod.init;

import net.mcreator.cobraxitemod.fluid.CobraxiteWaterFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobraxiteModModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "cobraxite_mod");
	public static final DeferredHolder<Fluid, FlowingFluid> COBRAXITE_WATER = REGISTRY.register("cobraxite_water", () -> new CobraxiteWaterFluid.Source());
	/**
	 * The flowing form needs its own id; the still form keeps the plain cobraxite_water name.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_COBRAXITE_WATER = REGISTRY.register("flowing_cobraxite_water", () -> new CobraxiteWaterFluid.Flowing());

	/**
	 * Dist.CLIENT keeps this handler, which uses client renderer classes, from loading on a
	 * dedicated server.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Each form is set separately because the layer is keyed by fluid instance.
			ItemBlockRenderTypes.setRenderLayer(COBRAXITE_WATER.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_COBRAXITE_WATER.get(), RenderType.translucent());
		}
	}
}
