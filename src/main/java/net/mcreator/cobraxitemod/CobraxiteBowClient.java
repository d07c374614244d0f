/*
 * Registers two item properties on the cobraxite bow that model overrides can read: "pulling" is 1
 * only while the holder is using this exact stack, and "pull" is the fraction of a 20-tick draw
 * that has elapsed.
 */
package net.mcreator.cobraxitemod;

import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;

public class CobraxiteBowClient {

	public static void clientLoad() {

			// The stack identity check keeps a second bow in the other hand from reporting as
			// pulled.
			ItemProperties.register(CobraxiteModModItems.COBRAXITE_BOW.get(), ResourceLocation.parse("pulling"), (stack, level, entity, seed) -> {

				boolean isPulling =
					entity != null
					&& entity.isUsingItem()
					&& entity.getUseItem() == stack;

				return isPulling ? 1.0F : 0.0F;
			});

			ItemProperties.register(CobraxiteModModItems.COBRAXITE_BOW.get(), ResourceLocation.parse("pull"), (stack, level, entity, seed) -> {

				// No holder to draw the bow
				if (entity == null) {
					return 0.0F;
				}

				// Entity is using a different item
				if (entity.getUseItem() != stack) {
					return 0.0F;
				}

				int useDuration = stack.getUseDuration(entity);
				int remainingTicks = entity.getUseItemRemainingTicks();
				// Ticks spent drawing: a use duration of 100 with 90 ticks remaining gives 10, so
				// pull returns 0.5, and 20 or more ticks gives 1.
				float drawTime = useDuration - remainingTicks;

				// Bow is considered fully drawn after this many ticks
				return Math.min(drawTime / 20.0F, 1.0F);
			});

	}

}
