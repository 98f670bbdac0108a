/*
 * Static registry that maps zone IDs to their ZoneConfig. init builds the hard-coded configs, and
 * each ZoneConfig.Builder.build call stores its result here through register. ZoneManager looks
 * configs up by the ID carried on zone markers. A zone whose ID has no entry here therefore gets
 * no enter or exit callbacks, no combat rule and no block protection.
 */
package net.mcreator.qliphothprotocol.zone;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Central registry for all zone configurations.
 */
public class ZoneConfigs {

    /**
     * Keyed by zone ID; a second put under the same ID replaces the first entry.
     */
    private static final Map<String, ZoneConfig> CONFIGS = new HashMap<>();

    /**
     * Initialize all zone configurations.
     */
    public static void init() {
        // ==========================================
        // CAFE ZONE
        // ==========================================
        ZoneConfig.builder("cafe")
                .displayName("The Café")
                .music("qliphoth_protocol:hod_theme")
                .trackInfo("Hod's Theme", "Project Moon")
                .fadeOutTicks(30)
                .noCombat("The air here feels still.")
                .blockProtection()
                .build();

        // Its popup lasts 45 seconds, which popupSeconds stores as 45000 ms. Its 60-tick fade-out
        // is four times the 15-tick default.
        ZoneConfig.builder("test1")
                .popupSeconds(45)
                .displayName("Abyss")
                .music("qliphoth_protocol:oneiroidp2")
                .trackInfo("Oneiroid P2", "Xion")
                .fadeOutTicks(60)
                .noCombat("I feel like I'm... melting...")
                .blockProtection()
                .build();
    }

    /**
     * Register a zone config (called by Builder)
     */
    public static void register(String zoneId, ZoneConfig config) {
        CONFIGS.put(zoneId, config);
    }

    /**
     * Get zone config by ID
     */
    @Nullable
    public static ZoneConfig get(String zoneId) {
        // Returns null for unknown IDs, including any ID looked up before init has run.
        return CONFIGS.get(zoneId);
    }

    /**
     * Check if a zone config exists
     */
    public static boolean exists(String zoneId) {
        return CONFIGS.containsKey(zoneId);
    }
}
