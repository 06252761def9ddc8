/*
 * Runs the mod's startup outside the game and reports what each stage produced. load() reads the
 * mod id from mods.toml, loads every class under the resource root, constructs the @Mod class,
 * subscribes client-side event subscribers, posts the registry, attribute, setup and renderer
 * events on the mod bus in a fixed order, and finally fills BIOMES. main then runs the
 * biome-loading event for one biome and builds a server with two dimensions. It prints the
 * overworld's climate points and surface rules before and after the server-start event, then
 * places each of the biome's features into a small layered level and reports the blocks and
 * templates each one added. The static fields are written by load() and read afterwards, so load()
 * must run before server() or point(), which look biomes up in BIOMES.
 */
package net.mcreator.waybetterminecraft.example;

import com.mojang.datafixers.util.Pair;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * The start: plays Forge's part on the stand-in host (stubs/), loads the mod, starts a server and
 * generates a few chunks of one biome. Arguments: biome id (default pine_forest), seed (default 0).
 */
public class ModStart {
	/**
	 * Registered in BIOMES with empty generation settings, ahead of the mod's own biomes; server()
	 * and its climate points and surface rule refer to plains, dark_forest and mushroom_fields by
	 * these names.
	 */
	private static final List<String> VANILLA_BIOMES = List.of("plains", "sunflower_plains", "snowy_plains", "dark_forest", "birch_forest", "lush_caves",
			"mushroom_fields");
	/**
	 * Y values used as feature origins in every chunk: 4 chunks × 4 heights gives 16 runs per
	 * feature. Against the layers built by level(), -50 and -10 fall in the bottom layer, 30 in
	 * the stone, and 64 on the surface.
	 */
	private static final int[] HEIGHTS = { -50, -10, 30, 64 };
	/**
	 * Empty until load() fills it. main, server(), point() and printClimateAndRules all resolve
	 * biomes through this registry.
	 */
	public static final Registry<Biome> BIOMES = new Registry<>(Registry.f_122885_);
	/**
	 * Filled by subscribers of the EntityAttributeCreationEvent that load() posts, for example
	 * WayBetterMinecraftModEntities.registerAttributes.
	 */
	public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new HashMap<>();
	/**
	 * One event object is posted once on the mod bus; texture() later reads the providers that
	 * subscribers left in it.
	 */
	public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
	/**
	 * Null until load() finds the id, so it also marks whether load() has already run.
	 */
	public static String modId;

