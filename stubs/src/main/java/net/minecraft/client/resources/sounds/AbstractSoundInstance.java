// Stand-in for Minecraft's AbstractSoundInstance: a sound by id and category, with its volume, pitch, looping and
// attenuation.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final ResourceLocation f_119570_;
	protected final SoundSource f_119571_;
	/** volume */
	protected float f_119573_ = 1.0F;
	/** pitch */
	protected float f_119574_ = 1.0F;
	/** looping */
	protected boolean f_119578_;
	/** delay */
	protected int f_119579_;
	/** attenuation */
	protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
	/** relative */
	protected boolean f_119582_;

	protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) {
		this.f_119570_ = location;
		this.f_119571_ = source;
	}

	@Override
	public ResourceLocation m_7904_() {
		return f_119570_;
	}

	@Override
	public SoundSource m_8070_() {
		return f_119571_;
	}

	/** getVolume */
	public float m_7769_() {
		return f_119573_;
	}
}
