/*
 * Snapshots the overworld generator's climate points and surface-rule sequence, posts
 * ServerAboutToStartEvent once, and then compares. The original entries must keep their places and
 * identity, and the mod's three biomes must appear with their own points and surface rules. The
 * nether generator must keep the very same source and settings objects. ModStart.load has to have
 * run first, which @BeforeAll ensures.
 */
package net.mcreator.waybetterminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.mcreator.waybetterminecraft.example.ModStart;
import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBiomes;
import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBlocks;
import net.mcreator.waybetterminecraft.world.biome.EucalyptusBiomeBiome;
import net.mcreator.waybetterminecraft.world.biome.PineForestBiome;
import net.mcreator.waybetterminecraft.world.biome.RareTAllMUSHYbiomeBiome;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * At server start the mod's three biomes join the overworld's climate points and surface
 * rules, and other dimensions are left alone.
 */
class BiomeInjectionTest {
	@BeforeAll
	static void load() throws Exception {
		ModStart.load();
	}

	/**
	 * Reads the surface rule through the settings holder and casts it to SequenceRuleSource, so a
	 * generator whose rule is not a sequence fails here with ClassCastException rather than in an
	 * assertion.
	 */
	private static List<SurfaceRules.RuleSource> rules(NoiseBasedChunkGenerator generator) {
		return ((SurfaceRules.SequenceRuleSource) generator.f_64318_.m_203334_().f_188871_()).f_189697_();
	}

	@Test
	void serverStartAddsTheThreeBiomesToTheOverworldOnly() {
		MinecraftServer server = ModStart.server();
		NoiseBasedChunkGenerator overworld = ModStart.generator(server, "overworld");
		NoiseBasedChunkGenerator nether = ModStart.generator(server, "the_nether");
		// Taken before the event. The later asserts expect exactly two original points, kept as
		// the first two entries in the same order.
		List<Pair<Climate.ParameterPoint, Holder<Biome>>> points = ((MultiNoiseBiomeSource) overworld.m_62218_()).f_48435_.m_186850_();
		List<SurfaceRules.RuleSource> rules = rules(overworld);
		BiomeSource netherSource = nether.m_62218_();
		Holder<NoiseGeneratorSettings> netherSettings = nether.f_64318_;

		MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));

		MultiNoiseBiomeSource source = (MultiNoiseBiomeSource) overworld.m_62218_();
		// The source must be the same object through m_62218_ and in f_62138_, so a handler that
		// swaps it has to set both.
		assertSame(source, overworld.f_62138_);
		List<Pair<Climate.ParameterPoint, Holder<Biome>>> after = source.f_48435_.m_186850_();
		assertEquals(points, after.subList(0, 2));
		assertEquals(List.of(PineForestBiome.PARAMETER_POINT, RareTAllMUSHYbiomeBiome.PARAMETER_POINT, EucalyptusBiomeBiome.PARAMETER_POINT),
				after.subList(2, 5).stream().map(Pair::getFirst).toList());
		assertEquals(List.of(WayBetterMinecraftModBiomes.PINE_FOREST.get(), WayBetterMinecraftModBiomes.RARE_T_ALL_MUSH_YBIOME.get(),
				WayBetterMinecraftModBiomes.EUCALYPTUS_BIOME.get()), after.subList(2, 5).stream().map(p -> p.getSecond().m_203334_()).toList());
		assertEquals(5, after.stream().map(Pair::getFirst).distinct().count());

		List<SurfaceRules.RuleSource> rulesAfter = rules(overworld);
		// There are two original rules plus three new ones, placed between the originals in
		// reverse registration order. That matches inserting each at index 1 in turn: [r0, r1]
		// becomes [r0, pine, r1], then [r0, mush, pine, r1], then [r0, eucalyptus, mush, pine,
		// r1].
		assertEquals(5, rulesAfter.size());
		assertSame(rules.get(0), rulesAfter.get(0));
		assertSame(rules.get(1), rulesAfter.get(4));
		assertEquals(List.of("eucalyptus_biome", "rare_t_all_mush_ybiome", "pine_forest"), rulesAfter.subList(1, 4).stream()
				.map(rule -> ((SurfaceRules.BiomeConditionSource) ((SurfaceRules.TestRuleSource) rule).ifTrue()).biomes().get(0).m_135782_().m_135815_()).toList());
		// ModStart.surface is given the whole rule sequence and a biome key, so this checks that
		// the pine rule really yields PINED_GRASS and is not shadowed by an earlier rule.
		assertSame(WayBetterMinecraftModBlocks.PINED_GRASS.get().m_49966_(), ModStart.surface(overworld.f_64318_.m_203334_().f_188871_(),
				ResourceKey.m_135785_(Registry.f_122885_, WayBetterMinecraftModBiomes.PINE_FOREST.getId())));
		assertSame(Blocks.f_50599_.m_49966_(), ModStart.surface(overworld.f_64318_.m_203334_().f_188871_(),
				ResourceKey.m_135785_(Registry.f_122885_, WayBetterMinecraftModBiomes.RARE_T_ALL_MUSH_YBIOME.getId())));

		assertSame(netherSource, nether.m_62218_());
		assertSame(netherSettings, nether.f_64318_);
	}
}
