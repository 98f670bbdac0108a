// Stand-in for Minecraft's Registry: values by id, with their holders and tags.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
	/** get */
	T m_7745_(ResourceLocation id);

	/** getKey */
	ResourceLocation m_7981_(T value);

	/** keySet */
	Set<ResourceLocation> m_6566_();

	/** getHolderOrThrow */
	Holder.Reference<T> m_246971_(ResourceKey<T> key);

	default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
		return m_246971_(key);
	}
}
