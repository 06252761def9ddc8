/*
 * Places a saved structure template at random spots during world generation. feature() must run
 * first: it creates the instance, registers a configured feature with no settings and a placed
 * feature with no placement modifiers, and stores both in static fields that placedFeature()
 * exposes. Each placement call checks the dimension, then loads and caches the template. It rolls
 * a 1.4% chance and, on success, places the template one to four times within a 16-block square.
 */
package net.mcreator.waybetterminecraft.world.features;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class EndCrystalWarningFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * All three stay null until feature() runs, so placedFeature() returns null before then.
	 */
	public static EndCrystalWarningFeature FEATURE = null;
	public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new EndCrystalWarningFeature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("way_better_minecraft:end_crystal_warning", FEATURE, FeatureConfiguration.f_67737_);
		PLACED_FEATURE = PlacementUtils.m_206509_("way_better_minecraft:end_crystal_warning", CONFIGURED_FEATURE, List.of());

		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Ids without a namespace resolve to the default minecraft namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("sunflower_plains"),
			new ResourceLocation("snowy_plains"), new ResourceLocation("plains"));
	/**
	 * Holds a single dimension key; in any other dimension placement returns false before any
	 * template lookup.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);
	/**
	 * Kept after the first successful lookup so later calls skip the structure manager. A failed
	 * lookup leaves it null and is retried on the next call.
	 */
	private StructureTemplate template = null;

	public EndCrystalWarningFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		if (!generate_dimensions.contains(context.m_159774_().m_6018_().m_46472_()))
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_()
					.m_74341_(new ResourceLocation("way_better_minecraft", "end_crystal_warning"));
		if (this.template == null)
			return false;
		boolean anyPlaced = false;
		// 14000 in 1000000 chance per chunk, then 1 to 4 attempts
		if (context.m_159776_().nextInt(1000000) + 1 <= 14000) {
			// nextInt(4) yields 0 to 3, so there are 1 to 4 attempts.
			int count = context.m_159776_().nextInt(4) + 1;
			for (int a = 0; a < count; a++) {
				// The context origin plus 0 to 15 on each horizontal axis keeps every attempt
				// inside a 16-block square.
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				// The ocean-floor heightmap ignores water, so under water the template sits on the
				// bed. With this -1 and the next line's -1, a height of 70 puts the template
				// origin at y 68.
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
				BlockPos spawnTo = new BlockPos(x, y - 1, z);
				// Every random draw here and above advances the shared random source, so
				// reordering them changes what generates for a given seed. Flag 2 is the
				// client-notify block update flag, and any true result makes the method report
				// success.
				if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
						new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
								.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_)
								.m_74392_(false),
						context.m_159776_(), 2))
					anyPlaced = true;
			}
		}
		return anyPlaced;
	}
}
