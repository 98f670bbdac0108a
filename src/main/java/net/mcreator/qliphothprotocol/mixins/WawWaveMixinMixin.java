package net.mcreator.qliphothprotocol.mixins;

import net.mcreator.qliphothprotocol.WawTextState;
import net.minecraft.network.chat.Style;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Each glyph's displacement is added to f_92948_/f_92949_ at HEAD of accept and subtracted again
 * at RETURN, so it moves only that one glyph and never builds up along the line.
 */
@Mixin(targets = "net.minecraft.client.gui.Font$StringRenderOutput")
public abstract class WawWaveMixinMixin {
    /**
     * Every effect that changes these two fields must store its change in an offset field below,
     * and onAcceptReturn must undo that field.
     */
    @Shadow float f_92948_;
    @Shadow float f_92949_;

    // Standard Variables
    private float offsetWaw = 0;
    private float offsetAlephX = 0, offsetAlephY = 0;
    private float offsetSinking = 0;
    private float offsetBurning = 0;
    private float offsetBleeding = 0;

    // E-Charge Specific Variables
    private float offsetChargeX = 0;
    private float offsetChargeY = 0;

    // Singing Rupture Specific Variables
    private float offsetRuptureX = 0;

    // Ego Specific Variables
    private float offsetEgoX = 0, offsetEgoY = 0;

    // Apocalypse Eye Specific Variables
    private float offsetCorrosionWarnX = 0, offsetCorrosionWarnY = 0;
    /**
     * offsetTakeoverScale rests at 1.0, not 0. The RETURN reset restores it to 1.0, so (1 - scale)
     * adds no pull outside the takeover effect.
     */
    private float offsetTakeoverX = 0, offsetTakeoverY = 0, offsetTakeoverScale = 1.0f;

    // Golden Dawn Eye Specific Variables
    private float offsetApocX = 0, offsetApocY = 0;

