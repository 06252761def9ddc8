/*
 * Declares the villager_defender entity type in the mod's namespace and, on the mod bus, gives it
 * the attributes built by VillagerDefenderEntity.
 */
package net.mcreator.waybetterminecraft.init;

import net.mcreator.waybetterminecraft.entity.VillagerDefenderEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WayBetterMinecraftModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "way_better_minecraft");
	/**
	 * The supplier runs only when the entity registry is filled, building the type with
	 * VillagerDefenderEntity::new as its factory.
	 */
	public static final RegistryObject<EntityType<VillagerDefenderEntity>> VILLAGER_DEFENDER = REGISTRY.register("villager_defender",
			() -> EntityType.Builder.<VillagerDefenderEntity>m_20704_(VillagerDefenderEntity::new, MobCategory.CREATURE).m_20699_(0.6f, 1.8f)
					.m_20712_("villager_defender"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// VILLAGER_DEFENDER.get() needs the entity registry already filled, which holds in
		// ModStart because it posts the entity registry event before this one.
		event.put(VILLAGER_DEFENDER.get(), VillagerDefenderEntity.createAttributes().m_22265_());
	}
}
