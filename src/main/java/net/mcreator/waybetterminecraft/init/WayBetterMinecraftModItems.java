/*
 * An empty item register in the mod's namespace; nothing is added to it here.
 */
package net.mcreator.waybetterminecraft.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class WayBetterMinecraftModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "way_better_minecraft");
}