	public static void main(String[] args) throws Exception {
		ResourceLocation biomeId = new ResourceLocation(args.length > 0 ? args[0] : "way_better_minecraft:pine_forest");
		// A seed argument that is not a whole number makes Long.parseLong throw, before anything
		// is loaded.
		long seed = args.length > 1 ? Long.parseLong(args[1]) : 0;
		// Must come before the lookup below, because BIOMES holds nothing until load() fills it.
		load();
		// An unknown id stops the run here after listing every key BIOMES holds, so no server or
		// level is built.
		if (BIOMES.m_7745_(biomeId) == null) {
			System.out.println("Unknown biome " + biomeId + ". This host knows: "
					+ BIOMES.m_6579_().stream().map(e -> e.getKey().m_135782_().toString()).collect(Collectors.joining(", ")));
			return;
		}
		// The returned builder holds the biome's own features plus whatever BiomeLoadingEvent
		// subscribers added; main reads its per-step lists twice, once to print them and once to
		// place them.
		BiomeGenerationSettings.Builder generation = loadBiome(biomeId);
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
			System.out.println("biome " + biomeId + " loaded, " + step + ": " + generation.getFeatures(step).stream().map(ModStart::name).toList());

		MinecraftServer server = server();
		NoiseBasedChunkGenerator overworld = generator(server, "overworld");
		// The same generator object is printed on both sides of the event, so only changes a
		// ServerAboutToStartEvent subscriber makes to it in place show up in the second line.
		printClimateAndRules("before", overworld);
		MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
		printClimateAndRules("after", overworld);

		// Picks the top block by walking the overworld's surface rules for this biome. For
		// example, with the rules built in server(), mushroom_fields gets the first rule's block,
		// while way_better_minecraft:pine_forest fails that biome test and falls through to the
		// second rule.
		BlockState surface = surface(overworld.f_64318_.m_203334_().f_188871_(), ResourceKey.m_135785_(Registry.f_122885_, biomeId));
		// A size of 2 gives 2×2 chunks, whose corners are the origins chosen in the loop below.
		ServerLevel level = level(Level.f_46428_, surface, 2);
		// A single seeded Random is shared by all features in order, so adding or reordering a
		// feature changes the draws that every later feature sees.
		Random random = new Random(seed);
		System.out.println("generating 2x2 chunks of " + biomeId + " (surface " + surface + ", seed " + seed + ") at heights " + Arrays.toString(HEIGHTS));
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
			for (Holder<PlacedFeature> feature : generation.getFeatures(step)) {
				// A copy taken before this feature runs, so the diff below counts only this
				// feature's changes.
				Map<BlockPos, BlockState> before = new HashMap<>(level.blocks);
				// Marks where this feature's entries start, so the sublist printed below holds
				// only the templates it added.
				int templates = level.templates.size();
				// The chunk index maps to the corner (chunk % 2 × 16, chunk / 2 × 16): 0 gives (0,
				// 0), 1 gives (16, 0), 2 gives (0, 16) and 3 gives (16, 16).
				for (int chunk = 0; chunk < 4; chunk++)
					for (int y : HEIGHTS)
						place(feature, level, random, new BlockPos(chunk % 2 * 16, y, chunk / 2 * 16));
				// Compares states by reference. A position that is new to the map has before.get
				// return null, so it counts as placed too. The result maps each block to the
				// number of positions it now fills, for example {ore=5} after five stone positions
				// are replaced.
				Map<Block, Long> placed = level.blocks.entrySet().stream().filter(e -> e.getValue() != before.get(e.getKey()))
						.collect(Collectors.groupingBy(e -> e.getValue().m_60734_(), Collectors.counting()));
				System.out.println("  " + name(feature) + ": placed blocks " + placed + ", templates "
						+ level.templates.subList(templates, level.templates.size()).stream().map(t -> t.template() + " at " + t.pos()).toList());
			}
		}
	}

	/**
	 * Loads the mod once, as Forge does: mod id from mods.toml, @Mod class and subscribers found by
	 * their annotations, registry events (blocks first), attributes, setup, renderers.
	 */
	public static synchronized void load() throws Exception {
		// A second call returns at once; being synchronized, a concurrent caller waits until the
		// first call has set modId.
		if (modId != null)
			return;
		// Forge brings a logging back end; here log4j's own simple logger plays it.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		// Looked up on the class path, so the mod's resources must be on it for the read below to
		// find the file.
		URL modsToml = ModStart.class.getClassLoader().getResource("META-INF/mods.toml");
		// Only the first modId = "…" entry counts. For example, modId="way_better_minecraft"
		// yields group 1 way_better_minecraft.
		Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
		if (!id.find())
			throw new IllegalStateException("mods.toml names no modId");
		modId = id.group(1);
		// Two levels up from META-INF/mods.toml is the directory that holds META-INF. Path.of
		// needs a URI that maps to a file system path, so the resources must sit in a directory.
		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		System.out.println("mods.toml names mod " + modId + "; its resources " + (Files.exists(root.resolve("pack.mcmeta")) ? "have" : "lack") + " pack.mcmeta");
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			// Turns a path relative to root into a class name:
			// net/mcreator/waybetterminecraft/block/CompostBlock.class becomes
			// net.mcreator.waybetterminecraft.block.CompostBlock. Passing false means static
			// initializers do not run yet.
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
				classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false,
						ModStart.class.getClassLoader()));
		}
		// If several classes carry @Mod with this id, only the first one found is used; if none
		// does, loading stops.
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
				.orElseThrow(() -> new IllegalStateException("no @Mod(\"" + modId + "\") class"));
		// The @Mod class needs a public no-argument constructor. Anything it does in that
		// constructor, such as registering on the mod bus, happens before any event below is
		// posted.
		modClass.getConstructor().newInstance();
		System.out.println("constructed " + modClass.getName());
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Forge's annotation defaults to both sides, so subscribers that name no side, such as
			// WayBetterMinecraftModFeatures, are included; only subscribers limited to the
			// dedicated server are left out.
			if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
				// Picks the mod bus or the Forge bus according to the annotation and subscribes
				// the class's static handlers, which also initializes the class.
				subscriber.bus().bus().get().register(type);
				System.out.println("subscribed " + type.getSimpleName() + " on the " + subscriber.bus() + " bus");
			}
		}

		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.FEATURES,
				ForgeRegistries.BIOMES)) {
			// Each post lets the subscribed deferred registers fill this registry. The printout
			// keeps only keys in the mod's namespace, so vanilla entries are not listed.
			modBus.post(new RegistryEvent.Register<>(registry));
			System.out.println("registered " + registry.getKeys().stream().filter(key -> key.m_135827_().equals(modId)).toList());
		}
		// Posted after the entity registry is filled, so handlers can call get() on their entity
		// RegistryObjects.
		modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
		System.out.println("attributes created for " + ATTRIBUTES.keySet().stream().map(ForgeRegistries.ENTITIES::getKey).toList());
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		// Work that handlers queue during the setup event runs only when this is called; without
		// it, that work would never run.
		setup.runEnqueuedWork();
		System.out.println("common setup: rule test types " + Registry.f_122861_.m_6579_().stream().map(e -> e.getKey().m_135782_().toString()).toList());
		// Posted after all registries are filled, so client setup handlers can resolve blocks; the
		// printout then lists the mod's blocks whose render layer is RenderType.m_110463_().
		modBus.post(new FMLClientSetupEvent());
		System.out.println("client setup: cutout render layer for " + ForgeRegistries.BLOCKS.getKeys().stream().filter(key -> key.m_135827_().equals(modId)
				&& ItemBlockRenderTypes.m_109282_(ForgeRegistries.BLOCKS.getValue(key).m_49966_()) == RenderType.m_110463_()).toList());
		// After this post, RENDERERS.providers holds one provider per entity type, and each one is
		// turned into a renderer at once to print its texture.
		modBus.post(RENDERERS);
		RENDERERS.providers.forEach((type, provider) -> System.out.println("renderer for " + ForgeRegistries.ENTITIES.getKey(type) + ": texture " + texture(type)));

		// Every vanilla name gets the same bare biome, with empty generation settings.
		for (String name : VANILLA_BIOMES)
			Registry.m_122965_(BIOMES, new ResourceLocation(name), new Biome.BiomeBuilder().m_47601_(new BiomeGenerationSettings.Builder().m_47831_()).m_47592_());
		// Copies the mod's biomes from the Forge registry into BIOMES under the same keys, after
		// the vanilla names.
		for (ResourceLocation key : ForgeRegistries.BIOMES.getKeys())
			Registry.m_122965_(BIOMES, key, ForgeRegistries.BIOMES.getValue(key));
	}

	// Makes the renderer registered for the type, as the client does, and asks it for its texture.
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static ResourceLocation texture(EntityType<?> type) {
		// A new renderer is built from the provider on every call, and only types present in
		// RENDERERS.providers can be looked up.
		EntityRenderer renderer = RENDERERS.providers.get(type).m_174009_(new EntityRendererProvider.Context());
		// The entity argument is null, so this works only for renderers whose texture does not
		// depend on the entity.
		return renderer.m_5478_(null);
	}

	// Posts the biome-loading event, starting from the biome's own generation where the host has it.
	public static BiomeGenerationSettings.Builder loadBiome(ResourceLocation id) {
		Biome biome = BIOMES.m_7745_(id);
		// For a known biome the builder starts from a copy of its generation settings. For an id
		// absent from BIOMES it starts empty, so only subscriber features end up in it.
		BiomeGenerationSettings.Builder generation = biome == null ? new BiomeGenerationSettings.Builder() : new BiomeGenerationSettings.Builder(biome.m_47536_());
		// Subscribers on the Forge bus, such as WayBetterMinecraftModFeatures.addFeaturesToBiomes,
		// add features to this builder's per-step lists; the biome itself is left unchanged.
		MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(id, generation));
		return generation;
	}

	// An overworld of two climate points and two surface rules (mycelium in mushroom_fields, else grass), and a nether.
	public static MinecraftServer server() {
		Registry<DimensionType> types = new Registry<>(Registry.f_122818_);
		DimensionType overworld = Registry.m_122965_(types, DimensionType.f_63845_.m_135782_(), new DimensionType());
		Registry<LevelStem> stems = new Registry<>(ResourceKey.m_135788_(new ResourceLocation("dimension")));
		// The climate points cover temperatures -1 to -0.5 for plains and 0 to 0.5 for
		// dark_forest. The surface rules are the mushroom_fields test followed by the fallback
		// block.
		Registry.m_122965_(stems, new ResourceLocation("overworld"),
				new LevelStem(new Holder.Direct<>(overworld), noiseGenerator(List.of(point(-1f, "plains"), point(0f, "dark_forest")),
						SurfaceRules.m_189394_(SurfaceRules.m_189416_(biomeKey("mushroom_fields")), SurfaceRules.m_189390_(Blocks.f_50599_.m_49966_())),
						SurfaceRules.m_189390_(Blocks.f_50440_.m_49966_()))));
		// The nether uses the same DimensionType class but is not registered in types, and has one
		// climate point and one rule.
		Registry.m_122965_(stems, new ResourceLocation("the_nether"), new LevelStem(new Holder.Direct<>(new DimensionType()),
				noiseGenerator(List.of(point(0f, "plains")), SurfaceRules.m_189390_(Blocks.f_50069_.m_49966_()))));
		// The world generation settings are passed as a supplier, so the dimension stems are read
		// only when the server asks for them.
		return new MinecraftServer(new RegistryAccess(types, BIOMES), () -> new WorldGenSettings(stems));
	}

	public static NoiseBasedChunkGenerator generator(MinecraftServer server, String dimension) {
		// Finds the dimension stem by its name and casts its generator. Every stem built by
		// server() uses a NoiseBasedChunkGenerator, so the cast holds for overworld and
		// the_nether.
		return (NoiseBasedChunkGenerator) server.m_129910_().m_5961_().m_204655_().m_7745_(new ResourceLocation(dimension)).m_63990_();
	}

	private static NoiseBasedChunkGenerator noiseGenerator(List<Pair<Climate.ParameterPoint, Holder<Biome>>> points, SurfaceRules.RuleSource... rules) {
		// The given rules are combined into one rule source for the settings, and
		// printClimateAndRules later reads them back as a sequence.
		NoiseGeneratorSettings settings = new NoiseGeneratorSettings(null, Blocks.f_50069_.m_49966_(), null, null, SurfaceRules.m_198272_(rules), 63, false,
				true, true, false);
		return new NoiseBasedChunkGenerator(new MultiNoiseBiomeSource(new Climate.ParameterList<>(points), Optional.empty()), new Holder.Direct<>(settings));
	}

	private static Pair<Climate.ParameterPoint, Holder<Biome>> point(float temperature, String biome) {
		Climate.Parameter zero = Climate.Parameter.m_186820_(0);
		// The temperature range runs from the given value to half a unit above it, so point(0f, …)
		// covers 0 to 0.5; the other five parameters are zero. The biome holder comes from BIOMES,
		// so the name must already be registered there.
		return new Pair<>(new Climate.ParameterPoint(Climate.Parameter.m_186822_(temperature, temperature + 0.5f), zero, zero, zero, zero, zero, 0),
				BIOMES.m_203538_(biomeKey(biome)));
	}

	private static ResourceKey<Biome> biomeKey(String id) {
		return ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation(id));
	}

	private static void printClimateAndRules(String when, NoiseBasedChunkGenerator generator) {
		// Lists each climate point's biome name. Biome-test rules are shown as "first biome ->
		// block" and all other rules as "else -> block"; passing null here does no harm, because
		// surface is called on the test's result and never checks the condition.
		System.out.println("overworld " + when + " server start: climate points "
				+ ((MultiNoiseBiomeSource) generator.m_62218_()).f_48435_.m_186850_().stream().map(p -> BIOMES.m_7981_(p.getSecond().m_203334_())).toList()
				+ "; surface rules " + ((SurfaceRules.SequenceRuleSource) generator.f_64318_.m_203334_().f_188871_()).f_189697_().stream()
						.map(rule -> rule instanceof SurfaceRules.TestRuleSource test && test.ifTrue() instanceof SurfaceRules.BiomeConditionSource biomes
								? biomes.biomes().get(0).m_135782_() + " -> " + surface(test.thenRun(), null)
								: "else -> " + surface(rule, null))
						.toList());
	}

	// The block a surface rule puts on top in a biome; conditions other than the biome are taken as met.
	public static BlockState surface(SurfaceRules.RuleSource rule, ResourceKey<Biome> biome) {
		// Tries the children in order and returns the first block any of them yields. For example,
		// [test mushroom_fields → mycelium, grass] with pine_forest gives grass.
		if (rule instanceof SurfaceRules.SequenceRuleSource sequence)
			return sequence.f_189697_().stream().map(r -> surface(r, biome)).filter(state -> state != null).findFirst().orElse(null);
		if (rule instanceof SurfaceRules.TestRuleSource test)
			return test.ifTrue() instanceof SurfaceRules.BiomeConditionSource condition && !condition.biomes().contains(biome) ? null : surface(test.thenRun(), biome);
		// Rule kinds other than sequence, test and block yield null.
		return rule instanceof SurfaceRules.BlockRuleSource block ? block.resultState() : null;
	}

	// size x size chunks and a margin: deepslate below 0, stone, two layers of dirt, the surface at y 64.
	public static ServerLevel level(ResourceKey<Level> dimension, BlockState surface, int size) {
		ServerLevel level = new ServerLevel(dimension);
		// With size 2, x and z each run from -8 to 39, which is 48 columns, and y from -64 to 64
		// is 129 layers: 48 × 48 × 129 = 297,216 positions.
		for (int x = -8; x < 16 * size + 8; x++)
			for (int z = -8; z < 16 * size + 8; z++)
				for (int y = -64; y <= 64; y++)
					level.blocks.put(new BlockPos(x, y, z), y == 64 ? surface : (y < 0 ? Blocks.f_152550_ : y < 62 ? Blocks.f_50069_ : Blocks.f_50493_).m_49966_());
		return level;
	}

	// Runs a placed feature's configured feature at one origin; placement modifiers are not applied.
	public static boolean place(Holder<PlacedFeature> feature, ServerLevel level, Random random, BlockPos origin) {
		// Returns the configured feature's own boolean result; main ignores it and diffs the block
		// map instead.
		return feature.m_203334_().feature().m_203334_().m_65385_(level, random, origin);
	}

	private static String name(Holder<PlacedFeature> feature) {
		ResourceLocation id = ForgeRegistries.FEATURES.getKey(feature.m_203334_().feature().m_203334_().feature());
		// Only features registered through the Forge feature registry have a key, so any other
		// feature gets this label in the printout.
		return id == null ? "(a game feature, not rebuilt)" : id.toString();
	}
}
