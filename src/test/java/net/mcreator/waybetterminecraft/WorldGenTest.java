/*
 * Runs the mod's placed features against small in-memory levels from ModStart. It lists which
 * features each biome carries at which decoration step, runs ore, plant and structure features at
 * fixed origins with seeded randoms, and diffs the level's block map before and after. Each run
 * builds a fresh level, so nothing carries over between features, and every feature is also
 * required to do nothing in the nether.
 */
package net.mcreator.waybetterminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.mcreator.waybetterminecraft.example.ModStart;
import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBlocks;
import net.mcreator.waybetterminecraft.world.features.EndCrystalWarningFeature;
import net.mcreator.waybetterminecraft.world.features.MaxHOuseFeature;
import net.mcreator.waybetterminecraft.world.features.MushroomHouseFeature;
import net.mcreator.waybetterminecraft.world.features.ores.PinebundleFeature;
import net.mcreator.waybetterminecraft.world.features.ores.PineleavesdeadFeature;
import net.mcreator.waybetterminecraft.world.features.ores.PlatinumOreFeature;
import net.mcreator.waybetterminecraft.world.features.plants.TallWhiteMushroomFeature;
import net.mcreator.waybetterminecraft.world.features.plants.WhiteMushroomFeature;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The features reach their biomes and place what they should, where they should.
 */
class WorldGenTest {
	@BeforeAll
	static void load() throws Exception {
		ModStart.load();
	}

	/**
	 * Walks every decoration step and unwraps each placed feature to its configured feature and
	 * then its Feature. It records "STEP path" for those with a Forge FEATURES id, e.g.
	 * "UNDERGROUND_ORES platinum_ore", and skips those with a null id. The TreeSet drops
	 * duplicates, so a feature added twice at one step shows once.
	 */
	private static Set<String> featuresOf(String biome) {
		BiomeGenerationSettings.Builder generation = ModStart.loadBiome(new ResourceLocation(biome));
		Set<String> features = new TreeSet<>();
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
			for (Holder<PlacedFeature> feature : generation.getFeatures(step)) {
				ResourceLocation id = ForgeRegistries.FEATURES.getKey(feature.m_203334_().feature().m_203334_().feature());
				if (id != null)
					features.add(step + " " + id.m_135815_());
			}
		return features;
	}

	private static ServerLevel level(ResourceKey<Level> dimension) {
		// ModStart.level gets PINED_GRASS's default state. A 32-by-32 layer of Blocks.f_50035_ at
		// y 65, from -8 to 23 on x and z, then covers x and z 0 to 15 with an 8-block margin; that
		// layer is the block PinebundleFeature is expected to replace.
		ServerLevel level = ModStart.level(dimension, WayBetterMinecraftModBlocks.PINED_GRASS.get().m_49966_(), 1);
		for (int x = -8; x < 24; x++)
			for (int z = -8; z < 24; z++)
				level.blocks.put(new BlockPos(x, 65, z), Blocks.f_50035_.m_49966_());
		return level;
	}

	/**
	 * Runs the feature at a few origins from deepslate to the surface and returns the positions it
	 * changed, with the block that stood there before.
	 */
	private static Map<BlockPos, Block> run(Holder<PlacedFeature> feature, ServerLevel level, boolean expectPlaced) {
		// Changes are later found by reference comparison against this copy, so a position
		// rewritten with the same state object does not count.
		Map<BlockPos, BlockState> before = new HashMap<>(level.blocks);
		// Seed 7 makes every run pick the same positions.
		Random random = new Random(7);
		boolean placed = false;
		// Three heights times four x values give twelve origins, all at z 8; one success among
		// them is enough for placed.
		for (int y : new int[] { 0, 63, 66 })
			for (int x = 0; x < 16; x += 4)
				placed |= ModStart.place(feature, level, random, new BlockPos(x, y, 8));
		assertEquals(expectPlaced, placed);
		// Maps each changed position to its old block; a position with no entry before counts as
		// Blocks.f_50016_.
		return level.blocks.entrySet().stream().filter(e -> e.getValue() != before.get(e.getKey()))
				.collect(Collectors.toMap(e -> e.getKey(), e -> before.getOrDefault(e.getKey(), Blocks.f_50016_.m_49966_()).m_60734_()));
	}

