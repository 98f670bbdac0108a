// Stand-in for Forge's ForgeRegistry: one registry, both Forge's view of it and the game's, filled by RegisterEvent
// (or, for the registries the game reads from data, when the server starts).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

	public ForgeRegistry(ResourceKey<Registry<V>> key) {
		this.key = key;
	}

	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	@Override
	public void register(ResourceLocation id, V value) {
		// Unlike Forge's, this registry is never locked, so registering after loading still
		// succeeds.
		if (values.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
		values.put(id, value);
		keys.put(value, id);
	}

	@Override
	public V getValue(ResourceLocation id) {
		return values.get(id);
	}

	@Override
	public ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return values.containsKey(id);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		// A live view of the map; Forge returns an unmodifiable set.
		return values.keySet();
	}

	@Override
	public Collection<V> getValues() {
		return values.values();
	}

	@Override
	public V m_7745_(ResourceLocation id) {
		return values.get(id);
	}

	@Override
	public ResourceLocation m_7981_(V value) {
		return keys.get(value);
	}

	@Override
	public Set<ResourceLocation> m_6566_() {
		return values.keySet();
	}

	@Override
	public Holder.Reference<V> m_246971_(ResourceKey<V> valueKey) {
		V value = values.get(valueKey.m_135782_());
		if (value == null)
			throw new IllegalStateException("Missing key in " + key + ": " + valueKey);
		return new Holder.Reference<>(valueKey, value);
	}
}
