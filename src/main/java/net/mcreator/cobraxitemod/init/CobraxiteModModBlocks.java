/*
 * Declares the mod's blocks as deferred entries on one block register. Each block is built by its
 * own class from default properties and is looked up later through its DeferredBlock holder.
 */
package net.mcreator.cobraxitemod.init;

import java.util.function.Function;

import net.mcreator.cobraxitemod.block.CaveBlockBlock;
import net.mcreator.cobraxitemod.block.CobraxiteBlockBlock;
import net.mcreator.cobraxitemod.block.CobraxiteFlowerBlock;
import net.mcreator.cobraxitemod.block.CobraxiteOreBlock;
import net.mcreator.cobraxitemod.block.CobraxiteSlimeBlockBlock;
import net.mcreator.cobraxitemod.block.CobraxiteTNTBlock;
import net.mcreator.cobraxitemod.block.CobraxiteWaterBlock;
import net.mcreator.cobraxitemod.block.DCobraxiteOreBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobraxiteModModBlocks {
	/**
	 * Entries queued here exist only once this register is attached to the mod event bus and the
	 * block registry fires.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("cobraxite_mod");
	/**
	 * REGISTRY must stay declared above these fields, since static initializers run top to bottom
	 * and register() would otherwise read a null register.
	 */
	public static final DeferredBlock<Block> COBRAXITE_ORE = register("cobraxite_ore", CobraxiteOreBlock::new);
	public static final DeferredBlock<Block> D_COBRAXITE_ORE = register("d_cobraxite_ore", DCobraxiteOreBlock::new);
	public static final DeferredBlock<Block> COBRAXITE_BLOCK = register("cobraxite_block", CobraxiteBlockBlock::new);
	public static final DeferredBlock<Block> CAVE_BLOCK = register("cave_block", CaveBlockBlock::new);
	public static final DeferredBlock<Block> COBRAXITE_WATER = register("cobraxite_water", CobraxiteWaterBlock::new);
	public static final DeferredBlock<Block> COBRAXITE_TNT = register("cobraxite_tnt", CobraxiteTNTBlock::new);
	public static final DeferredBlock<Block> COBRAXITE_FLOWER = register("cobraxite_flower", CobraxiteFlowerBlock::new);
	public static final DeferredBlock<Block> COBRAXITE_SLIME_BLOCK = register("cobraxite_slime_block", CobraxiteSlimeBlockBlock::new);

	/**
	 * Hands each constructor fresh default properties, so sound, strength and similar settings are
	 * set inside the block class, as CobraxiteBlockBlock does.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		return REGISTRY.registerBlock(name, supplier, BlockBehaviour.Properties.of());
	}
}
