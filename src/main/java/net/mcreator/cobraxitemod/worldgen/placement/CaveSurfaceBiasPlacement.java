/*
 * Moves a feature's placement position, by a configurable chance, to a randomly sampled stone or
 * deepslate block that touches underground air. The position comes from a search near the original
 * position, and that original position is the fallback. The modifier is registered on the mod bus
 * under cobraxite_mod:cave_surface_bias, and CODEC builds it from feature JSON. getPositions
 * always yields exactly one position.
 */
package net.mcreator.cobraxitemod.worldgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = "cobraxite_mod", bus = EventBusSubscriber.Bus.MOD)
public final class CaveSurfaceBiasPlacement extends PlacementModifier {
	private static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("cobraxite_mod", "cave_surface_bias");
	/**
	 * chance, min_y and max_y are required, and the other fields fall back to their defaults. If
	 * min_y exceeds max_y, every candidate is rejected and the original position is returned.
	 */
	public static final MapCodec<CaveSurfaceBiasPlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
			.group(
					Codec.floatRange(0.0F, 1.0F).fieldOf("chance").forGetter(modifier -> modifier.chance),
					Codec.intRange(1, 32).optionalFieldOf("horizontal_radius", 10).forGetter(modifier -> modifier.horizontalRadius),
					Codec.intRange(1, 32).optionalFieldOf("vertical_radius", 8).forGetter(modifier -> modifier.verticalRadius),
					Codec.intRange(1, 128).optionalFieldOf("search_attempts", 32).forGetter(modifier -> modifier.searchAttempts),
					Codec.intRange(1, 6).optionalFieldOf("preferred_exposed_faces", 1).forGetter(modifier -> modifier.preferredExposedFaces),
					Codec.INT.fieldOf("min_y").forGetter(modifier -> modifier.minY),
					Codec.INT.fieldOf("max_y").forGetter(modifier -> modifier.maxY),
					Host.CODEC.fieldOf("host").forGetter(modifier -> modifier.host))
			.apply(instance, CaveSurfaceBiasPlacement::new));
	/**
	 * The same TYPE instance is registered and returned by type(), so a placed modifier serializes
	 * back through CODEC.
	 */
	private static final PlacementModifierType<CaveSurfaceBiasPlacement> TYPE = () -> CODEC;

	private final float chance;
	private final int horizontalRadius;
	private final int verticalRadius;
	private final int searchAttempts;
	private final int preferredExposedFaces;
	private final int minY;
	private final int maxY;
	private final Host host;

	public CaveSurfaceBiasPlacement(float chance, int horizontalRadius, int verticalRadius, int searchAttempts,
			int preferredExposedFaces, int minY, int maxY, Host host) {
		this.chance = chance;
		this.horizontalRadius = horizontalRadius;
		this.verticalRadius = verticalRadius;
		this.searchAttempts = searchAttempts;
		this.preferredExposedFaces = preferredExposedFaces;
		this.minY = minY;
		this.maxY = maxY;
		this.host = host;
	}

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		event.register(Registries.PLACEMENT_MODIFIER_TYPE,
				registry -> registry.register(ID, TYPE));
	}

	@Override
	public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos originalPosition) {
		// nextFloat is in [0,1), so a chance of 0 never moves the position and 1 always searches.
		// For example, with a chance of 0.25, a roll of 0.3 keeps the original position.
		if (random.nextFloat() >= chance)
			return Stream.of(originalPosition);

		// Randomly sample nearby host blocks that touch underground air; keep the most exposed one as a fallback
		BlockPos bestCandidate = null;
		int bestExposure = 0;
		// Offsets are uniform over a box; with the default radii of 10 and 8 that box is 21 by 17
		// by 21 blocks around the original position.
		for (int attempt = 0; attempt < searchAttempts; attempt++) {
			int offsetX = random.nextIntBetweenInclusive(-horizontalRadius, horizontalRadius);
			int offsetY = random.nextIntBetweenInclusive(-verticalRadius, verticalRadius);
			int offsetZ = random.nextIntBetweenInclusive(-horizontalRadius, horizontalRadius);
			BlockPos candidate = originalPosition.offset(offsetX, offsetY, offsetZ);
			// Keeping Y strictly inside the build limits means the neighbours above and below,
			// checked later, are also inside the build height.
			if (candidate.getY() < minY || candidate.getY() > maxY || candidate.getY() <= context.getLevel().getMinBuildHeight()
					|| candidate.getY() >= context.getLevel().getMaxBuildHeight() - 1)
				continue;

			BlockState candidateState = context.getBlockState(candidate);
			if (!host.matches(candidateState))
				continue;

			int exposedFaces = countUndergroundCaveAirFaces(context, candidate);
			if (exposedFaces <= 0)
				continue;
			// With a preference of 1, the first candidate that has any exposed face wins at once.
			if (preferredExposedFaces <= 1)
				return Stream.of(candidate);
			if (exposedFaces >= preferredExposedFaces)
				return Stream.of(candidate);
			// The strict comparison keeps the earliest candidate among ties. For example, with a
			// preference of 3 and exposures of 1, 2 and 2, the first 2-face candidate is returned
			// after all attempts.
			if (exposedFaces > bestExposure) {
				bestExposure = exposedFaces;
				bestCandidate = candidate;
			}
		}
		// bestCandidate stays null only when no attempt found a host block with underground air
		// beside it.
		return Stream.of(bestCandidate != null ? bestCandidate : originalPosition);
	}

	// Counts air neighbours lying at least 5 blocks below the world surface, so open-sky air is ignored
	private static int countUndergroundCaveAirFaces(PlacementContext context, BlockPos solidPosition) {
		int exposedFaces = 0;
		// All six faces are checked, so the count is 0 to 6, matching the 1 to 6 range allowed for
		// preferred_exposed_faces.
		for (Direction direction : Direction.values()) {
			BlockPos neighbour = solidPosition.relative(direction);
			if (!context.getBlockState(neighbour).isAir())
				continue;
			int worldSurface = context.getHeight(Heightmap.Types.WORLD_SURFACE_WG, neighbour.getX(), neighbour.getZ());
			// The height is read for the neighbour's own column. For example, with a surface
			// height of 64, air at y 59 counts and air at y 60 does not.
			if (neighbour.getY() <= worldSurface - 5)
				exposedFaces++;
		}
		return exposedFaces;
	}

	@Override
	public PlacementModifierType<?> type() {
		return TYPE;
	}

	/**
	 * The serialized names are the lowercase strings below, read through
	 * StringRepresentable.fromEnum.
	 */
	public enum Host implements StringRepresentable {
		STONE("stone"),
		DEEPSLATE("deepslate"),
		STONE_OR_DEEPSLATE("stone_or_deepslate");

		public static final Codec<Host> CODEC = StringRepresentable.fromEnum(Host::values);

		private final String name;

		Host(String name) {
			this.name = name;
		}

		/**
		 * This matches only the exact vanilla blocks, not tags or variants, but any block state of
		 * those blocks.
		 */
		public boolean matches(BlockState state) {
			return switch (this) {
				case STONE -> state.is(Blocks.STONE);
				case DEEPSLATE -> state.is(Blocks.DEEPSLATE);
				case STONE_OR_DEEPSLATE -> state.is(Blocks.STONE) || state.is(Blocks.DEEPSLATE);
			};
		}

		@Override
		public String getSerializedName() {
			return name;
		}
	}
}
