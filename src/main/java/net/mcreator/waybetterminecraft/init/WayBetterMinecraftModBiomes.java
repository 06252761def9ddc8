/*
 * Adds three biomes to world generation. They are registered through a deferred register, and
 * their init calls run on the main thread after common setup. When a server is about to start, the
 * injector rebuilds the generator of each matching dimension. It appends the biomes' climate
 * points to the multi-noise source and inserts one surface rule per biome into the noise settings.
 * Both changes build new objects instead of editing the old ones, and every other field is copied
 * across.
 */
package net.mcreator.waybetterminecraft.init;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.mcreator.waybetterminecraft.world.biome.EucalyptusBiomeBiome;
import net.mcreator.waybetterminecraft.world.biome.PineForestBiome;
import net.mcreator.waybetterminecraft.world.biome.RareTAllMUSHYbiomeBiome;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WayBetterMinecraftModBiomes {
	/**
	 * The namespace matches MODID, so the ids below resolve under the mod.
	 */
	public static final DeferredRegister<Biome> REGISTRY = DeferredRegister.create(ForgeRegistries.BIOMES, "way_better_minecraft");
	public static final RegistryObject<Biome> PINE_FOREST = REGISTRY.register("pine_forest", PineForestBiome::createBiome);
	public static final RegistryObject<Biome> RARE_T_ALL_MUSH_YBIOME = REGISTRY.register("rare_t_all_mush_ybiome", RareTAllMUSHYbiomeBiome::createBiome);
	public static final RegistryObject<Biome> EUCALYPTUS_BIOME = REGISTRY.register("eucalyptus_biome", EucalyptusBiomeBiome::createBiome);
	/**
	 * enqueueWork defers the three init calls to the main thread, because setup events can run in
	 * parallel across mods.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			PineForestBiome.init();
			RareTAllMUSHYbiomeBiome.init();
			EucalyptusBiomeBiome.init();
		});
	}
	/**
	 * No bus is given, so this class listens on the default Forge event bus and not on the mod bus
	 * that its outer class uses.
	 */
	@Mod.EventBusSubscriber
	public static class BiomeInjector {
		@SubscribeEvent
		public static void onServerAboutToStart(ServerAboutToStartEvent event) {
			MinecraftServer server = event.getServer();
			Registry<DimensionType> dimensionTypeRegistry = server.m_206579_().m_175515_(Registry.f_122818_);
			Registry<Biome> biomeRegistry = server.m_206579_().m_175515_(Registry.f_122885_);
			WorldGenSettings worldGenSettings = server.m_129910_().m_5961_();
			for (Map.Entry<ResourceKey<LevelStem>, LevelStem> dimension : worldGenSettings.m_204655_().m_6579_()) {
				DimensionType dimensionType = dimension.getValue().m_204521_().m_203334_();
				// Only stems whose dimension type is the very same object the registry holds for
				// DimensionType.f_63845_ are changed; every other stem is skipped.
				if (dimensionType != dimensionTypeRegistry.m_123013_(DimensionType.f_63845_))
					continue;
				ChunkGenerator chunkGenerator = dimension.getValue().m_63990_();
				if (chunkGenerator.m_62218_() instanceof MultiNoiseBiomeSource noiseSource) {
					// The existing climate list is copied into a mutable list. All original biomes
					// keep their points, and the three new pairs follow them. The new source keeps
					// the old source's f_48438_ value.
					List<Pair<Climate.ParameterPoint, Holder<Biome>>> parameters = new ArrayList<>(noiseSource.f_48435_.m_186850_());
					parameters.add(new Pair(PineForestBiome.PARAMETER_POINT, biomeRegistry.m_203538_(ResourceKey.m_135785_(Registry.f_122885_, PINE_FOREST.getId()))));
					parameters.add(new Pair(RareTAllMUSHYbiomeBiome.PARAMETER_POINT, biomeRegistry.m_203538_(ResourceKey.m_135785_(Registry.f_122885_, RARE_T_ALL_MUSH_YBIOME.getId()))));
					parameters.add(new Pair(EucalyptusBiomeBiome.PARAMETER_POINT, biomeRegistry.m_203538_(ResourceKey.m_135785_(Registry.f_122885_, EUCALYPTUS_BIOME.getId()))));
					MultiNoiseBiomeSource moddedNoiseSource = new MultiNoiseBiomeSource(new Climate.ParameterList<Holder<Biome>>(parameters), noiseSource.f_48438_);
					// Both generator fields point to the new source, so neither keeps the old
					// list.
					chunkGenerator.f_62137_ = moddedNoiseSource;
					chunkGenerator.f_62138_ = moddedNoiseSource;
				}
				if (chunkGenerator instanceof NoiseBasedChunkGenerator noiseGenerator) {
					NoiseGeneratorSettings noiseGeneratorSettings = noiseGenerator.f_64318_.m_203334_();
					SurfaceRules.RuleSource currentRuleSource = noiseGeneratorSettings.f_188871_();
					// Surface rules change only when the top-level rule is a sequence; any other
					// kind leaves the settings as they are.
					if (currentRuleSource instanceof SurfaceRules.SequenceRuleSource sequenceRuleSource) {
						List<SurfaceRules.RuleSource> surfaceRules = new ArrayList<>(sequenceRuleSource.f_189697_());
						// Each rule is inserted at index 1, which pushes earlier insertions back.
						// The final order is: the original first rule, then EUCALYPTUS_BIOME,
						// RARE_T_ALL_MUSH_YBIOME, PINE_FOREST, then the remaining original rules.
						// Because a sequence uses the first rule that yields a block, these rules
						// run before every original rule except the first.
						surfaceRules.add
								(
										1,
										preliminarySurfaceRule
												(
														ResourceKey.m_135785_(Registry.f_122885_, PINE_FOREST.getId()),
														WayBetterMinecraftModBlocks.PINED_GRASS.get().m_49966_(),
														WayBetterMinecraftModBlocks.PINED_DIRT.get().m_49966_(),
														WayBetterMinecraftModBlocks.PINED_DIRT.get().m_49966_()
												)
								);
						// This biome takes vanilla Blocks.f_50599_ for the top and Blocks.f_50493_
						// below it, unlike the other two biomes.
						surfaceRules.add
								(
										1,
										preliminarySurfaceRule
												(
														ResourceKey.m_135785_(Registry.f_122885_, RARE_T_ALL_MUSH_YBIOME.getId()),
														Blocks.f_50599_.m_49966_(),
														Blocks.f_50493_.m_49966_(),
														Blocks.f_50493_.m_49966_()
												)
								);
						// Uses the same pined grass and dirt blocks as the pine forest.
						surfaceRules.add
								(
										1,
										preliminarySurfaceRule
												(
														ResourceKey.m_135785_(Registry.f_122885_, EUCALYPTUS_BIOME.getId()),
														WayBetterMinecraftModBlocks.PINED_GRASS.get().m_49966_(),
														WayBetterMinecraftModBlocks.PINED_DIRT.get().m_49966_(),
														WayBetterMinecraftModBlocks.PINED_DIRT.get().m_49966_()
												)
								);

						// Every field except the surface rule is copied from the current settings;
						// the updated list becomes a new sequence rule.
						NoiseGeneratorSettings moddedNoiseGeneratorSettings = new NoiseGeneratorSettings
								(
										noiseGeneratorSettings.f_64439_(),
										noiseGeneratorSettings.f_64440_(),
										noiseGeneratorSettings.f_64441_(),
										noiseGeneratorSettings.f_209353_(),
										SurfaceRules.m_198272_(surfaceRules.toArray(size -> new SurfaceRules.RuleSource[size])),
										noiseGeneratorSettings.f_64444_(),
										noiseGeneratorSettings.f_64445_(),
										noiseGeneratorSettings.f_158533_(),
										noiseGeneratorSettings.m_209369_(),
										noiseGeneratorSettings.f_209354_()
								);
						// Wrapping the result in Holder.Direct gives this generator its own
						// settings object; the registry's settings object is left unchanged.
						noiseGenerator.f_64318_ = new Holder.Direct<NoiseGeneratorSettings>(moddedNoiseGeneratorSettings);
					}
				}
			}
		}

		/**
		 * Builds a rule that applies only inside biomeKey and only while the m_189425_ condition
		 * holds. Its first branch (m_202171_ with false) places groundBlock when m_189382_(-1, 0)
		 * passes and underwaterBlock otherwise. Its second branch (the same check with true)
		 * places undergroundBlock. Positions that fail both checks fall through to later rules in
		 * the outer sequence.
		 */
		private static SurfaceRules.RuleSource preliminarySurfaceRule
				(
						ResourceKey<Biome> biomeKey,
						BlockState groundBlock,
						BlockState undergroundBlock,
						BlockState underwaterBlock
				) {
			return SurfaceRules.m_189394_
					(
							SurfaceRules.m_189416_(biomeKey),
							SurfaceRules.m_189394_
									(
											SurfaceRules.m_189425_(),
											SurfaceRules.m_198272_
													(
															SurfaceRules.m_189394_
																	(
																			SurfaceRules.m_202171_(0, false, 0, CaveSurface.FLOOR),
																			SurfaceRules.m_198272_
																					(
																							SurfaceRules.m_189394_
																									(
																											SurfaceRules.m_189382_(-1, 0),
																											SurfaceRules.m_189390_(groundBlock)
																									),
																							SurfaceRules.m_189390_(underwaterBlock)
																					)
																	),
															SurfaceRules.m_189394_
																	(
																			SurfaceRules.m_202171_(0, true, 0, CaveSurface.FLOOR),
																			SurfaceRules.m_189390_(undergroundBlock)
																	)
													)
									)
					);
		}
	}
}
