/*
 * Immutable per-zone settings: a zone ID plus an optional display name, music track and track
 * credits, a fade-out length in ticks, a popup duration in milliseconds, and flags for disabled
 * combat and block protection. Instances come only from the nested Builder. Its build call copies
 * the builder's fields through the private constructor and registers the result with ZoneConfigs
 * under the zone ID. The nullable getters are paired with hasMusic, hasTrackInfo and
 * hasDisplayName, so callers can test whether a value is present before reading it.
 */
package net.mcreator.qliphothprotocol.zone;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/**
 * Configuration data for a zone
 */
public class ZoneConfig {

    private final String zoneId;
    @Nullable private final String displayName;
    @Nullable private final ResourceLocation musicTrack;
    @Nullable private final String trackName;
    @Nullable private final String trackArtist;
    private final int fadeOutTicks;
    private final boolean combatDisabled;
    @Nullable private final String enterMessage;
    private final boolean blockProtection;
    private final int popupDurationMs;

    /**
     * Copies every builder field once, so later setter calls on the same builder do not change a
     * config that is already built.
     */
    private ZoneConfig(Builder builder) {
        this.zoneId = builder.zoneId;
        this.displayName = builder.displayName;
        this.musicTrack = builder.musicTrack;
        this.trackName = builder.trackName;
        this.trackArtist = builder.trackArtist;
        this.fadeOutTicks = builder.fadeOutTicks;
        this.combatDisabled = builder.combatDisabled;
        this.enterMessage = builder.enterMessage;
        this.blockProtection = builder.blockProtection;
        this.popupDurationMs = builder.popupDurationMs;
    }

    public String getZoneId() { return zoneId; }
    @Nullable public String getDisplayName() { return displayName; }
    @Nullable public ResourceLocation getMusicTrack() { return musicTrack; }
    @Nullable public String getTrackName() { return trackName; }
    @Nullable public String getTrackArtist() { return trackArtist; }
    public int getFadeOutTicks() { return fadeOutTicks; }
    public boolean isCombatDisabled() { return combatDisabled; }
    @Nullable public String getEnterMessage() { return enterMessage; }
    public boolean hasBlockProtection() { return blockProtection; }
    public boolean hasMusic() { return musicTrack != null; }
    /**
     * Only trackName is checked, so a config with an artist but a null name still reports false.
     */
    public boolean hasTrackInfo() { return trackName != null; }
    public boolean hasDisplayName() { return displayName != null; }
    public int getPopupDurationMs() { return popupDurationMs; }

    public static Builder builder(String zoneId) {
        return new Builder(zoneId);
    }

    public static class Builder {
        private final String zoneId;
        private String displayName = null;
        private ResourceLocation musicTrack = null;
        private String trackName = null;
        private String trackArtist = null;
        /**
         * These defaults apply when the setter is not called: a 15-tick fade-out, a 6000 ms (6
         * second) popup, and combat and protection left on and off respectively as unset.
         */
        private int fadeOutTicks = 15;
        private boolean combatDisabled = false;
        private String enterMessage = null;
        private boolean blockProtection = false;
        private int popupDurationMs = 6000;

        public Builder popupSeconds(int seconds) {
            // Whole seconds are scaled to milliseconds; for example, popupSeconds(45) stores
            // 45000.
            this.popupDurationMs = seconds * 1000;
            return this;
        }

        private Builder(String zoneId) {
            this.zoneId = zoneId;
        }

        public Builder displayName(String name) {
            this.displayName = name;
            return this;
        }

        public Builder music(String track) {
            // Parses the text as a namespaced ID such as "qliphoth_protocol:hod_theme". The
            // parsing happens when this setter is called, not at build time.
            this.musicTrack = new ResourceLocation(track);
            return this;
        }

        public Builder trackInfo(String name, String artist) {
            this.trackName = name;
            this.trackArtist = artist;
            return this;
        }

        public Builder fadeOutTicks(int ticks) {
            this.fadeOutTicks = ticks;
            return this;
        }

        /**
         * Sets the message together with the flag. A later enterMessage call replaces the message,
         * because each setter simply overwrites its field.
         */
        public Builder noCombat(String message) {
            this.combatDisabled = true;
            this.enterMessage = message;
            return this;
        }

        public Builder noCombat() {
            this.combatDisabled = true;
            return this;
        }

        public Builder blockProtection() {
            this.blockProtection = true;
            return this;
        }

        /**
         * Can be used without disabling combat. Whichever of noCombat(message) or enterMessage
         * runs last decides the text.
         */
        public Builder enterMessage(String message) {
            this.enterMessage = message;
            return this;
        }

        public ZoneConfig build() {
            // Registration is a side effect of build, so a config that is never built is invisible
            // to ZoneConfigs.get. Building twice with the same ID leaves the later config in
            // place.
            ZoneConfig config = new ZoneConfig(this);
            ZoneConfigs.register(zoneId, config);
            return config;
        }
    }
}
