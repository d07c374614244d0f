/*
 * Registers one creative tab that shows a fixed list of the mod's items and block items, with
 * FRAGMENTDECOBRAXITE as its icon and a search bar. Its icon and contents are suppliers, so items
 * are read only when the tab is built or displayed, after registration.
 */
package net.mcreator.cobraxitemod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobraxiteModModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "cobraxite_mod");
	/**
	 * The title is a translation key, so its text comes from the lang files. The icon lambda
	 * defers FRAGMENTDECOBRAXITE.get() until the icon is needed.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> COBRAXITE = REGISTRY.register("cobraxite", () -> CreativeModeTab.builder()
			.title(Component.translatable("item_group.cobraxite_mod.cobraxite")).icon(() -> new ItemStack(CobraxiteModModItems.FRAGMENTDECOBRAXITE.get())).displayItems((parameters, tabData) -> {
				// Items show in the order they are accepted here.
				tabData.accept(CobraxiteModModItems.COBRAXITE_ARMOR_HELMET.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_ARMOR_CHESTPLATE.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_ARMOR_LEGGINGS.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_ARMOR_BOOTS.get());
				tabData.accept(CobraxiteModModItems.FRAGMENTDECOBRAXITE.get());
				// Blocks are added through asItem(), which yields the BlockItem registered under
				// the same id in CobraxiteModModItems.
				tabData.accept(CobraxiteModModBlocks.COBRAXITE_ORE.get().asItem());
				tabData.accept(CobraxiteModModBlocks.D_COBRAXITE_ORE.get().asItem());
				tabData.accept(CobraxiteModModItems.RAW_COBRAXITE.get());
				tabData.accept(CobraxiteModModItems.COBRAXITEINGOT.get());
				tabData.accept(CobraxiteModModBlocks.COBRAXITE_BLOCK.get().asItem());
				tabData.accept(CobraxiteModModBlocks.CAVE_BLOCK.get().asItem());
				tabData.accept(CobraxiteModModItems.COBRAXITESWORD.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_PICKAXE.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_HAMMER.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_AXE.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_SHOVEL.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_HOE.get());
				tabData.accept(CobraxiteModModItems.COBRAXITE_WATER_BUCKET.get());
				tabData.accept(CobraxiteModModBlocks.COBRAXITE_TNT.get().asItem());
				tabData.accept(CobraxiteModModBlocks.COBRAXITE_FLOWER.get().asItem());
			})

					.withSearchBar().build());
}
