/*
 * A leaves block whose property chain is identical to EucalyptusLeavesBlock's and
 * PineleavesdeadBlock's.
 */
package net.mcreator.waybetterminecraft.block;

import net.mcreator.waybetterminecraft.init.WayBetterMinecraftModBlocks;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class PineleavesaliveBlock extends LeavesBlock {
	public PineleavesaliveBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60918_(SoundType.f_56740_).m_60913_(0.2f, 0.2f).m_60955_());
	}

	/**
	 * Resolves PINELEAVESALIVE through its RegistryObject, so it needs the block registry filled
	 * first; it sets RenderType.m_110463_() for that block.
	 */
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(WayBetterMinecraftModBlocks.PINELEAVESALIVE.get(), RenderType.m_110463_());
	}
}