    @Inject(method = "accept", at = @At("HEAD"))
    public void onAccept(int index, Style style, int codePoint, CallbackInfoReturnable<Boolean> cir) {
        // Recorded before any offset below is applied, so WawTextState sees the undisplaced value.
        WawTextState.currentX = this.f_92948_;
        int color = 0;
        // A missing style or colour leaves color at 0, which matches no effect, so the glyph is
        // drawn unmoved.
        if (style != null && style.m_131135_() != null) {
            // The flag is raised only while the colour is being read.
            WawTextState.isCheckingColor = true;
            color = style.m_131135_().m_131265_();
            WawTextState.isCheckingColor = false;
        }

        // Each effect matches one exact RGB value. The phase comes from wall-clock time, so every
        // glyph drawn in the same instant shares the same cycle position.
        long time = System.currentTimeMillis();

        // 1. FEMININE PASSIVE (Wav): Gentle sweeping wave
        if (color == 0xFE00FE) {
            // Sine wave with a 2000 ms period and an amplitude of 1. The phase advances 0.15 rad
            // per unit of f_92948_, so neighbouring glyphs sit at different heights.
            this.offsetWaw = (float) Math.sin((time % 2000 / 2000.0f) * Math.PI * 2.0 + this.f_92948_ * 0.15f) * 1.0f;
            this.f_92949_ += this.offsetWaw;
        }

        // 2. MASCULINE PASSIVE (Ala): Violent static glitching and harsh random jumps
        else if (color == 0xFE0000) {
            this.offsetAlephX = (float) ((Math.random() * 2.0) - 1.0);
            this.offsetAlephY = (float) ((Math.random() * 2.0) - 1.0);
            // This jump hits about 3% of glyphs.
            if (Math.random() > 0.97) {
                this.offsetAlephX += (Math.random() > 0.5 ? 3.0f : -3.0f); // Harsh shift
            }
            this.f_92948_ += this.offsetAlephX;
            this.f_92949_ += this.offsetAlephY;
        }

        // 3. SINKING: Slow descending melancholy pulse
        else if (color == 0x010203) {
            this.offsetSinking = (float) Math.sin((time % 3000 / 3000.0f) * Math.PI * 2.0 + this.f_92948_ * 0.08f) * 1.2f;
            this.f_92949_ += this.offsetSinking;
        }

        // 4. BURNING: Erratic heat distortion
        else if (color == 0x010204) {
            float wave = (float) Math.sin((time % 400 / 400.0f) * Math.PI * 2.0 + this.f_92948_ * 0.4f);
            float randFlicker = (float) (Math.random() * 0.6f); // More intense erratic jitter
            // The result ranges from -1.3 to 0.7, so on average it leans upward.
            this.offsetBurning = (wave * 0.7f) - randFlicker;
            this.f_92949_ += this.offsetBurning;
        }

        // 5. BLEEDING: Consistent downward dripping
        else if (color == 0x010205) {
            // 2-second loop, offset along the line so the drip travels across the text
            float progress = (time % 2000 / 2000.0f) + (this.f_92948_ * 0.02f);
            // Worked example: at time%2000 = 500 and f_92948_ = 30, progress is 0.25 + 0.6 = 0.85,
            // giving an offset of 1.275. The wrap keeps it between 0 and 1.5.
            float cyclicY = progress % 1.0f;
            this.offsetBleeding = cyclicY * 1.5f;
            this.f_92949_ += this.offsetBleeding;
        }

        // 6. E-CHARGE: Occasional sudden discharge jumps
        else if (color == 0x010206) {
            // Because RETURN zeroes the offsets, only about 8% of glyphs move. The rest stay in
            // place.
            if (Math.random() > 0.92) {
                this.offsetChargeX = (float) ((Math.random() * 2.0) - 1.0) * 1.5f;
                this.offsetChargeY = (float) ((Math.random() * 2.0) - 1.0) * 1.5f;
            }
            this.f_92948_ += this.offsetChargeX;
            this.f_92949_ += this.offsetChargeY;
        }

        // 7. SINGING RUPTURE: Ominous sawtooth compression pulses
        else if (color == 0x010207) {
            // Sawtooth wave: progress goes from 0 to 1 then resets
            float progress = (time % 2000) / 2000.0f;
            float compression = 0;

            // Characters slowly compress together as progress increases,
            // then spring apart and settle back over the last part of the cycle
            if (progress < 0.85f) {
                // Compression ramps from 0 to 1.2 over 1700 ms, then goes from -1.5 back to 0 over
                // the last 300 ms.
                compression = (progress / 0.85f) * 1.2f;
            } else {
                float explode = (progress - 0.85f) / 0.15f;
                compression = -1.5f * (1.0f - explode);
            }

            // Horizontal shift grows with distance from index 3
            this.offsetRuptureX = (3 - index) * compression;
            this.f_92948_ += this.offsetRuptureX;
        }

        // 8. EGO: Stern stability interrupted by morbid instability
        else if (color == 0x010208) {
            // Base: Very steady, heavy, slow up and down motion (like breathing/standing heavy)
            float floatY = (float) Math.sin((time % 2500 / 2500.0f) * Math.PI * 2.0 + index * 1.2f) * 0.8f;

            float distortX = 0, distortY = 0;
            // Every 3 seconds, a severe, violent, brief flicker occurs
            if ((time % 3000) < 150) {
                distortX = (float) ((Math.random() * 2.0) - 1.0) * 1.5f;
                distortY = (float) ((Math.random() * 2.0) - 1.0) * 1.5f;
            }

            this.offsetEgoX = distortX;
            this.offsetEgoY = floatY + distortY;

            this.f_92948_ += this.offsetEgoX;
            this.f_92949_ += this.offsetEgoY;
        }

        // 9. APOCALYPSE EYE: Taking over the world (Corrosion & Insanity)
        else if (color == 0x010209) {
            float ctrl = (time % 1200) / 1200.0f;

            // The whole sentence takes a sudden sharp drop (falling) twice
            if (ctrl < 0.1f || (ctrl > 0.2f && ctrl < 0.3f)) {
                this.offsetCorrosionWarnY = 1.5f; // Drops way down
                this.offsetCorrosionWarnX = (float) ((Math.random() * 1.5) - 0.75);
            }

            this.f_92948_ += this.offsetCorrosionWarnX;
            this.f_92949_ += this.offsetCorrosionWarnY;
        }

        // 10. TAKEOVER: Constant jitter with rare large jumps, squeezed towards the middle
        else if (color == 0x01020A) {
            // About 7% of glyphs get a jump of up to ±2. The rest jitter by up to ±0.2.
            if (Math.random() > 0.93f) {
                this.offsetTakeoverX = (float) ((Math.random() * 4.0) - 2.0);
                this.offsetTakeoverY = (float) ((Math.random() * 4.0) - 2.0);
            } else {
                this.offsetTakeoverX = (float) ((Math.random() * 0.4) - 0.2);
                this.offsetTakeoverY = (float) ((Math.random() * 0.4) - 0.2);
            }
            this.offsetTakeoverScale = 0.8f;
            float centerIdx = 4.5f;
            // (4.5 - index) * 0.2 moves index 0 by +0.9 and index 9 by -0.9, drawing both ends
            // toward the middle.
            this.offsetTakeoverX += (centerIdx - index) * (1.0f - this.offsetTakeoverScale);
            this.f_92948_ += this.offsetTakeoverX;
            this.f_92949_ += this.offsetTakeoverY;
        }

        // 11. GOLDEN DAWN EYE: Vision of Apocalypse (Heat, Cracking, Swallowing, Crushing, Ruin)
        else if (color == 0x01020B) {
            // The phases run 0 to 2280 ms, 2280 to 3900 ms, 3900 to 5100 ms and 5100 to 6000 ms.
            // Any offset a phase does not set stays 0 from the last reset.
            float progress = (time % 6000) / 6000.0f; // 6-second terror cycle
            float centerIdx = 7.5f; // Center point the characters are pulled towards

            if (progress < 0.38f) {
                // Phase 1: Calm Heat Shimmer - a gentle wave along the line
                float wave = (float) Math.sin((progress / 0.38f) * Math.PI * 2.0 + this.f_92948_ * 0.02f) * 1.5f;
                this.offsetApocY = wave;
            }
            else if (progress < 0.65f) {
                // Phase 2: Furious Erupting Fractures - Chaotic cracking echoes across the full length
                float fury = (float) Math.sin(((progress - 0.38f) / 0.27f) * Math.PI);
                // fury is 0 at both edges of phase 2 and 1 at its midpoint.
                if (Math.random() > 0.4) { // Highly chaotic breaks
                    this.offsetApocX = (float) ((Math.random() * 2.0) - 1.0) * fury;
                    this.offsetApocY = (float) ((Math.random() * 2.0) - 1.0) * fury;
                    if (index % 2 == 0) this.offsetApocY += 1.5f * fury;
                    else this.offsetApocY -= 1.5f * fury;
                }
            }
            else if (progress < 0.85f) {
                // Phase 3: Gruesome Swallowing - A dark shadow hand swaying through the sentence
                float handProgress = (progress - 0.65f) / 0.20f;
                float handSwaying = (float) Math.cos(handProgress * Math.PI * 2.0) * 1.5f;
                // Glyphs on either side of index 7.5 tilt in opposite directions.
                this.offsetApocY = (index - centerIdx) * (handSwaying * 0.15f);
            }
            else {
                // Phase 4: Catastrophic Crushing and Ruin (Physical pull collapsing into the center)
                float crushProgress = (progress - 0.85f) / 0.15f;
                float pull = crushProgress * 1.8f;
                // The pull grows to 1.8 per index of distance. Near the end of the cycle, index 0
                // moves about +13.5.
                this.offsetApocX = (centerIdx - index) * pull;
                if (Math.random() > 0.6) { // Spasms as everything is destroyed
                    this.offsetApocX += (float) ((Math.random() * 3.0) - 1.5);
                    this.offsetApocY += (float) ((Math.random() * 3.0) - 1.5);
                }
            }

            this.f_92948_ += this.offsetApocX;
            this.f_92949_ += this.offsetApocY;
        }
    }

