/*
 * Registers the mod's sixteen blocks under the mod namespace. On the client only, it sets render
 * layers for six of them during client setup. Each field is a handle that resolves to its block
 * only after the register, which the mod constructor attaches, has fired its registry event.
 */
package net.mcreator.waybetterminecraft.init;

import net.mcreator.waybetterminecraft.block.CompostBlock;
import net.mcreator.waybetterminecraft.block.EucalyptusBlock;
import net.mcreator.waybetterminecraft.block.EucalyptusLeavesBlock;
import net.mcreator.waybetterminecraft.block.EucalyptusPlanksBlock;
import net.mcreator.waybetterminecraft.block.EucalyptusSlabBlock;
import net.mcreator.waybetterminecraft.block.PinePlanksBlock;
import net.mcreator.waybetterminecraft.block.PineSlabBlock;
import net.mcreator.waybetterminecraft.block.PinebundleBlock;
import net.mcreator.waybetterminecraft.block.PinedDirtBlock;
import net.mcreator.waybetterminecraft.block.PinedGrassBlock;
import net.mcreator.waybetterminecraft.block.PineleavesaliveBlock;
import net.mcreator.waybetterminecraft.block.PineleavesdeadBlock;
import net.mcreator.waybetterminecraft.block.PinelogBlock;
import net.mcreator.waybetterminecraft.block.PlatinumOreBlock;
import net.mcreator.waybetterminecraft.block.TallWhiteMushroomBlock;
import net.mcreator.waybetterminecraft.block.WhiteMushroomBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WayBetterMinecraftModBlocks {
	/**
	 * Only this register has to be attached to the bus. The RegistryObject fields below are
	 * created when the class loads but stay unresolved until registration runs.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "way_better_minecraft");
	/**
	 * Each id string becomes the block's registry path, and saved worlds and data files refer to
	 * blocks by these ids, so renaming one breaks those references.
	 */
	public static final RegistryObject<Block> WHITE_MUSHROOM = REGISTRY.register("white_mushroom", WhiteMushroomBlock::new);
	public static final RegistryObject<Block> PINELOG = REGISTRY.register("pinelog", PinelogBlock::new);
	public static final RegistryObject<Block> PINELEAVESALIVE = REGISTRY.register("pineleavesalive", PineleavesaliveBlock::new);
	public static final RegistryObject<Block> PINELEAVESDEAD = REGISTRY.register("pineleavesdead", PineleavesdeadBlock::new);
	public static final RegistryObject<Block> PINE_PLANKS = REGISTRY.register("pine_planks", PinePlanksBlock::new);
	public static final RegistryObject<Block> PINEBUNDLE = REGISTRY.register("pinebundle", PinebundleBlock::new);
	/**
	 * The biome surface rules also read PINED_GRASS and PINED_DIRT at server start, which comes
	 * after registration has finished.
	 */
	public static final RegistryObject<Block> PINED_GRASS = REGISTRY.register("pined_grass", PinedGrassBlock::new);
	public static final RegistryObject<Block> PINED_DIRT = REGISTRY.register("pined_dirt", PinedDirtBlock::new);
	public static final RegistryObject<Block> TALL_WHITE_MUSHROOM = REGISTRY.register("tall_white_mushroom", TallWhiteMushroomBlock::new);
	public static final RegistryObject<Block> PLATINUM_ORE = REGISTRY.register("platinum_ore", PlatinumOreBlock::new);
	public static final RegistryObject<Block> EUCALYPTUS = REGISTRY.register("eucalyptus", EucalyptusBlock::new);
	public static final RegistryObject<Block> EUCALYPTUS_LEAVES = REGISTRY.register("eucalyptus_leaves", EucalyptusLeavesBlock::new);
	public static final RegistryObject<Block> COMPOST = REGISTRY.register("compost", CompostBlock::new);
	public static final RegistryObject<Block> EUCALYPTUS_PLANKS = REGISTRY.register("eucalyptus_planks", EucalyptusPlanksBlock::new);
	public static final RegistryObject<Block> EUCALYPTUS_SLAB = REGISTRY.register("eucalyptus_slab", EucalyptusSlabBlock::new);
	public static final RegistryObject<Block> PINE_SLAB = REGISTRY.register("pine_slab", PineSlabBlock::new);
	/**
	 * The Dist.CLIENT filter stops this handler from being loaded on a dedicated server.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
	public static class ClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			WhiteMushroomBlock.registerRenderLayer();
			PineleavesaliveBlock.registerRenderLayer();
			PineleavesdeadBlock.registerRenderLayer();
			PinebundleBlock.registerRenderLayer();
			TallWhiteMushroomBlock.registerRenderLayer();
			EucalyptusLeavesBlock.registerRenderLayer();
		}
	}
}
