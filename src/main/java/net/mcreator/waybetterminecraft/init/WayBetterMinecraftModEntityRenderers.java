/*
 * Binds the villager defender entity type to its renderer on the client mod bus.
 */
package net.mcreator.waybetterminecraft.init;

import net.mcreator.waybetterminecraft.client.renderer.VillagerDefenderRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class WayBetterMinecraftModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() resolves the registered entity type, so this relies on the entity register having
		// been attached to the mod bus earlier. The constructor reference is called with each
		// renderer context.
		event.registerEntityRenderer(WayBetterMinecraftModEntities.VILLAGER_DEFENDER.get(), VillagerDefenderRenderer::new);
	}
}
