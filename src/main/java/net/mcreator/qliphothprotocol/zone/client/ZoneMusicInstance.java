/*
 * Plays a music sound with no distance attenuation and can fade it out linearly on request.
 * startFadeOut starts a countdown that each later call of m_7788_ lowers, scaling the volume down
 * with it; once the countdown runs out, m_7801_ reports the instance as stopped.
 */
package net.mcreator.qliphothprotocol.zone.client;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class ZoneMusicInstance extends AbstractSoundInstance implements TickableSoundInstance {

    private final int fadeOutTicks;
    private final float baseVolume;

    private boolean fading = false;
    private int fadeTicksRemaining;
    private boolean stopped = false;

    public ZoneMusicInstance(ResourceLocation soundEvent, int fadeOutTicks) {
        super(soundEvent, SoundSource.MUSIC, RandomSource.m_216327_());
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.0F;
        this.f_119574_ = 1.0F;
        this.f_119582_ = true; // 不受玩家移动影响
        this.f_119580_ = SoundInstance.Attenuation.NONE;
        this.baseVolume = 1.0F;
        this.fadeOutTicks = fadeOutTicks;
        this.fadeTicksRemaining = fadeOutTicks;
    }

    /**
     * Calls made while already fading are ignored, so the countdown never restarts.
     */
    public void startFadeOut() {
        if (!fading) {
            fading = true;
            fadeTicksRemaining = fadeOutTicks;
        }
    }

    public boolean isFading() {
        return fading;
    }

    @Override
    public void m_7788_() {
        if (fading) {
            fadeTicksRemaining--;
            // A zero or negative fadeOutTicks ends on the first call, before the division below
            // could use a zero divisor.
            if (fadeTicksRemaining <= 0) {
                stopped = true;
                this.f_119573_ = 0.0F;
            } else {
                // With fadeOutTicks 40, after ten calls 30 remain, giving volume 1.0 × 30/40 =
                // 0.75.
                this.f_119573_ = baseVolume * ((float) fadeTicksRemaining / fadeOutTicks);
            }
        }
    }

    @Override
    public boolean m_7801_() {
        return stopped;
    }
}
