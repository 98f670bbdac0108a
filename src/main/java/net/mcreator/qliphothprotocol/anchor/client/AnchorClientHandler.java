/*
 * Opens the three anchor screens on the client from values the caller passes in. Each entry point
 * looks up the client instance and returns without effect if there is none. It then hands screen
 * construction to execute, so the screen object is both built and shown through that queue rather
 * than on the calling thread.
 */
package net.mcreator.qliphothprotocol.anchor.client;

import net.minecraft.client.Minecraft;

/**
 * Client-side packet handler — opens the correct Anchor GUI when the
 * server sends the corresponding packet.
 *
 * The screens are opened on the render thread via Minecraft.execute().
 */
public class AnchorClientHandler {

    // ── AAB Screen ────────────────────────────────────────────────────────────

    public static void openAABScreen(
            String pairId, boolean isLinked,
            String linkedDimension, int linkedX, int linkedY, int linkedZ,
            boolean onCooldown, int cooldownSecondsLeft) {

        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        // The lambda captures the parameters when the call is made. Arrays in the sibling methods
        // are captured by reference, so a screen gets the same array objects its caller passed.
        mc.execute(() -> mc.m_91152_(new AABScreen(
                pairId, isLinked, linkedDimension,
                linkedX, linkedY, linkedZ,
                onCooldown, cooldownSecondsLeft)));
    }

    // ── AA Screen ─────────────────────────────────────────────────────────────

    public static void openAAScreen(
            String pairId, boolean isLinkedToB,
            String linkedBDimension,
            boolean onCooldown, int cooldownSecondsLeft,
            int ownNRI, int ownX, int ownY, int ownZ,
            int[] otherNRIs, String[] otherPairIds) {

        // Same pattern as openAABScreen. otherNRIs and otherPairIds are forwarded unchanged to the
        // AAScreen constructor.
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        mc.execute(() -> mc.m_91152_(new AAScreen(
                pairId, isLinkedToB, linkedBDimension,
                onCooldown, cooldownSecondsLeft,
                ownNRI, ownX, ownY, ownZ,
                otherNRIs, otherPairIds)));
    }

    // ── PA1 Screen ────────────────────────────────────────────────────────────

    public static void openPA1Screen(
            String agentAssetId,
            boolean nousActive, boolean logosActive, boolean pneumaActive,
            int[] aaDestNRIs, String[] aaPairIds) {

        // aaDestNRIs and aaPairIds are forwarded unchanged to the PA1Screen constructor.
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        mc.execute(() -> mc.m_91152_(new PA1Screen(
                agentAssetId, nousActive, logosActive, pneumaActive,
                aaDestNRIs, aaPairIds)));
    }
}
