/*
 * Registers a random-patch feature that places the white mushroom block, gated to a single
 * dimension like the tall variant in this document. Calling feature() fills the three static
 * holders in sequence, and each later object wraps the one before it, so placedFeature() yields
 * null until that call has happened. Placement runs through the inherited random-patch logic only
 * after the dimension check in the override passes.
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

public class WhiteMushroomFeature extends RandomPatchFeature {
	/**
	 * Null until feature() assigns them; each call to feature() overwrites all three.
	 */
	public static WhiteMushroomFeature FEATURE = null;
	public static Holder<ConfiguredFeature<RandomPatchConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Creates the feature, wraps it in a configured feature using the white mushroom block's
	 * default state, then wraps that in a placed feature under the same id.
	 */
	public static Feature<?> feature() {
		FEATURE = new WhiteMushroomFeature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("way_better_minecraft:white_mushroom", FEATURE,
				FeatureUtils.m_206480_(Feature.f_65741_, new SimpleBlockConfiguration(
						BlockStateProvider.m_191384_(WayBetterMinecraftModBlocks.WHITE_MUSHROOM.get().m_49966_())), List.of(), 15));
		// Uses 40 repetitions through CountPlacement, against 30 for the tall mushroom, before
		// spreading within the chunk and filtering by biome.
		PLACED_FEATURE = PlacementUtils.m_206509_("way_better_minecraft:white_mushroom", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(40), InSquarePlacement.m_191715_(), PlacementUtils.f_195356_, BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Null if called before feature().
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Five biome ids; the three without a namespace resolve to the minecraft namespace, while the
	 * last two belong to this mod.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("dark_forest"), new ResourceLocation("birch_forest"),
			new ResourceLocation("lush_caves"), new ResourceLocation("way_better_minecraft:pine_forest"),
			new ResourceLocation("way_better_minecraft:rare_t_all_mush_ybiome"));
	/**
	 * Instance field rather than static, so each feature object carries its own single-key set.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public WhiteMushroomFeature() {
		// Hands the configuration codec to the parent so the feature can read a
		// RandomPatchConfiguration.
		super(RandomPatchConfiguration.f_67902_);
	}

	/**
	 * Stops with false when the level's dimension key is missing from generate_dimensions, so
	 * nothing is placed there; any other dimension falls through to the parent placement.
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
