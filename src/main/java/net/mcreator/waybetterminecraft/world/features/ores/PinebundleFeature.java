/*
 * Generates veins of the mod's PINEBUNDLE block in place of one vanilla block. feature() builds
 * the feature, its configured form and its placed form, and stores all three in static fields, so
 * it has to run before placedFeature() or any reader of those fields gets anything but null.
 * During world generation the overridden placement method checks the dimension and then hands off
 * to OreFeature. Which blocks get replaced is decided by the nested rule test, whose type is
 * registered during common setup.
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
import net.minecraft.world.level.block.Blocks;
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

public class PinebundleFeature extends OreFeature {
	/**
	 * Assigned only inside feature(); until then this and the two holders below stay null.
	 */
	public static PinebundleFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new PinebundleFeature();
		// Pairs the rule test singleton with the block's state and a vein size of 16, and
		// registers the result under the pinebundle id.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("way_better_minecraft:pinebundle", FEATURE,
				new OreConfiguration(PinebundleFeatureRuleTest.INSTANCE,
						WayBetterMinecraftModBlocks.PINEBUNDLE.get().m_49966_(), 16));
		// Placement chain in order: 10 attempts, each spread within the square, given a height
		// between anchors 50 and 60, then kept only when the biome filter passes.
		PLACED_FEATURE = PlacementUtils.m_206509_("way_better_minecraft:pinebundle", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(50), VerticalAnchor.m_158922_(60)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Single biome id with no namespace, so it resolves to the vanilla namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("dark_forest"));
	/**
	 * Instance field, so each feature object carries its own one-entry set of allowed dimension
	 * keys.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public PinebundleFeature() {
		// Hands OreConfiguration's codec to the parent so configurations of this feature can be
		// decoded.
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		// The dimension comes from the level behind the generation view; returning false sets no
		// blocks for this attempt.
		WorldGenLevel world = context.m_159774_();
		// Skip placement outside the allowed dimensions
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PinebundleFeatureRuleTest extends RuleTest {
		/**
		 * Stateless singleton: the unit codec always decodes to this same instance, so nothing is
		 * written out when it is serialized.
		 */
		static final PinebundleFeatureRuleTest INSTANCE = new PinebundleFeatureRuleTest();
		private static final Codec<PinebundleFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<PinebundleFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs on the mod bus at common setup and adds CUSTOM_MATCH to the rule test type
			// registry under its own id. m_7319_ returns that same object, which ties the
			// singleton to this entry.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("way_better_minecraft:pinebundle_match"),
					CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null) {
				// Built on the first test; every later call reuses this one-element list.
				base_blocks = List.of(Blocks.f_50035_);
			}
			// Compares only the block, so any state of that block matches, and the Random argument
			// has no effect.
			return base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