    @Inject(method = "accept", at = @At("RETURN"))
    public void onAcceptReturn(int index, Style style, int codePoint, CallbackInfoReturnable<Boolean> cir) {
        // Each offset is subtracted and then zeroed. This undoes exactly what HEAD added and
        // leaves every offset at rest for the next glyph.
        if (this.offsetWaw != 0) { this.f_92949_ -= this.offsetWaw; this.offsetWaw = 0; }
        if (this.offsetAlephX != 0 || this.offsetAlephY != 0) {
            this.f_92948_ -= this.offsetAlephX; this.f_92949_ -= this.offsetAlephY;
            this.offsetAlephX = 0; this.offsetAlephY = 0;
        }
        if (this.offsetSinking != 0) { this.f_92949_ -= this.offsetSinking; this.offsetSinking = 0; }
        if (this.offsetBurning != 0) { this.f_92949_ -= this.offsetBurning; this.offsetBurning = 0; }
        if (this.offsetBleeding != 0) { this.f_92949_ -= this.offsetBleeding; this.offsetBleeding = 0; }
        if (this.offsetChargeX != 0 || this.offsetChargeY != 0) { this.f_92948_ -= this.offsetChargeX; this.f_92949_ -= this.offsetChargeY; this.offsetChargeX = 0; this.offsetChargeY = 0; }
        if (this.offsetRuptureX != 0) { this.f_92948_ -= this.offsetRuptureX; this.offsetRuptureX = 0; }
        if (this.offsetCorrosionWarnX != 0 || this.offsetCorrosionWarnY != 0) { this.f_92948_ -= this.offsetCorrosionWarnX; this.f_92949_ -= this.offsetCorrosionWarnY; this.offsetCorrosionWarnX = 0; this.offsetCorrosionWarnY = 0; }
        // The scale is reset here as well, even though it never moves f_92948_ by itself.
        if (this.offsetTakeoverX != 0 || this.offsetTakeoverY != 0 || this.offsetTakeoverScale != 1.0f) { this.f_92948_ -= this.offsetTakeoverX; this.f_92949_ -= this.offsetTakeoverY; this.offsetTakeoverX = 0; this.offsetTakeoverY = 0; this.offsetTakeoverScale = 1.0f; }
        if (this.offsetEgoX != 0 || this.offsetEgoY != 0) { this.f_92948_ -= this.offsetEgoX; this.f_92949_ -= this.offsetEgoY; this.offsetEgoX = 0; this.offsetEgoY = 0; }
        if (this.offsetApocX != 0 || this.offsetApocY != 0) { this.f_92948_ -= this.offsetApocX; this.f_92949_ -= this.offsetApocY; this.offsetApocX = 0; this.offsetApocY = 0; }
    }
}
