// Stand-in for Forge's CapabilityProvider: gathers the providers mods attach to an object (AttachCapabilitiesEvent),
// answers getCapability through them while valid, and saves and loads the serializable ones under "ForgeCaps".
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * serializeCaps gives an empty tag when no provider was attached, where Forge gives null because
 * it then has no capability dispatcher.
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
	private final Class<B> baseClass;
	private Map<ResourceLocation, ICapabilityProvider> providers = new LinkedHashMap<>();
	private List<Runnable> listeners = new ArrayList<>();
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass) {
		this.baseClass = baseClass;
	}

	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities() {
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		providers = event.getCapabilities();
		listeners = event.getListeners();
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (!valid)
			return LazyOptional.empty();
		for (ICapabilityProvider provider : providers.values()) {
			LazyOptional<T> result = provider.getCapability(cap, side);
			if (result.isPresent())
				return result;
		}
		return LazyOptional.empty();
	}

	public void invalidateCaps() {
		valid = false;
		listeners.forEach(Runnable::run);
	}

	public void reviveCaps() {
		valid = true;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected CompoundTag serializeCaps() {
		CompoundTag tag = new CompoundTag();
		providers.forEach((id, provider) -> {
			if (provider instanceof INBTSerializable s)
				tag.m_128365_(id.toString(), s.serializeNBT());
		});
		return tag;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void deserializeCaps(CompoundTag tag) {
		providers.forEach((id, provider) -> {
			Tag saved = tag.m_128423_(id.toString());
			if (provider instanceof INBTSerializable s && saved != null)
				s.deserializeNBT(saved);
		});
	}
}
