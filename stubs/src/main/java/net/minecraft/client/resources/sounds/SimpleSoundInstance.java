// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;
	private final SoundSource source;

	public SimpleSoundInstance(SoundEvent sound, SoundSource source) {
		this.location = sound == null ? new ResourceLocation("empty") : sound.m_11660_();
		this.source = source;
	}

	/** forUI(sound, pitch, volume) */
	public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) {
		// Pitch and volume are dropped here; Minecraft's keeps them on the sound.
		return new SimpleSoundInstance(sound, SoundSource.MASTER);
	}

	/** forUI(sound, pitch) */
	public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) {
		return m_119755_(sound, pitch, 0.25F);
	}

	/** forUI(sound holder, pitch) */
	public static SimpleSoundInstance m_263171_(net.minecraft.core.Holder<SoundEvent> sound, float pitch) {
		return m_119752_(sound.m_203334_(), pitch);
	}

	@Override
	public ResourceLocation m_7904_() {
		return location;
	}

	@Override
	public SoundSource m_8070_() {
		return source;
	}
}
