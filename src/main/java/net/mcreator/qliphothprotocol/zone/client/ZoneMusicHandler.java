/*
 * Plays at most one zone track at a time through static state, and exposes its track path and play
 * time to the HUD visualizer. onEnterZone replaces any current track with the zone's track;
 * onExitZone only starts a fade, and only when the zone being left is the active one. cleanup
 * stops the sound and resets every field, with a start time of 0 meaning nothing is playing.
 */
package net.mcreator.qliphothprotocol.zone.client;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.zone.ZoneConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;

public class ZoneMusicHandler {

    @Nullable private static ZoneMusicInstance activeMusic = null;
    @Nullable private static String activeZoneId = null;
    private static long musicStartTimeMs = 0;
    @Nullable private static String currentTrackPath = null;

    public static void onEnterZone(String zoneId, ZoneConfig config) {
        if (!config.hasMusic()) return;

        // 同一區域且音樂仍在播放中，跳過重啟
        if (zoneId.equals(activeZoneId) && activeMusic != null && !activeMusic.isFading()) return;

        Minecraft mc = Minecraft.m_91087_();

        // 停止當前音樂
        if (activeMusic != null) {
            mc.m_91106_().m_120399_(activeMusic);
            activeMusic = null;
        }

        // 停止原版音樂
        mc.m_91106_().m_120386_(null, SoundSource.MUSIC);

        activeMusic = new ZoneMusicInstance(config.getMusicTrack(), config.getFadeOutTicks());
        activeZoneId = zoneId;
        musicStartTimeMs = System.currentTimeMillis();
        // The location's path becomes the key that VisualizerData.load receives through
        // getCurrentTrackPath.
        currentTrackPath = config.getMusicTrack().m_135815_();

        mc.m_91106_().m_120367_(activeMusic);
    }

    public static void onExitZone(String zoneId, ZoneConfig config) {
        if (zoneId.equals(activeZoneId) && activeMusic != null) {
            activeMusic.startFadeOut();
            // Only the zone id is cleared; currentTrackPath and the start time stay, so the HUD
            // keeps sampling the fading track.
            activeZoneId = null;
        }
    }

    public static long getMusicElapsedMs() {
        // 0 is the no-track marker, set at the start and by cleanup.
        if (musicStartTimeMs == 0) return 0;
        return System.currentTimeMillis() - musicStartTimeMs;
    }

    @Nullable
    public static String getCurrentTrackPath() {
        return currentTrackPath;
    }

    public static void cleanup() {
        if (activeMusic != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(activeMusic);
            activeMusic = null;
        }
        activeZoneId = null;
        currentTrackPath = null;
        musicStartTimeMs = 0;
    }
}
