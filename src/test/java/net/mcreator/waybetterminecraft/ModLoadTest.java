/*
 * Checks what ModStart.load leaves behind: the ids each Forge registry holds under the mod's
 * namespace, the packet channel's name, protocol and message numbering, the cutout layer on six
 * blocks, and the villager defender's attributes and texture. All tests read static state shared
 * by the class, so test order matters wherever a test adds to that state.
 */
package net.mcreator.waybetterminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.mcreator.waybetterminecraft.example.ModStart;
import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModEntities;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod loaded by the start as Forge loads it.
 */
class ModLoadTest {
	@BeforeAll
	static void load() throws Exception {
		ModStart.load();
	}

	/**
	 * Keeps only keys in the mod's namespace and returns their paths in the order getKeys yields
	 * them. The tests compare Lists, so they pin that order too; for example, the feature ids come
	 * back sorted by name while the block ids do not.
	 */
	private static List<String> modIds(ForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(key -> key.m_135827_().equals(WayBetterMinecraftMod.MODID)).map(ResourceLocation::m_135815_).toList();
	}

	@Test
	void registryEventsPutEachEntryUnderItsId() {
		assertEquals(WayBetterMinecraftMod.MODID, ModStart.modId);
		assertEquals(List.of("white_mushroom", "pinelog", "pineleavesalive", "pineleavesdead", "pine_planks", "pinebundle", "pined_grass", "pined_dirt",
				"tall_white_mushroom", "platinum_ore", "eucalyptus", "eucalyptus_leaves", "compost", "eucalyptus_planks", "eucalyptus_slab", "pine_slab"),
				modIds(ForgeRegistries.BLOCKS));
		// Empty: nothing in the mod's namespace reaches ITEMS, so registering a block item would
		// break this.
		assertEquals(List.of(), modIds(ForgeRegistries.ITEMS));
		assertEquals(List.of("villager_defender"), modIds(ForgeRegistries.ENTITIES));
		assertEquals(List.of("end_crystal_warning", "max_h_ouse", "mushroom_house", "pinebundle", "pineleavesdead", "platinum_ore", "tall_white_mushroom",
				"white_mushroom"), modIds(ForgeRegistries.FEATURES));
		// This is the same order in which the injection test expects the three climate points to
		// be appended.
		assertEquals(List.of("pine_forest", "rare_t_all_mush_ybiome", "eucalyptus_biome"), modIds(ForgeRegistries.BIOMES));
	}

	@Test
	void channelAcceptsOnlyProtocolOneAndNumbersMessagesInCallOrder() {
		SimpleChannel channel = WayBetterMinecraftMod.PACKET_HANDLER;
		assertEquals(new ResourceLocation("way_better_minecraft:way_better_minecraft"), channel.name());
		assertEquals("1", channel.networkProtocolVersion().get());
		assertTrue(channel.clientAcceptedVersions().test("1") && channel.serverAcceptedVersions().test("1"));
		assertFalse(channel.clientAcceptedVersions().test("2") || channel.serverAcceptedVersions().test("2"));
		// Ids come out as 0 and 1 in call order. The exact map below holds only if load added no
		// message and no earlier test added one to this shared channel.
		WayBetterMinecraftMod.addNetworkMessage(String.class, (message, buffer) -> {
		}, buffer -> "", (message, context) -> {
		});
		WayBetterMinecraftMod.addNetworkMessage(Integer.class, (message, buffer) -> {
		}, buffer -> 0, (message, context) -> {
		});
		assertEquals(Map.of(0, String.class, 1, Integer.class), channel.messages());
	}

	@Test
	void clientSetupGivesTheSixPlantLikeBlocksTheCutoutLayer() {
		// Filters the mod's blocks in registry key order and keeps those that ItemBlockRenderTypes
		// reports as cutout. A block left unset gets the solid default, so a seventh cutout block
		// or a missing one changes the list.
		assertEquals(List.of("white_mushroom", "pineleavesalive", "pineleavesdead", "pinebundle", "tall_white_mushroom", "eucalyptus_leaves"),
				modIds(ForgeRegistries.BLOCKS).stream().filter(id -> ItemBlockRenderTypes
						.m_109282_(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(WayBetterMinecraftMod.MODID, id)).m_49966_()) == RenderType.m_110463_())
						.toList());
	}

	@Test
	void villagerDefenderHasItsAttributesAndRendersWithItsTexture() {
		EntityType<?> type = WayBetterMinecraftModEntities.VILLAGER_DEFENDER.get();
		assertTrue(ModStart.ATTRIBUTES.containsKey(type));
		// The path comes from the renderer; the next line checks that the file really is on the
		// test classpath under assets.
		assertEquals(new ResourceLocation("way_better_minecraft:textures/villager.png"), ModStart.texture(type));
		assertNotNull(getClass().getResource("/assets/way_better_minecraft/textures/villager.png"));
	}
}
