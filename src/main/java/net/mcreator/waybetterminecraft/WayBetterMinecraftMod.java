/*
 * Bootstraps the mod: the constructor attaches each deferred content register to the mod event
 * bus, and the static block opens one network channel that other code fills through
 * addNetworkMessage. Message IDs come from a shared counter, so they depend on the order in which
 * messages are added.
 */
package net.mcreator.waybetterminecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBiomes;
import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBlocks;
import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModEntities;
import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModFeatures;
import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("way_better_minecraft")
public class WayBetterMinecraftMod {
	public static final Logger LOGGER = LogManager.getLogger(WayBetterMinecraftMod.class);
	public static final String MODID = "way_better_minecraft";
	/**
	 * Assigned in the static block below, which runs when the class loads and before the
	 * constructor.
	 */
	public static final SimpleChannel PACKET_HANDLER;
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Next free message ID. It starts at 0 and goes up after every registration: the first message
	 * added gets 0, the second 1, and so on. Adding the same messages in the same order on each
	 * side gives matching IDs.
	 */
	private static int messageID = 0;
	public WayBetterMinecraftMod(){
		// The registers only record their entries here; the objects are built later, when the bus
		// fires its registry events, so the RegistryObject handles cannot be resolved before then.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		WayBetterMinecraftModBlocks.REGISTRY.register(bus);
		WayBetterMinecraftModItems.REGISTRY.register(bus);
		WayBetterMinecraftModEntities.REGISTRY.register(bus);
		WayBetterMinecraftModFeatures.REGISTRY.register(bus);
		WayBetterMinecraftModBiomes.REGISTRY.register(bus);
	}
	static {
		// The client and server predicates both accept a remote version only when it equals
		// PROTOCOL_VERSION.
		PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, s -> PROTOCOL_VERSION.equals(s), s -> PROTOCOL_VERSION.equals(s));
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder,Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
