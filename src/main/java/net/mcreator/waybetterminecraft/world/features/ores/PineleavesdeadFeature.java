/*
 * Generates small clusters of the mod's PINELEAVESDEAD block wherever the mod's PINED_GRASS block
 * stands. A call to feature() fills the three static fields with the feature, its configured form
 * and its placed form; placedFeature() only returns the last of these, so it must come after
 * feature(). At generation time the override rejects other dimensions and otherwise defers to
 * OreFeature, which asks the nested rule test whether each candidate block may be replaced.
 */
package net.mcreator.waybetterminecraft.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBlocks;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class PineleavesdeadFeature extends OreFeature {
	/**
	 * Null until feature() runs, as are CONFIGURED_FEATURE and PLACED_FEATURE.
	 */
	public static PineleavesdeadFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new PineleavesdeadFeature();
		// A vein size of 4 keeps each cluster small; the replacement block is the state read from
		// the PINELEAVESDEAD registry object.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("way_better_minecraft:pineleavesdead", FEATURE,
				new OreConfiguration(PineleavesdeadFeatureRuleTest.INSTANCE,
						WayBetterMinecraftModBlocks.PINELEAVESDEAD.get().m_49966_(), 4));
		// 3 attempts per pass, each spread within the square, given a height from anchors 50 to
		// 80, then kept only if the biome filter passes. The 30-block span is wider than the
		// pinebundle range.
		PLACED_FEATURE = PlacementUtils.m_206509_("way_better_minecraft:pineleavesdead", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(3), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(50), VerticalAnchor.m_158922_(80)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		// Returns whatever feature() last stored, or null if it has not been called.
		return PLACED_FEATURE;
	}

	/**
	 * Names a biome from this mod's own namespace rather than a vanilla one.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("way_better_minecraft:pine_forest"));
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public PineleavesdeadFeature() {
		// The parent needs OreConfiguration's codec to read configurations for this feature.
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		// Any dimension outside generate_dimensions yields false at once, before any block is
		// examined.
		WorldGenLevel world = context.m_159774_();
		// Skip placement outside the allowed dimensions
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PineleavesdeadFeatureRuleTest extends RuleTest {
		static final PineleavesdeadFeatureRuleTest INSTANCE = new PineleavesdeadFeatureRuleTest();
		/**
		 * The unit codec always produces INSTANCE, so decoding needs no data.
		 */
		private static final Codec<PineleavesdeadFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<PineleavesdeadFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registration happens during common setup, under an id distinct from the feature's
			// own id, which ends in _match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("way_better_minecraft:pineleavesdead_match"),
					CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null) {
				// Calling .get() here rather than in a field initializer means the registry object
				// only has to be resolved by the first test, not when the class loads.
				base_blocks = List.of(WayBetterMinecraftModBlocks.PINED_GRASS.get());
			}
			// True only when the candidate's block is PINED_GRASS, whatever its state.
			return base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			// Returning the registered type lets the game find CODEC when it writes or reads this
			// rule test.
			return CUSTOM_MATCH;
		}
	}
}
