/*
 * Recolors text by hooking the return of TextColor.getValue: when the returned RGB equals one of
 * the fixed marker values, it is replaced with a color computed from System.currentTimeMillis,
 * Math.random and WawTextState.currentX, and any other value is returned unchanged. currentX
 * shifts the wave phase, so glyphs at different x positions are out of step. While
 * WawTextState.isCheckingColor is true the raw value is returned. Each result packs channels as (r
 * << 16) | (g << 8) | b.
 */
package net.mcreator.qliphothprotocol.mixins;

import net.mcreator.qliphothprotocol.WawTextState;
import net.minecraft.network.chat.TextColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TextColor.class)
public abstract class WawColorMixinMixin {
    @Inject(method = "getValue", at = @At("RETURN"), cancellable = true)
    public void getAnimatedValue(CallbackInfoReturnable<Integer> cir) {
        if (WawTextState.isCheckingColor) return;
        if (cir.getReturnValue() == null) return;

        int marker = cir.getReturnValue();
        float xPos = WawTextState.currentX;
        long sysTime = System.currentTimeMillis();

        if (marker == 16646398) {
            // Two-second cycle; nWave maps the sine into 0..1, giving r 120..220, g 20..60 and b
            // 180..255, e.g. 500 ms into the cycle with xPos 0 the sine is 1 and the result is
            // (220, 60, 255).
            float time = (sysTime % 2000) / 2000.0f;

            float wave = (float) Math.sin(time * Math.PI * 2 + xPos * 0.15f);

            float nWave = (wave + 1f) / 2f;

            int r = (int) (120 + (100 * nWave));
            int g = (int) (20  + (40 * nWave));
            int b = (int) (180 + (75 * nWave));

            cir.setReturnValue((r << 16) | (g << 8) | b);
        }
        else if (marker == 16646144) {
            // About 2% of calls return white and 5% light red; otherwise r pulses over 130..230
            // each second with g and b at zero. Every call draws a fresh random value.
            float rand = (float) Math.random();
            if (rand > 0.98) cir.setReturnValue(0xFFFFFF);
            else if (rand > 0.93) cir.setReturnValue(0xFF5555);
            else {
                float pulse = (float) Math.sin((sysTime % 1000) / 1000.0f * Math.PI * 2);
                int r = (int) (180 + (50 * pulse));
                cir.setReturnValue((r << 16) | (0 << 8) | 0);
            }
        }
        else if (marker == 66051) {
            float time = (sysTime % 4000) / 4000.0f;

            float wave = (float) Math.sin(time * Math.PI * 2 + xPos * 0.1f);
            float nWave = (wave + 1f) / 2f;

            int r = (int) (10 + (nWave * 20));
            int g = (int) (60 + (nWave * 80));
            int b = (int) (150 + (nWave * 105));

            cir.setReturnValue((r << 16) | (g << 8) | b);
        }
        else if (marker == 66052) {
            // A 600 ms cycle with a steep xPos factor of 0.3; r stays 255 while g ranges 50..200.
            float time = (sysTime % 600) / 600.0f;

            float wave = (float) Math.sin(time * Math.PI * 2 + xPos * 0.3f);

            int r = 255;
            int g = (int) (50 + ((wave + 1f) / 2f * 150));
            int b = 0;

            cir.setReturnValue((r << 16) | (g << 8) | b);
        }
        else if (marker == 66053) {
            // A 2.5-second cycle with r over 100..240; the small xPos factor of 0.05 changes the
            // phase slowly along the text.
            float time = (sysTime % 2500) / 2500.0f;

            float wave = (float) Math.sin(time * Math.PI * 2 + xPos * 0.05f);
            float normalized = (wave + 1f) / 2f;

            int r = (int) (100 + (normalized * 140));
            int g = 0;
            int b = 0;

            cir.setReturnValue((r << 16) | (g << 8) | b);
        }
        else if (marker == 66054) {
            float rand = (float) Math.random();
            if (rand > 0.98) {
                cir.setReturnValue(0xFFFFFF);
            }
            else {
                if (rand > 0.93) cir.setReturnValue(0x00FFFF);
                else cir.setReturnValue(0x0088FF);
            }
        }
        else if (marker == 66055) {
            // Without an xPos term every glyph pulses together, with g and b moving in step over
            // 120..240 every 1.5 seconds.
            float pulse = (float) Math.sin((sysTime % 1500) / 1500.0f * Math.PI * 2);
            int g = (int) (180 + (60 * pulse));
            int b = (int) (180 + (60 * pulse));
            cir.setReturnValue((0 << 16) | (g << 8) | b);
        }
        else if (marker == 66056) {
            float time = (sysTime % 3000) / 3000.0f;
            float phase = time * (float) Math.PI * 2 + xPos * 0.05f;

            // Phase offsets of 2 and 4 radians keep the channels apart: r 105..255, g 185..255, b
            // 205..255.
            int r = (int) (180 + Math.sin(phase) * 75);
            int g = (int) (220 + Math.sin(phase + 2.0f) * 35);
            int b = (int) (230 + Math.sin(phase + 4.0f) * 25);

            cir.setReturnValue((r << 16) | (g << 8) | b);
        }
        else if (marker == 66057) {
            float time = (sysTime % 1200) / 1200.0f;
            int r = 160, gb = 0;
            // In each 1200 ms cycle, 0..120 ms gives (255, 50, 50), 240..360 ms gives (255, 120,
            // 120), and the rest (160, 0, 0).
            if (time < 0.1f) { r = 255; gb = 50; }
            else if (time > 0.2f && time < 0.3f) { r = 255; gb = 120; }
            cir.setReturnValue((r << 16) | (gb << 8) | gb);
        }
        else if (marker == 66058) {
            float digitalNoise = (float) Math.random();
            int r = 0, g = 0, b = 0;
            // The bands give about 4% white, 11% (200, 0, 0), 25% (100, 0, 0), 20% black and 40%
            // (40, 0, 0).
            if (digitalNoise > 0.96f) { r = 255; g = 255; b = 255; }
            else if (digitalNoise > 0.85f) { r = 200; g = 0; b = 0; }
            else if (digitalNoise > 0.60f) { r = 100; g = 0; b = 0; }
            else if (digitalNoise > 0.40f) { r = 0; g = 0; b = 0; }
            else { r = 40; g = 0; b = 0; }

            cir.setReturnValue((r << 16) | (g << 8) | b);
        }
        else if (marker == 66059) {
            float cycle = (sysTime % 6000) / 6000.0f;
            float letterOffset = xPos * 0.05f;

            float r = 0, g = 0, b = 0;

            // Six-second sequence: 0..300 ms fades from black to (255, 215, 0), gold then washes
            // with g over 135..225 until 2280 ms, fades to (180, 0, 0) by 2580 ms, and throbs with
            // r over 140..255 until 3900 ms.
            if (cycle < 0.38f) {
                if (cycle < 0.05f) {
                    float lerp = cycle / 0.05f;
                    r = 255 * lerp;
                    g = 215 * lerp;
                    b = 0;
                }
                else {
                    float wash = (float) Math.sin(cycle * Math.PI * 6 + letterOffset);
                    r = 255;
                    g = 180 + (45 * wash);
                    b = 0;
                }
            }
            else if (cycle < 0.65f) {
                if (cycle < 0.43f) {
                    float lerp = (cycle - 0.38f) / 0.05f;
                    r = 255 - (255 - 180) * lerp;
                    g = 215 - (215 - 0) * lerp;
                    b = 0;
                }
                else {
                    float throb = (float) Math.abs(Math.sin((cycle - 0.43f) * Math.PI * 8 - letterOffset * 0.3f));
                    r = 140 + (115 * throb);
                    g = 0;
                    b = 0;
                }
            }
            else if (cycle < 0.85f) {
                // From 3900 to 4200 ms g and b rise to (180, 240, 255); then until 5100 ms the
                // glint lifts r toward 255 and g toward 255 where the sine is positive, and the
                // max clamps it at zero elsewhere.
                if (cycle < 0.7f) {
                    float lerp = (cycle - 0.65f) / 0.05f;
                    r = 180;
                    g = 0 + (240 - 0) * lerp;
                    b = 0 + (255 - 0) * lerp;
                }
                else {
                    float glint = (float) Math.max(0, Math.sin((cycle - 0.7f) * Math.PI * 4 - letterOffset * 0.4f));

                    r = 150 + (105 * glint);
                    g = 220 + (35 * glint);
                    b = 255;
                }
            }
            else if (cycle < 0.90f) {
                // From 5100 to 5400 ms everything fades to black, e.g. at 5250 ms lerp is 0.5,
                // giving (90, 120, 127).
                float lerp = (cycle - 0.85f) / 0.05f;
                r = 180 - (180 - 0) * lerp;
                g = 240 - (240 - 0) * lerp;
                b = 255 - (255 - 0) * lerp;
            }
            else {
                // Each test draws Math.random again, so the shares come to about 4% gold, 7.7%
                // red, 10.6% cyan and 77.7% near-black (15, 10, 15).
                if (Math.random() > 0.96) { r = 255; g = 215; b = 0; }
                else if (Math.random() > 0.92) { r = 255; g = 0; b = 0; }
                else if (Math.random() > 0.88) { r = 0; g = 255; b = 255; }
                else { r = 15; g = 10; b = 15; }
            }

            // Casts bind tighter than shifts, so each float channel is truncated to int before
            // packing.
            cir.setReturnValue((int)r << 16 | (int)g << 8 | (int)b);
        }
    }
}
