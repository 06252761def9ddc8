// Stand-in for the host.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;

public class Registry<T> {
	public static final ResourceKey<Registry<DimensionType>> f_122818_ = ResourceKey.m_135788_(new ResourceLocation("dimension_type"));
	public static final ResourceKey<Registry<Biome>> f_122885_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));
	/**
	 * Starts empty, while the game's rule-test registry holds the vanilla types.
	 */
	public static final Registry<RuleTestType<?>> f_122861_ = new Registry<>(ResourceKey.m_135788_(new ResourceLocation("rule_test")));
	final ResourceKey<? extends Registry<T>> key;
	/**
	 * Keeps no numeric ids, which the game's registries assign to every entry.
	 */
	private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		registry.entries.put(ResourceKey.m_135785_(registry.key, id), value);
		return value;
	}

	public T m_7745_(ResourceLocation id) {
		return entries.get(ResourceKey.m_135785_(key, id));
	}

	public ResourceLocation m_7981_(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(e -> e.getKey().m_135782_()).findFirst().orElse(null);
	}

	public T m_123013_(ResourceKey<T> id) {
		T value = entries.get(id);
		if (value == null)
			throw new IllegalStateException("Missing key in " + key + ": " + id);
		return value;
	}

	public Holder<T> m_203538_(ResourceKey<T> id) {
		return () -> m_123013_(id);
	}

	public Set<Map.Entry<ResourceKey<T>, T>> m_6579_() {
		return entries.entrySet();
	}
}