	@Test
	void eachBiomeGetsTheFeaturesThatNameItAtTheirSteps() {
		// Only plains carries the three structures, while platinum_ore shows up in every biome
		// checked, desert included.
		assertEquals(Set.of("SURFACE_STRUCTURES end_crystal_warning", "SURFACE_STRUCTURES max_h_ouse", "SURFACE_STRUCTURES mushroom_house",
				"UNDERGROUND_ORES platinum_ore"), featuresOf("plains"));
		assertEquals(Set.of("UNDERGROUND_ORES pinebundle", "UNDERGROUND_ORES platinum_ore", "VEGETAL_DECORATION white_mushroom"), featuresOf("dark_forest"));
		assertEquals(Set.of("UNDERGROUND_ORES pineleavesdead", "UNDERGROUND_ORES platinum_ore", "VEGETAL_DECORATION white_mushroom"),
				featuresOf("way_better_minecraft:pine_forest"));
		assertEquals(Set.of("UNDERGROUND_ORES platinum_ore", "VEGETAL_DECORATION tall_white_mushroom", "VEGETAL_DECORATION white_mushroom"),
				featuresOf("way_better_minecraft:rare_t_all_mush_ybiome"));
		assertEquals(Set.of("UNDERGROUND_ORES platinum_ore"), featuresOf("desert"));
	}

	@Test
	void oreFeaturesReplaceOnlyTheirRuleTestsBlocksAndOnlyInTheOverworld() {
		Map<Holder<PlacedFeature>, Set<Block>> replaces = Map.of(PlatinumOreFeature.placedFeature(), Set.of(Blocks.f_50069_, Blocks.f_152550_),
				PineleavesdeadFeature.placedFeature(), Set.of(WayBetterMinecraftModBlocks.PINED_GRASS.get()), PinebundleFeature.placedFeature(),
				Set.of(Blocks.f_50035_));
		replaces.forEach((feature, blocks) -> {
			// Overworld runs must place and must have replaced exactly these kinds of block, no
			// more and no fewer. Nether runs, each on a fresh level, must report no placement and
			// leave the map unchanged.
			assertEquals(blocks, Set.copyOf(run(feature, level(Level.f_46428_), true).values()));
			assertEquals(Map.of(), run(feature, level(Level.f_46429_), false));
		});
		// The second argument names the missing rule-test type in the failure message.
		for (String match : List.of("pinebundle_match", "pineleavesdead_match", "platinum_ore_match"))
			assertNotNull(Registry.f_122861_.m_7745_(new ResourceLocation(WayBetterMinecraftMod.MODID, match)), match);
	}

	@Test
	void plantPatchesGrowInAirInTheOverworldOnly() {
		Map<Holder<PlacedFeature>, Block> plants = Map.of(WhiteMushroomFeature.placedFeature(), WayBetterMinecraftModBlocks.WHITE_MUSHROOM.get(),
				TallWhiteMushroomFeature.placedFeature(), WayBetterMinecraftModBlocks.TALL_WHITE_MUSHROOM.get());
		plants.forEach((feature, plant) -> {
			ServerLevel overworld = level(Level.f_46428_);
			Map<BlockPos, Block> changed = run(feature, overworld, true);
			// Every changed position held Blocks.f_50016_ before and now holds the plant, so a
			// patch never replaces any other block.
			assertEquals(Set.of(Blocks.f_50016_), Set.copyOf(changed.values()));
			assertTrue(changed.keySet().stream().allMatch(pos -> overworld.m_8055_(pos).m_60734_() == plant));
			assertEquals(Map.of(), run(feature, level(Level.f_46429_), false));
		});
	}

	@Test
	void structuresSitTwoBlocksUnderTheHeightMapOnlyInTheOverworld() {
		Map<Holder<PlacedFeature>, String> templates = Map.of(EndCrystalWarningFeature.placedFeature(), "end_crystal_warning", MaxHOuseFeature.placedFeature(),
				"max_house", MushroomHouseFeature.placedFeature(), "mushroomhouse");
		templates.forEach((feature, template) -> {
			ServerLevel overworld = ModStart.level(Level.f_46428_, Blocks.f_50440_.m_49966_(), 1);
			ServerLevel nether = ModStart.level(Level.f_46429_, Blocks.f_50440_.m_49966_(), 1);
			// Placement is random, so the loop keeps retrying the same origin with seed 5 and
			// fails, naming the template, if none of the first 5000 tries places.
			Random random = new Random(5);
			int tries = 0;
			while (!ModStart.place(feature, overworld, random, new BlockPos(0, 64, 0)))
				assertTrue(++tries < 5000, template + " never placed");
			assertFalse(overworld.templates.isEmpty());
			for (ServerLevel.PlacedTemplate placed : overworld.templates) {
				assertEquals(new ResourceLocation(WayBetterMinecraftMod.MODID, template), placed.template());
				// Each template must be the named one at y 63, although every try starts at y 64.
				assertEquals(63, placed.pos().m_123342_());
			}
			// The same random carries on into 2000 nether tries, and none may place.
			for (int i = 0; i < 2000; i++)
				assertFalse(ModStart.place(feature, nether, random, new BlockPos(0, 64, 0)));
			assertTrue(nether.templates.isEmpty());
		});
	}
}
