/*
 * Declares the mod's eight world features in a deferred register and, for each one, records the
 * decoration step, the biome set and the placed-feature supplier it uses. When a biome loads, the
 * Forge-bus handler walks those records and appends each matching placed feature to the biome's
 * list for that step.
 */
package net.mcreator.waybetterminecraft.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.mcreator.waybetterminecraft.world.features.EndCrystalWarningFeature;
import net.mcreator.waybetterminecraft.world.features.MaxHOuseFeature;
import net.mcreator.waybetterminecraft.world.features.MushroomHouseFeature;
import net.mcreator.waybetterminecraft.world.features.ores.PinebundleFeature;
import net.mcreator.waybetterminecraft.world.features.ores.PineleavesdeadFeature;
import net.mcreator.waybetterminecraft.world.features.ores.PlatinumOreFeature;
import net.mcreator.waybetterminecraft.world.features.plants.TallWhiteMushroomFeature;
import net.mcreator.waybetterminecraft.world.features.plants.WhiteMushroomFeature;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber
public class WayBetterMinecraftModFeatures {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "way_better_minecraft");
	/**
	 * Static fields initialize in textual order, so this list must be declared above the fields
	 * that call register; below them, it would still be null when they run.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	public static final RegistryObject<Feature<?>> END_CRYSTAL_WARNING = register("end_crystal_warning", EndCrystalWarningFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, EndCrystalWarningFeature.GENERATE_BIOMES, EndCrystalWarningFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MAX_H_OUSE = register("max_h_ouse", MaxHOuseFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, MaxHOuseFeature.GENERATE_BIOMES, MaxHOuseFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MUSHROOM_HOUSE = register("mushroom_house", MushroomHouseFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, MushroomHouseFeature.GENERATE_BIOMES, MushroomHouseFeature::placedFeature));
	public static final RegistryObject<Feature<?>> PINEBUNDLE = register("pinebundle", PinebundleFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, PinebundleFeature.GENERATE_BIOMES, PinebundleFeature::placedFeature));
	public static final RegistryObject<Feature<?>> PINELEAVESDEAD = register("pineleavesdead", PineleavesdeadFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, PineleavesdeadFeature.GENERATE_BIOMES, PineleavesdeadFeature::placedFeature));
	public static final RegistryObject<Feature<?>> PLATINUM_ORE = register("platinum_ore", PlatinumOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, PlatinumOreFeature.GENERATE_BIOMES, PlatinumOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TALL_WHITE_MUSHROOM = register("tall_white_mushroom", TallWhiteMushroomFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.VEGETAL_DECORATION, TallWhiteMushroomFeature.GENERATE_BIOMES, TallWhiteMushroomFeature::placedFeature));
	public static final RegistryObject<Feature<?>> WHITE_MUSHROOM = register("white_mushroom", WhiteMushroomFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.VEGETAL_DECORATION, WhiteMushroomFeature.GENERATE_BIOMES, WhiteMushroomFeature::placedFeature));

	/**
	 * Records come before registration, so the list order follows field order. That order is also
	 * the order in which features are appended within a step; for example, UNDERGROUND_ORES gets
	 * pinebundle, pineleavesdead, then platinum_ore.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	/**
	 * Adds each feature to the loading biome when its biome set names it; a null set means every
	 * biome.
	 */
	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			// A null biome set matches every biome; otherwise the event's name must be in it. The
			// supplier is called on each match, and a biome loaded twice gets its features
			// appended twice.
			if (registration.biomes() == null || registration.biomes().contains(event.getName()))
				event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
		}
	}

	/**
	 * Pairs the step a placed feature is added in with the biomes it goes to, and supplies the
	 * placed feature only when a biome asks for it.
	 */
	private static record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes, Supplier<Holder<PlacedFeature>> placedFeature) {
	}
}
