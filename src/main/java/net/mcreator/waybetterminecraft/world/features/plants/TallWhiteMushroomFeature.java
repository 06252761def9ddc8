/*
 * Registers a random-patch feature that scatters the tall white mushroom block and limits where it
 * may generate to one dimension. feature() must run before anything reads the static holders: it
 * creates the feature instance, then the configured feature built from it, then the placed feature
 * built from that. Until then FEATURE, CONFIGURED_FEATURE and PLACED_FEATURE stay null.
 */
package net.mcreator.waybetterminecraft.world.features.plants;

import java.util.List;
import java.util.Set;

import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBlocks;
import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.RandomPatchFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class TallWhiteMushroomFeature extends RandomPatchFeature {
	/**
	 * Shared static state: null until feature() runs, and replaced with fresh objects if feature()
	 * is called again.
	 */
	public static TallWhiteMushroomFeature FEATURE = null;
	public static Holder<ConfiguredFeature<RandomPatchConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Order matters here, since the configured feature needs FEATURE and the placed feature needs
	 * CONFIGURED_FEATURE; both use the same id string.
	 */
	public static Feature<?> feature() {
		FEATURE = new TallWhiteMushroomFeature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("way_better_minecraft:tall_white_mushroom", FEATURE,
				FeatureUtils.m_206480_(Feature.f_65741_, new SimpleBlockConfiguration(
						BlockStateProvider.m_191384_(WayBetterMinecraftModBlocks.TALL_WHITE_MUSHROOM.get().m_49966_())),
						List.of(), 3));
		// Modifiers apply in list order: CountPlacement repeats the start position 30 times,
		// InSquarePlacement spreads each copy within the chunk, and the biome filter drops copies
		// outside allowed biomes.
		PLACED_FEATURE = PlacementUtils.m_206509_("way_better_minecraft:tall_white_mushroom", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(30), InSquarePlacement.m_191715_(), PlacementUtils.f_195356_, BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Returns null when feature() has not run yet.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * A single biome id in the mod's own namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("way_better_minecraft:rare_t_all_mush_ybiome"));
	/**
	 * Holds one dimension key, checked on every placement attempt.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public TallWhiteMushroomFeature() {
		super(RandomPatchConfiguration.f_67902_);
	}

	/**
	 * Returns false without placing anything when the generating level's dimension key is outside
	 * generate_dimensions; otherwise the inherited random-patch logic runs with the unchanged
	 * context.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<RandomPatchConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_())) {
			return false;
		}
		return super.m_142674_(context);
	}
}
