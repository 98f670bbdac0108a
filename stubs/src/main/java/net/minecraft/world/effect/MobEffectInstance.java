// Stand-in for Minecraft's MobEffectInstance: an effect with its ticks left and amplifier.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private final boolean ambient;
	private final boolean visible;
	private MobEffectInstance hiddenEffect;

	public MobEffectInstance(MobEffect effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	/** getEffect */
	public MobEffect m_19544_() {
		return effect;
	}

	/** getDuration */
	public int m_19557_() {
		return duration;
	}

	/** getAmplifier */
	public int m_19564_() {
		return amplifier;
	}

	public int getAmplifier() {
		return amplifier;
	}

	/** isAmbient */
	public boolean m_19571_() {
		return ambient;
	}

	/** isVisible */
	public boolean m_19572_() {
		return visible;
	}

	/**
	 * update: takes the other's amplifier when higher, or its duration when longer at the same amplifier; a longer
	 * one at a lower amplifier waits hidden behind this one, as in the game.
	 */
	public boolean m_19558_(MobEffectInstance other) {
		if (other.amplifier > amplifier) {
			if (other.duration < duration) {
				MobEffectInstance old = hiddenEffect;
				hiddenEffect = new MobEffectInstance(effect, duration, amplifier, ambient, visible);
				hiddenEffect.hiddenEffect = old;
			}
			amplifier = other.amplifier;
			duration = other.duration;
			return true;
		}
		if (duration < other.duration) {
			if (other.amplifier == amplifier) {
				duration = other.duration;
				return true;
			}
			if (hiddenEffect == null)
				hiddenEffect = new MobEffectInstance(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
			else
				hiddenEffect.m_19558_(other);
		}
		return false;
	}

	/** tick: runs the effect on its ticks; when it runs out, a hidden one takes its place; false once all have run out */
	public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
		if (duration > 0) {
			if (effect.m_6584_(duration, amplifier))
				effect.m_6742_(entity, amplifier);
			duration--;
			if (duration == 0 && hiddenEffect != null) {
				duration = hiddenEffect.duration;
				amplifier = hiddenEffect.amplifier;
				hiddenEffect = hiddenEffect.hiddenEffect;
				onUpdate.run();
			}
		}
		return duration > 0;
	}

	@Override
	public String toString() {
		return effect + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration;
	}
}
