package net.mcreator.qliphothprotocol.client;

/**
 * Client-side cache of the player's current Ahn balance.
 */
public class AhnClientCache {

    /**
     * This is zero until the first update() and again after clear().
     */
    private static double current = 0.0;

    public static void update(double current) {
        AhnClientCache.current = current;
    }

    public static double getCurrent() {
        return current;
    }

    /** Clears all state. */
    public static void clear() {
        current = 0.0;
    }
}
