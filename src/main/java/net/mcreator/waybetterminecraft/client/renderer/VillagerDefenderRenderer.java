/*
 * Draws the villager defender entity as a humanoid mob with a shadow radius of 0.5. It adds an
 * armor layer and uses one fixed texture for every instance.
 */
package net.mcreator.waybetterminecraft.client.renderer;

import net.mcreator.waybetterminecraft.entity.VillagerDefenderEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class VillagerDefenderRenderer extends HumanoidMobRenderer<VillagerDefenderEntity, HumanoidModel<VillagerDefenderEntity>> {
	public VillagerDefenderRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<VillagerDefenderEntity>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The armor layer gets its own two HumanoidModels, each built from a model layer other
		// than the one the body model above uses.
		this.m_115326_(new HumanoidArmorLayer<VillagerDefenderEntity, HumanoidModel<VillagerDefenderEntity>, HumanoidModel<VillagerDefenderEntity>>(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}
	@Override
	public ResourceLocation m_5478_(VillagerDefenderEntity entity) {
		return new ResourceLocation("way_better_minecraft:textures/villager.png");
	}
}
