// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;

	public SimpleSoundInstance(ResourceLocation location) {
		this.location = location;
	}

	/** forUI(sound, pitch, volume) */
	public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) {
		return new SimpleSoundInstance(sound == null ? new ResourceLocation("empty") : sound.m_11660_());
	}

	/** forUI(sound, pitch) */
	public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) {
		return m_119755_(sound, pitch, 0.25F);
	}

	@Override
	public ResourceLocation m_7904_() {
		return location;
	}
}
