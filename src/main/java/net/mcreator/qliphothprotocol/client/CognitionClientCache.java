package net.mcreator.qliphothprotocol.client;

/**
 * Client-side cache of the player's synced Cognition state.
 * {@link #update} replaces these fields with synced values.
 */
public class CognitionClientCache {

    private static double  current    = 0.0;
    /**
     * 500 is also restored by clear(), so progress before any sync is measured against 500.
     */
    private static double  threshold  = 500.0;
    private static boolean pending    = false;
    private static int     drawCount  = 0;

    /** Replaces the cached state with freshly synced values. */
    public static void update(double current, double threshold, boolean pending, int drawCount) {
        CognitionClientCache.current   = current;
        CognitionClientCache.threshold = threshold;
        CognitionClientCache.pending   = pending;
        CognitionClientCache.drawCount = drawCount;
    }

    public static double  getCurrent()   { return current;   }
    public static double  getThreshold() { return threshold; }
    public static boolean isPending()    { return pending;   }
    public static int     getDrawCount() { return drawCount; }

    /**
     * Returns the fill fraction, at most 1.
     * Returns 0 if threshold is not positive to avoid division by zero.
     */
    public static float getProgress() {
        if (threshold <= 0) return 0f;
        // The result is capped above but not below. Current 250 over threshold 500 gives 0.5, 750
        // gives 1, and a negative current gives a negative fraction.
        return (float) Math.min(1.0, current / threshold);
    }

    /** Resets all state. */
    public static void clear() {
        current    = 0.0;
        threshold  = 500.0;
        pending    = false;
        drawCount  = 0;
    }
}
