/*
 * Turns a dialogue id into a map from node id to DialogueNode, read through the client's resource
 * lookup and parsed with Gson. getFirstNode and getNode both go through getOrLoad, which checks
 * the shared CACHE and otherwise reads the file. parseFile then swaps the local player's asset id
 * into the text before each node is built, because building a DialogueNode or DialogueChoice
 * parses its markup straight away. Failures are logged and cached as null until reload() is
 * called.
 */
package net.mcreator.qliphothprotocol.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/**
 * Loads dialogue JSON files from the client-side resources.
 *
 * Dialogue files live at:
 *   assets/qliphoth_protocol/dialogue/{id}.json
 *
 * For static files (no player-specific placeholders), the result is cached
 * after first load and reused for all subsequent calls.
 *
 * For files containing {agent_asset_id}, a fresh instance is built every
 * time so each player sees their own name.
 *
 * Files are looked up through the ResourceManager, so every loaded
 * resource pack is searched.
 */
public class DialogueLoader {

    /**
     * Keyed by dialogue id. A null value marks a missing or broken file; containsKey still finds
     * it, so that file is not looked up again.
     */
    private static final Map<String, Map<String, DialogueManager.DialogueNode>> CACHE = new HashMap<>();
    private static final Gson GSON = new Gson();

    // ================================================================
    //  PUBLIC API
    // ================================================================

    public static DialogueManager.DialogueNode getFirstNode(String dialogueId) {
        // The entry node is named by convention: id "intro" looks up "intro_0". A file without
        // that node gives null.
        Map<String, DialogueManager.DialogueNode> nodes = getOrLoad(dialogueId);
        if (nodes == null) return null;
        return nodes.get(dialogueId + "_0");
    }

    /**
     * nodeId is looked up in the same file's map, so it can only reach nodes declared in the
     * dialogue file for dialogueId.
     */
    public static DialogueManager.DialogueNode getNode(String dialogueId, String nodeId) {
        Map<String, DialogueManager.DialogueNode> nodes = getOrLoad(dialogueId);
        if (nodes == null) return null;
        return nodes.get(nodeId);
    }

    public static void reload() {
        // Also clears cached failures, so files that were missing or broken are tried again on
        // their next request.
        CACHE.clear();
    }

    // ================================================================
    //  INTERNAL
    // ================================================================

    private static Map<String, DialogueManager.DialogueNode> getOrLoad(String dialogueId) {
        // containsKey is used rather than a null check, so a cached null returns null straight
        // away.
        if (CACHE.containsKey(dialogueId)) {
            return CACHE.get(dialogueId);
        }

        ResourceLocation loc = new ResourceLocation("qliphoth_protocol",
            "dialogue/" + dialogueId + ".json");

        try {
            // The ResourceManager searches all loaded resource packs.
            Optional<Resource> resource = Minecraft.m_91087_()
                .m_91098_()
                .m_213713_(loc);

            // The null is cached, so the "not found" message is printed once per id until
            // reload().
            if (resource.isEmpty()) {
                System.err.println("[QP DialogueLoader] File not found: " + loc);
                CACHE.put(dialogueId, null);
                return null;
            }

            try (InputStream stream = resource.get().m_215507_();
                 InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {

                JsonObject root = GSON.fromJson(reader, JsonObject.class);
                String rawJson = root.toString();
                // The placeholder is searched for in the whole re-serialised tree. A match
                // anywhere, including a choice or flag, keeps the whole file out of the cache.
                boolean hasDynamicPlaceholders = rawJson.contains("{agent_asset_id}");

                Map<String, DialogueManager.DialogueNode> nodes = parseFile(root);

                // Files with the placeholder are read and parsed again on every getFirstNode or
                // getNode call.
                if (!hasDynamicPlaceholders) {
                    CACHE.put(dialogueId, nodes);
                }

                return nodes;
            }

        } catch (Exception e) {
            // This also catches parse errors thrown by parseFile, such as a missing "nodes", "id",
            // "lines" or "text" field. Any of these discards the whole file.
            System.err.println("[QP DialogueLoader] Failed to load dialogue '"
                + dialogueId + "': " + e.getMessage());
            CACHE.put(dialogueId, null);
            return null;
        }
    }

    /**
     * Each node in "nodes" needs "id" and "lines". "choices", "flags" and "next" are optional, and
     * "next" defaults to "END". If two nodes share an id, the later one replaces the earlier.
     */
    private static Map<String, DialogueManager.DialogueNode> parseFile(JsonObject root) {
        Map<String, DialogueManager.DialogueNode> result = new HashMap<>();
        // Looked up once per parse, so every line and choice text in the file gets the same value.
        String assetId = resolveAssetId();

        JsonArray nodesArray = root.getAsJsonArray("nodes");
        for (JsonElement element : nodesArray) {
            JsonObject obj = element.getAsJsonObject();

            String id = obj.get("id").getAsString();

            List<String> rawLines = new ArrayList<>();
            for (JsonElement line : obj.getAsJsonArray("lines")) {
                rawLines.add(substitutePlaceholders(line.getAsString(), assetId));
            }

            List<DialogueManager.DialogueChoice> choices = new ArrayList<>();
            if (obj.has("choices")) {
                for (JsonElement ce : obj.getAsJsonArray("choices")) {
                    JsonObject co = ce.getAsJsonObject();
                    String text = substitutePlaceholders(co.get("text").getAsString(), assetId);
                    // A choice without "next" ends the session when it is chosen.
                    String next = co.has("next") ? co.get("next").getAsString() : "END";
                    List<String> flags = new ArrayList<>();
                    if (co.has("flags")) {
                        for (JsonElement fe : co.getAsJsonArray("flags"))
                            flags.add(fe.getAsString());
                    }
                    choices.add(new DialogueManager.DialogueChoice(text, next, flags));
                }
            }

            List<String> nodeFlags = new ArrayList<>();
            if (obj.has("flags")) {
                for (JsonElement fe : obj.getAsJsonArray("flags"))
                    nodeFlags.add(fe.getAsString());
            }

            String nextNodeId = obj.has("next") ? obj.get("next").getAsString() : "END";

            result.put(id, new DialogueManager.DialogueNode(id, rawLines, choices, nextNodeId, nodeFlags));
        }

        return result;
    }

    private static String substitutePlaceholders(String raw, String assetId) {
        // Replaces every occurrence in the string. Flags and ids are never substituted.
        return raw.replace("{agent_asset_id}", assetId);
    }

    private static String resolveAssetId() {
        try {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) return "Asset-????";
            // A one-element array is used because the lambda cannot assign to a local variable.
            String[] result = { "" };
            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(cap -> result[0] = cap.agent_asset_id);
            // An absent capability or an empty id both fall back to "Asset-????".
            return result[0].isEmpty() ? "Asset-????" : result[0];
        } catch (Exception e) {
            return "Asset-????";
        }
    }
}
