/*
 * Plays a client-side burst when a cognition fragment is consumed. trigger() looks up the
 * fragment's parameters, spawns its particles outward from the player's mid-height and stores the
 * vignette settings in static fields. onRenderOverlay() reads those fields each frame and draws a
 * fading colored border. Once the duration passes, it resets the start time to 0, which marks that
 * no vignette is showing. A new trigger() restarts any vignette still on screen.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.Random;

import net.mcreator.qliphothprotocol.client.particle.CognitionParticleOptions;
import net.mcreator.qliphothprotocol.cognition.CognitionFragmentParams;
import net.mcreator.qliphothprotocol.cognition.CognitionFragmentRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CognitionConsumeEffect {

    private static final Random RAND = new Random();

    private static long  vignetteStartMs   = 0L;
    private static long  vignetteDurationMs = 0L;
    private static float vignetteIntensity  = 0f;
    private static int   vignetteR = 255, vignetteG = 255, vignetteB = 255;

    /** Trigger the full consume effect for the given fragment ID. */
    public static void trigger(String fragmentId) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns before touching any state when no player or level is loaded, so no vignette
        // starts either.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        CognitionFragmentParams params = CognitionFragmentRegistry.get(fragmentId);
        Player player = mc.f_91074_;
        Vec3 pos = player.m_20182_().m_82520_(0, player.m_20206_() * 0.5, 0);

        // Converts milliseconds to ticks at 50 ms each, with a minimum of 1: 1200 ms gives 24
        // ticks, and 30 ms would give 0, which becomes 1.
        int lifetimeTicks = Math.max(1, (int)(params.lifetimeMs() / 50L));
        int motionMode = params.motionMode().equals("drift") ? 1 : 0;
        // A negative R2 value means the fragment has no secondary color.
        boolean hasSecondary = params.particleR2() >= 0;

        for (int i = 0; i < params.particleCount(); i++) {
            double theta = RAND.nextDouble() * Math.PI * 2;
            // Taking acos of a uniform value in [-1, 1] spreads directions evenly over the sphere
            // instead of bunching them at the poles. Speed is 0.15 to 0.25 times burstRadius, so a
            // radius of 2 gives speeds from 0.3 to 0.5.
            double phi   = Math.acos(2.0 * RAND.nextDouble() - 1.0);
            double speed = (0.15 + RAND.nextDouble() * 0.10) * params.burstRadius();
            double vx    = Math.sin(phi) * Math.cos(theta) * speed;
            double vy    = Math.cos(phi) * speed;
            double vz    = Math.sin(phi) * Math.sin(theta) * speed;

            // Secondary color is chosen per-particle at spawn, weighted by secondaryRatio.
            boolean useSecondary = hasSecondary && RAND.nextFloat() < params.secondaryRatio();
            float pr = (useSecondary ? params.particleR2() : params.particleR()) / 255f;
            float pg = (useSecondary ? params.particleG2() : params.particleG()) / 255f;
            float pb = (useSecondary ? params.particleB2() : params.particleB()) / 255f;

            CognitionParticleOptions opts = new CognitionParticleOptions(
                    pr, pg, pb,
                    params.particleSize(),
                    lifetimeTicks,
                    params.burstPhaseRatio(),
                    params.pullStrength(),
                    pos.f_82479_, pos.f_82480_, pos.f_82481_,
                    params.trailLength(), params.trailAlpha(),
                    params.trailR(), params.trailG(), params.trailB(),
                    params.trailVelocityScale(),
                    motionMode,
                    params.hoverDurationRatio()
            );
            mc.f_91073_.m_7106_(opts, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
        }

        vignetteStartMs    = System.currentTimeMillis();
        vignetteDurationMs = params.vignetteDurationMs();
        vignetteIntensity  = params.vignetteIntensity();
        vignetteR = params.vignetteR();
        vignetteG = params.vignetteG();
        vignetteB = params.vignetteB();
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Draw once per frame, after a single overlay.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;
        if (vignetteStartMs == 0L) return;

        Minecraft mc = Minecraft.m_91087_();
        // Drawing is skipped while any screen is open, but the timer keeps running, so the
        // vignette can end without being seen.
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        long now     = System.currentTimeMillis();
        long elapsed = now - vignetteStartMs;
        // A duration of 0 ends here at once, which also keeps the division below from dividing by
        // zero.
        if (elapsed >= vignetteDurationMs) { vignetteStartMs = 0L; return; }

        // Fade in over the first 15% of the duration, then fade out.
        float t     = (float) elapsed / vignetteDurationMs;
        // For example, with intensity 0.6, fade is 0.3 at t = 0.075 and peaks at 0.6 at t = 0.15.
        // It is back to 0.3 at t = 0.575 and reaches 0 at t = 1.
        float fade  = t < 0.15f ? (t / 0.15f) * vignetteIntensity
                                : (1f - (t - 0.15f) / 0.85f) * vignetteIntensity;
        GuiGraphics gg = event.getGuiGraphics();
        int W = mc.m_91268_().m_85445_();
        int H = mc.m_91268_().m_85446_();
        int alpha = (int)(fade * 255f);
        if (alpha <= 0) return;

        int color = (vignetteR << 16) | (vignetteG << 8) | vignetteB;
        int layers = 30;
        for (int i = 0; i < layers; i++) {
            float layerT = 1f - (float) i / layers;
            // Each one-pixel ring, counted inward from the edge, gets alpha scaled by (1 - i/30)²
            // × 0.4. With alpha 255, ring 0 gets 102 and ring 15 gets 25, so the tint fades toward
            // the center.
            int   la     = (int)(alpha * layerT * layerT * 0.4f);
            if (la <= 0) continue;
            int c = (la << 24) | color;
            gg.m_280509_(0,         i,         W,         i + 1,     c);
            gg.m_280509_(0,         H - i - 1, W,         H - i,     c);
            gg.m_280509_(i,         0,         i + 1,     H,         c);
            gg.m_280509_(W - i - 1, 0,         W - i,     H,         c);
        }
    }
}
