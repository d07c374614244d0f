/*
 * A single smoke test that starts a game, runs two ticks, and checks the mod's registrations: how
 * many entries each registry has in the cobraxite_mod namespace, the applied mixin config, the
 * network payload types, the dispenser behaviours, the bow's pull property and the cobra's spawn
 * rules. Counting only that namespace keeps vanilla entries out of the expected numbers.
 */
package net.mcreator.cobraxitemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.mcreator.cobraxitemod.init.CobraxiteModModBlocks;
import net.mcreator.cobraxitemod.init.CobraxiteModModEntities;
import net.mcreator.cobraxitemod.init.CobraxiteModModFluids;
import net.mcreator.cobraxitemod.init.CobraxiteModModItems;
import net.mcreator.cobraxitemod.mixin.FlowingFluidInvoker;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import standin.Network;
import standin.mixin.MixinAgent;

class ModLoadsTest {
	private static long count(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("cobraxite_mod")).count();
	}

	@Test
	void modLoadsWithEverythingRegistered(@TempDir Path world) {
		Game game = Game.start(world);
		game.tick(2);
		assertEquals(8, count(BuiltInRegistries.BLOCK));
		assertEquals(27, count(BuiltInRegistries.ITEM));
		assertEquals(3, count(BuiltInRegistries.ENTITY_TYPE));
		assertEquals(2, count(BuiltInRegistries.FLUID));
		assertEquals(1, count(NeoForgeRegistries.FLUID_TYPES));
		assertEquals(9, count(BuiltInRegistries.SOUND_EVENT));
		assertEquals(1, count(BuiltInRegistries.CREATIVE_MODE_TAB));
		assertTrue(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.containsKey(ResourceLocation.parse("cobraxite_mod:cave_surface_bias")));
		assertEquals(List.of("cobraxite_mod.mixins.json"), MixinAgent.appliedConfigs());
		// The fluid instance implementing the mixin's invoker interface shows the mixin was
		// applied to its class.
		assertInstanceOf(FlowingFluidInvoker.class, CobraxiteModModFluids.COBRAXITE_WATER.get());
		assertTrue(Network.registeredTypes().containsAll(Set.of(ResourceLocation.parse("cobraxite_mod:sync_waterlogged"),
				ResourceLocation.parse("cobraxite_mod:cooldown_sync"), ResourceLocation.parse("cobraxite_mod:sync_waterlogged_positions"))));
		assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(CobraxiteModModItems.COBRAXITE_DYNAMITE.get()));
		assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(CobraxiteModModBlocks.COBRAXITE_TNT.get().asItem()));
		assertNotNull(ItemProperties.getProperty(new ItemStack(CobraxiteModModItems.COBRAXITE_BOW.get()), ResourceLocation.parse("pull")));
		// The cobra's natural spawn rules pass at the origin of this world but fail ten blocks up.
		assertTrue(SpawnPlacements.checkSpawnRules(CobraxiteModModEntities.COBRA.get(), game.level, MobSpawnType.NATURAL, BlockPos.ZERO, game.level.random));
		assertFalse(SpawnPlacements.checkSpawnRules(CobraxiteModModEntities.COBRA.get(), game.level, MobSpawnType.NATURAL, new BlockPos(0, 10, 0), game.level.random));
		// Stopping the game shuts down the world that this method started itself.
		game.stop();
	}
}
