/*
 * Holds per-track bar heights read from a JSON resource and samples them over time for the HUD
 * visualizer. load consults a static map keyed by track name and calls loadFromResource only on a
 * miss, storing the outcome, null included, until clearCache empties the map. getBarHeight treats
 * the frames as a loop spaced sampleIntervalMs apart and blends linearly between neighbouring
 * frames.
 */
package net.mcreator.qliphothprotocol.zone.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

public class VisualizerData {
    /**
     * Shared by every caller on the client; entries are removed only by clearCache, which the
     * logout handler calls.
     */
    private static final Map<String, VisualizerData> CACHE = new HashMap<>();

    private final int sampleIntervalMs;
    private final int bands;
    private final int frameCount;
    private final float[][] frames;

    private VisualizerData(int sampleIntervalMs, int bands, float[][] frames) {
        this.sampleIntervalMs = sampleIntervalMs;
        this.bands = bands;
        this.frameCount = frames.length;
        this.frames = frames;
    }

    /**
     * Gets the interpolated bar height at the given time.
     * @param bandIndex 0..bands-1
     * @param elapsedMs elapsed time since music started
     * @return interpolated height, or 0 for an invalid band or empty data
     */
    public float getBarHeight(int bandIndex, long elapsedMs) {
        if (frameCount == 0 || bandIndex < 0 || bandIndex >= bands)
            return 0f;

        // Example with 4 frames 50 ms apart: elapsed 230 wraps to 30 within the 200 ms loop,
        // giving framePos 0.6, so frames 0 and 1 are mixed at t 0.6; elapsed 175 gives 3.5, mixing
        // frame 3 with frame 0 at t 0.5.
        float framePos = (float) (elapsedMs % (frameCount * sampleIntervalMs)) / sampleIntervalMs;
        int frame0 = (int) framePos % frameCount;
        int frame1 = (frame0 + 1) % frameCount;
        float t = framePos - (int) framePos;

        float v0 = frames[frame0][bandIndex];
        float v1 = frames[frame1][bandIndex];
        return v0 + (v1 - v0) * t;
    }

    public int getBands() {
        return bands;
    }

    /**
     * Loads visualizer data from qliphoth_protocol:visualizer/{name}_vis.json.
     * Missing or broken data is cached as null.
     */
    @Nullable
    public static VisualizerData load(String name) {
        // Uses containsKey rather than a null check on get, so a cached null from a failed load is
        // returned without touching the resource again.
        if (CACHE.containsKey(name))
            return CACHE.get(name);

        VisualizerData data = loadFromResource(name);
        CACHE.put(name, data);
        return data;
    }

    /** Clears the cached data. */
    public static void clearCache() {
        CACHE.clear();
    }

    @Nullable
    private static VisualizerData loadFromResource(String name) {
        ResourceLocation jsonLoc = new ResourceLocation("qliphoth_protocol", "visualizer/" + name + "_vis.json");

        try {
            Optional<Resource> resourceOpt = Minecraft.m_91087_().m_91098_()
                    .m_213713_(jsonLoc);
            // An absent file returns null without logging; only the exceptions caught below are
            // reported.
            if (resourceOpt.isEmpty())
                return null;

            Resource resource = resourceOpt.get();
            JsonObject root;
            try (InputStreamReader reader = new InputStreamReader(resource.m_215507_())) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            }

            int sampleIntervalMs = root.get("sample_interval_ms").getAsInt();
            int bands = root.get("bands").getAsInt();
            JsonArray framesArray = root.getAsJsonArray("frames");

            // Rows shorter than bands leave their remaining entries at 0, and values past bands
            // are ignored, so every row has exactly bands entries.
            float[][] frames = new float[framesArray.size()][bands];
            for (int i = 0; i < framesArray.size(); i++) {
                JsonArray frameArray = framesArray.get(i).getAsJsonArray();
                for (int j = 0; j < Math.min(bands, frameArray.size()); j++) {
                    frames[i][j] = frameArray.get(j).getAsFloat();
                }
            }

            return new VisualizerData(sampleIntervalMs, bands, frames);
        } catch (Exception e) {
            // Any exception from reading, parsing, a missing key or a wrong JSON type ends here
            // and yields null, which load then caches.
            System.err.println("[QliphothProtocol] Failed to load visualizer data: " + name);
            e.printStackTrace();
            return null;
        }
    }
}
