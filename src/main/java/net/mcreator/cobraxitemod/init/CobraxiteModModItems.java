/*
 * Declares the mod's items on one item register: standalone items built by their own classes, and
 * block items that wrap blocks from CobraxiteModModBlocks under the same id. Two private helpers
 * supply default Item.Properties. Four entries call REGISTRY.register directly and so receive no
 * properties from this class. The creative tab reads these holders to list its contents.
 */
package net.mcreator.cobraxitemod.init;

import java.util.function.Function;

import net.mcreator.cobraxitemod.item.CobraxiteArmorItem;
import net.mcreator.cobraxitemod.item.CobraScaleItem;
import net.mcreator.cobraxitemod.item.CobraxiteAxeItem;
import net.mcreator.cobraxitemod.item.CobraxiteBowItem;
import net.mcreator.cobraxitemod.item.CobraxiteDynamiteItem;
import net.mcreator.cobraxitemod.item.CobraxiteHammerItem;
import net.mcreator.cobraxitemod.item.CobraxiteHoeItem;
import net.mcreator.cobraxitemod.item.CobraxitePickaxeItem;
import net.mcreator.cobraxitemod.item.CobraxiteShovelItem;
import net.mcreator.cobraxitemod.item.CobraxiteSlimeBallItem;
import net.mcreator.cobraxitemod.item.CobraxiteWaterItem;
import net.mcreator.cobraxitemod.item.CobraxiteingotItem;
import net.mcreator.cobraxitemod.item.CobraxiteswordItem;
import net.mcreator.cobraxitemod.item.FragmentdecobraxiteItem;
import net.mcreator.cobraxitemod.item.KnockbackStickItem;
import net.mcreator.cobraxitemod.item.RawCobraxiteItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobraxiteModModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("cobraxite_mod");
	/**
	 * REGISTRY has to be declared before these fields, because static fields initialize in order
	 * and register() reads it immediately.
	 */
	public static final DeferredItem<Item> COBRAXITE_ARMOR_HELMET = register("cobraxite_armor_helmet", CobraxiteArmorItem.Helmet::new);
	public static final DeferredItem<Item> COBRAXITE_ARMOR_CHESTPLATE = register("cobraxite_armor_chestplate", CobraxiteArmorItem.Chestplate::new);
	public static final DeferredItem<Item> COBRAXITE_ARMOR_LEGGINGS = register("cobraxite_armor_leggings", CobraxiteArmorItem.Leggings::new);
	public static final DeferredItem<Item> COBRAXITE_ARMOR_BOOTS = register("cobraxite_armor_boots", CobraxiteArmorItem.Boots::new);
	public static final DeferredItem<Item> FRAGMENTDECOBRAXITE = register("fragmentdecobraxite", FragmentdecobraxiteItem::new);
	/**
	 * Ore block items get fire resistance, so their dropped item stacks survive fire and lava.
	 */
	public static final DeferredItem<Item> COBRAXITE_ORE = block(CobraxiteModModBlocks.COBRAXITE_ORE, new Item.Properties().fireResistant());
	public static final DeferredItem<Item> D_COBRAXITE_ORE = block(CobraxiteModModBlocks.D_COBRAXITE_ORE, new Item.Properties().fireResistant());
	public static final DeferredItem<Item> RAW_COBRAXITE = register("raw_cobraxite", RawCobraxiteItem::new);
	public static final DeferredItem<Item> COBRAXITEINGOT = register("cobraxiteingot", CobraxiteingotItem::new);
	/**
	 * Adds rare rarity, which colors the item name, on top of fire resistance.
	 */
	public static final DeferredItem<Item> COBRAXITE_BLOCK = block(CobraxiteModModBlocks.COBRAXITE_BLOCK, new Item.Properties().rarity(Rarity.RARE).fireResistant());
	/**
	 * No properties are given, so the one-argument block() supplies defaults.
	 */
	public static final DeferredItem<Item> CAVE_BLOCK = block(CobraxiteModModBlocks.CAVE_BLOCK);
	public static final DeferredItem<Item> COBRAXITESWORD = register("cobraxitesword", CobraxiteswordItem::new);
	public static final DeferredItem<Item> COBRAXITE_PICKAXE = register("cobraxite_pickaxe", CobraxitePickaxeItem::new);
	public static final DeferredItem<Item> COBRAXITE_HAMMER = register("cobraxite_hammer", CobraxiteHammerItem::new);
	public static final DeferredItem<Item> COBRAXITE_AXE = register("cobraxite_axe", CobraxiteAxeItem::new);
	public static final DeferredItem<Item> COBRAXITE_SHOVEL = register("cobraxite_shovel", CobraxiteShovelItem::new);
	public static final DeferredItem<Item> COBRAXITE_HOE = register("cobraxite_hoe", CobraxiteHoeItem::new);
	public static final DeferredItem<Item> COBRAXITE_WATER_BUCKET = register("cobraxite_water_bucket", CobraxiteWaterItem::new);
	public static final DeferredItem<Item> COBRAXITE_TNT = block(CobraxiteModModBlocks.COBRAXITE_TNT);
	public static final DeferredItem<Item> COBRAXITE_FLOWER = block(CobraxiteModModBlocks.COBRAXITE_FLOWER);
	public static final DeferredItem<Item> COBRAXITE_SLIME_BLOCK = block(CobraxiteModModBlocks.COBRAXITE_SLIME_BLOCK);
	/**
	 * Calls REGISTRY.register directly, so the bow's class sets up its own properties instead of
	 * taking them from register().
	 */
	public static final DeferredItem<Item> COBRAXITE_BOW = REGISTRY.register("cobraxite_bow", CobraxiteBowItem::new);
	public static final DeferredItem<Item> COBRAXITE_SLIME_BALL = REGISTRY.register("cobraxite_slime_ball", CobraxiteSlimeBallItem::new);
	/**
	 * A plain Item with default properties; it has no class of its own.
	 */
	public static final DeferredItem<Item> REPTILE_FOOD = register("reptile_food", Item::new);
	public static final DeferredItem<Item> COBRAXITE_DYNAMITE = register("cobraxite_dynamite", CobraxiteDynamiteItem::new);
	/**
	 * Its lang keys use the knockback_stick id.
	 */
	public static final DeferredItem<Item> KNOCKBACK_STICK = REGISTRY.register("knockback_stick", KnockbackStickItem::new);
	public static final DeferredItem<Item> COBRA_SCALE = REGISTRY.register("cobra_scale", CobraScaleItem::new);

	/**
	 * Creates a new Item.Properties per call, so settings on one item never carry over to another.
	 */
	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, new Item.Properties());
	}

	/**
	 * Accepts any DeferredBlock<Block>, since DeferredBlock is a DeferredHolder, and defaults the
	 * properties.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// The item id is the block's id path, so COBRAXITE_ORE gives cobraxite_ore and block and
		// item share a name. block.get() runs inside the factory at item registration, after
		// blocks have been registered, not when this class loads.
		return REGISTRY.registerItem(block.getId().getPath(), prop -> new BlockItem(block.get(), prop), properties);
	}
}
