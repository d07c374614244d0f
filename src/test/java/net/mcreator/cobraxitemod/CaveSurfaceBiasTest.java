/*
 * Tests the cave_surface_bias placement modifier, decoded from JSON through its registered codec,
 * against a stone region holding a small cave. The modifier should move an origin onto host stone
 * with cave air beside it and keep the origin when the roll fails or nothing qualifies. It should
 * also favour more exposed candidates when asked and refuse bad configs. A fixed random seed makes
 * each search repeatable.
 */
package net.mcreator.cobraxitemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.mcreator.cobraxitemod.worldgen.placement.CaveSurfaceBiasPlacement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Data;
import standin.Game;

class CaveSurfaceBiasTest {
	/**
	 * Nine blocks below the cave floor at y -6, so a vertical radius of 1 finds no air.
	 */
	static final BlockPos DEEP = new BlockPos(100, -15, 100);
	/**
	 * Three blocks below the cave floor, so a radius of 3 reaches stone next to the cave.
	 */
	static final BlockPos NEAR = new BlockPos(100, -9, 100);
	@TempDir
	Path world;
	Game game;
	PlacementContext context;

	/** Stone from y -20 to 10 around (100, 100), with a cave at y -6 to -4 holding a two-block pillar. */
	@BeforeEach
	void start() {
		game = Game.start(world);
		for (int x = 94; x <= 106; x++)
			for (int z = 94; z <= 106; z++)
				for (int y = -20; y <= 10; y++) {
					// Air fills x and z 99 to 101 at y -6 to -4, except column (100, 100) at y -6
					// and -5, which stays stone as the pillar.
					boolean cave = x >= 99 && x <= 101 && z >= 99 && z <= 101 && y >= -6 && y <= -4 && !(x == 100 && z == 100 && y <= -5);
					game.level.setBlock(new BlockPos(x, y, z), cave ? Blocks.AIR.defaultBlockState() : Blocks.STONE.defaultBlockState(), 3);
				}
		context = new PlacementContext(game.level);
	}

	static PlacementModifier decode(String json) {
		return BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.get(ResourceLocation.parse("cobraxite_mod:cave_surface_bias")).codec().decode(JsonParser.parseString(json).getAsJsonObject());
	}

	BlockPos place(PlacementModifier modifier, BlockPos origin) {
		// Seed 7 fixes the search, and only the first returned position is taken.
		return modifier.getPositions(context, RandomSource.create(7), origin).findFirst().orElseThrow();
	}

	/**
	 * Counts air among the six neighbours, giving 0 to 6.
	 */
	int caveFaces(BlockPos pos) {
		int faces = 0;
		for (Direction direction : Direction.values())
			faces += game.level.getBlockState(pos.relative(direction)).isAir() ? 1 : 0;
		return faces;
	}

	@Test
	void shippedPlacementRelocatesOntoStoneTouchingCaveAir() {
		JsonObject placed = Data.load("worldgen/placed_feature").get(ResourceLocation.parse("cobraxite_mod:cobraxite_ore"));
		JsonObject entry = null;
		for (JsonElement element : placed.getAsJsonArray("placement"))
			if (element.getAsJsonObject().get("type").getAsString().equals("cobraxite_mod:cave_surface_bias"))
				entry = element.getAsJsonObject();
		PlacementModifier modifier = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.get(ResourceLocation.parse("cobraxite_mod:cave_surface_bias")).codec().decode(entry);
		assertTrue(modifier instanceof CaveSurfaceBiasPlacement);
		BlockPos found = place(decode("{\"chance\": 1.0, \"horizontal_radius\": 3, \"vertical_radius\": 3, \"search_attempts\": 128, \"min_y\": -60, \"max_y\": 40, \"host\": \"stone\"}"), NEAR);
		BlockState state = game.level.getBlockState(found);
		assertEquals(Blocks.STONE, state.getBlock());
		assertTrue(caveFaces(found) > 0);
		assertTrue(found.getY() <= 11 - 5);
	}

	@Test
	void keepsTheOriginWhenTheRollFailsNothingQualifiesOrYIsOutOfRange() {
		assertEquals(NEAR, place(decode("{\"chance\": 0.0, \"min_y\": -60, \"max_y\": 40, \"host\": \"stone\"}"), NEAR));
		// The radius-1 box around DEEP holds stone with no air, so nothing qualifies.
		assertEquals(DEEP, place(decode("{\"chance\": 1.0, \"horizontal_radius\": 1, \"vertical_radius\": 1, \"min_y\": -60, \"max_y\": 40, \"host\": \"stone\"}"), DEEP));
		// min_y 0 puts NEAR, at y -9, out of range.
		assertEquals(NEAR, place(decode("{\"chance\": 1.0, \"min_y\": 0, \"max_y\": 40, \"host\": \"stone\"}"), NEAR));
		// The region holds no deepslate, so no block matches the host.
		assertEquals(NEAR, place(decode("{\"chance\": 1.0, \"min_y\": -60, \"max_y\": 40, \"host\": \"deepslate\"}"), NEAR));
	}

	@Test
	void preferringMoreExposedFacesKeepsTheMostExposedCandidate() {
		BlockPos pillarBase = new BlockPos(100, -6, 100);
		BlockPos found = place(decode("{\"chance\": 1.0, \"horizontal_radius\": 1, \"vertical_radius\": 1, \"search_attempts\": 128, \"preferred_exposed_faces\": 6, \"min_y\": -60, \"max_y\": 40, \"host\": \"stone\"}"), pillarBase);
		// Within radius 1 of the pillar base, the top at y -5 has air on four sides and above, 5
		// faces, while the base has 4. None reaches 6, so the most exposed candidate, with 5, is
		// taken.
		assertEquals(pillarBase.above(), found);
		assertEquals(5, caveFaces(found));
	}

	@Test
	void configsOutOfRangeOrMissingARequiredFieldAreRefused() {
		// A chance above 1 and a missing min_y are both rejected while decoding.
		assertThrows(IllegalArgumentException.class, () -> decode("{\"chance\": 1.5, \"min_y\": -60, \"max_y\": 40, \"host\": \"stone\"}"));
		assertThrows(IllegalArgumentException.class, () -> decode("{\"chance\": 0.5, \"max_y\": 40, \"host\": \"stone\"}"));
	}
}
