/*
 * Maps fragment type names to CognitionFragmentParams in a static HashMap. bootstrap fills four
 * presets, get falls back to a built-in default for any unknown id, and has tells a registered id
 * apart from that fallback.
 */
package net.mcreator.qliphothprotocol.cognition;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvents;

public class CognitionFragmentRegistry {

    /**
     * Shared static state; it holds entries only after bootstrap or register has run.
     */
    private static final Map<String, CognitionFragmentParams> REGISTRY = new HashMap<>();
    /**
     * Returned by get for unregistered ids; its values match the "small" preset field for field,
     * so an unknown type behaves like "small".
     */
    private static final CognitionFragmentParams DEFAULT = new CognitionFragmentParams(
        255, 255, 255, -1, -1, -1, 0.0f,
        "burst", 0.0f, 15, 0.15f, 2.0f, 1500L, 0.33f,
        0.15f, 0.0f, 0.0f, 255, 255, 255, false,
        255, 255, 255, 0.25f, 800L,
        SoundEvents.f_144050_.m_11660_(), 0.8f, 1.0f
    );

    /**
     * Replaces any entry already stored under the same id.
     */
    public static void register(String id, CognitionFragmentParams params) {
        REGISTRY.put(id, params);
    }

    public static CognitionFragmentParams get(String id) {
        // Never returns null for a missing id; callers that need to know whether the id was
        // registered must call has.
        return REGISTRY.getOrDefault(id, DEFAULT);
    }

    public static boolean has(String id) {
        return REGISTRY.containsKey(id);
    }

    /**
     * Invoked from CognitionFragmentBootstrap at common setup; calling it again just overwrites
     * the four entries with equal values.
     */
    public static void bootstrap() {
        // "small" type: standard burst with white particles, subtle vignette
        register("small", new CognitionFragmentParams(
            255, 255, 255, -1, -1, -1, 0.0f,
            "burst", 0.0f, 15, 0.15f, 2.0f, 1500L, 0.33f,
            0.15f, 0.0f, 0.0f, 255, 255, 255, false,
            255, 255, 255, 0.25f, 800L,
            SoundEvents.f_144050_.m_11660_(), 0.8f, 1.0f
        ));

        // "medium" type: larger burst, stronger vignette
        register("medium", new CognitionFragmentParams(
            255, 255, 255, -1, -1, -1, 0.0f,
            "burst", 0.0f, 40, 0.18f, 3.0f, 1800L, 0.33f,
            0.15f, 0.0f, 0.0f, 255, 255, 255, false,
            255, 255, 255, 0.4f, 1000L,
            SoundEvents.f_144050_.m_11660_(), 0.9f, 0.95f
        ));

        // "large" type: big burst with heavy vignette
        register("large", new CognitionFragmentParams(
            255, 255, 255, -1, -1, -1, 0.0f,
            "burst", 0.0f, 80, 0.22f, 4.0f, 2200L, 0.33f,
            0.15f, 0.0f, 0.0f, 255, 255, 255, false,
            255, 255, 255, 0.6f, 1200L,
            SoundEvents.f_144050_.m_11660_(), 1.0f, 0.9f
        ));

        // "cassian" special: black primary + red secondary, drift mode, heavy vignette
        register("cassian", new CognitionFragmentParams(
            20, 20, 20, 180, 30, 30, 0.35f,
            "drift", 0.4f, 200, 0.22f, 6.5f, 5500L, 0.30f,
            0.10f, 1.5f, 0.7f, 150, 30, 30, true,
            100, 20, 20, 0.6f, 3000L,
            SoundEvents.f_144050_.m_11660_(), 1.0f, 0.85f
        ));
    }
}
