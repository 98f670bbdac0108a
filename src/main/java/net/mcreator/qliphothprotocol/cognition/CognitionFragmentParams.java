/*
 * Immutable bundle of settings for one cognition fragment type: separate int channels for primary,
 * secondary, trail and vignette colours, float ratios and sizes, long durations, a motion mode
 * string, and the consume sound's id with its volume and pitch.
 */
package net.mcreator.qliphothprotocol.cognition;

import net.minecraft.resources.ResourceLocation;

public record CognitionFragmentParams(
    int particleR, int particleG, int particleB,
    int particleR2, int particleG2, int particleB2,
    float secondaryRatio,
    String motionMode,
    float hoverDurationRatio,
    int particleCount,
    float particleSize,
    float burstRadius,
    long lifetimeMs,
    float burstPhaseRatio,
    float pullStrength,
    float trailLength,
    float trailAlpha,
    int trailR, int trailG, int trailB,
    boolean trailVelocityScale,
    int vignetteR, int vignetteG, int vignetteB,
    float vignetteIntensity,
    long vignetteDurationMs,
    ResourceLocation consumeSound,
    float consumeSoundVolume,
    float consumeSoundPitch
) {
}
