/*
 * Builds one biome for multi-noise placement: a fixed climate point, and a factory that turns six
 * special-effect values, one eucalyptus tree feature and the three shared default groups into a
 * Biome. PARAMETER_POINT is what the server-start injection appends to the overworld's climate
 * list, next to the biome that createBiome describes, so the two belong together. The class keeps
 * no state, and each createBiome call starts from fresh builders while reusing the same feature id
 * string.
 */
package net.mcreator.waybetterminecraft.world.biome;

import java.util.List;

import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBlocks;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

/**
 * A warm, wet woodland of the mod's eucalyptus trees, with the vanilla default feature groups and no spawns.
 */
public class EucalyptusBiomeBiome {
	/**
	 * Climate.ParameterPoint takes temperature, humidity, continentalness, erosion, depth and
	 * weirdness, then an offset. The temperature pair (0.55F, 1.0F) shares no value with the pine
	 * forest's (-0.9F, -0.35F). The injection test needs all five overworld points to differ, so
	 * an edit here must not copy another biome's point.
	 */
	public static final Climate.ParameterPoint PARAMETER_POINT = new Climate.ParameterPoint(Climate.Parameter.m_186822_(0.55F, 1.0F),
			Climate.Parameter.m_186822_(0.3F, 1.0F), Climate.Parameter.m_186822_(0.03F, 0.8F), Climate.Parameter.m_186822_(-0.1F, 0.45F),
			Climate.Parameter.m_186820_(0f), Climate.Parameter.m_186822_(0.2F, 0.9F), 0);

	public static Biome createBiome() {
		// The first three values match the pine forest's; only the last three differ between the
		// two biomes.
		BiomeSpecialEffects effects = new BiomeSpecialEffects.Builder().m_48019_(12638463).m_48034_(4159204).m_48037_(329011).m_48040_(7907327)
				.m_48043_(6975545).m_48045_(7979098).m_48018_();
		// The tree's placement list runs in order: CountPlacement asks for five positions,
		// InSquarePlacement scatters each inside the chunk, SurfaceWaterDepthFilter with 0 drops
		// any position under water, and BiomeFilter comes last so that only positions whose biome
		// lists this feature keep it.
		BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder();
		// Eucalyptus trees, 8 to 12 blocks tall, five tries per chunk.
		biomeGenerationSettings.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION,
				PlacementUtils.m_206509_("way_better_minecraft:tree_eucalyptus_biome", FeatureUtils.m_206488_("way_better_minecraft:tree_eucalyptus_biome",
						Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191384_(WayBetterMinecraftModBlocks.EUCALYPTUS.get().m_49966_()),
								new StraightTrunkPlacer(8, 4, 0), BlockStateProvider.m_191384_(WayBetterMinecraftModBlocks.EUCALYPTUS_LEAVES.get().m_49966_()),
								new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 4), new TwoLayersFeatureSize(1, 0, 1)).m_68244_().m_68251_()),
						List.of(CountPlacement.m_191628_(5), InSquarePlacement.m_191715_(), SurfaceWaterDepthFilter.m_191950_(0), PlacementUtils.f_195355_,
								PlacementUtils.m_206493_(Blocks.f_50746_), BiomeFilter.m_191561_())));
		// The shared groups go onto the same builder after the tree, so in VEGETAL_DECORATION the
		// eucalyptus tree is listed ahead of anything they add there.
		BiomeDefaultFeatures.m_194720_(biomeGenerationSettings);
		BiomeDefaultFeatures.m_126814_(biomeGenerationSettings);
		BiomeDefaultFeatures.m_126771_(biomeGenerationSettings);
		MobSpawnSettings.Builder mobSpawnInfo = new MobSpawnSettings.Builder();
		return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.FOREST).m_47609_(0.9f).m_47611_(0.9f).m_47603_(effects)
				.m_47605_(mobSpawnInfo.m_48381_()).m_47601_(biomeGenerationSettings.m_47831_()).m_47592_();
	}

	public static void init() {
	}
}
