// Stand-in for the host.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
	public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>(null) {
		public boolean m_142674_(FeaturePlaceContext<SimpleBlockConfiguration> context) {
			// Sets the state at the origin with no survival check, which the game's feature makes
			// before placing.
			return context.m_159774_().m_7731_(context.m_159777_(), context.m_159778_().toPlace().state(), 2);
		}
	};
	// The game's own features (no-op, tree) are not rebuilt: they place nothing.
	public static final Feature<NoneFeatureConfiguration> f_65759_ = new NotRebuilt<>();
	public static final Feature<TreeConfiguration> f_65760_ = new NotRebuilt<>();

	public Feature(Codec<FC> codec) {
	}

	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

	private static class NotRebuilt<FC extends FeatureConfiguration> extends Feature<FC> {
		NotRebuilt() {
			super(null);
		}

		public boolean m_142674_(FeaturePlaceContext<FC> context) {
			return false;
		}
	}
}
