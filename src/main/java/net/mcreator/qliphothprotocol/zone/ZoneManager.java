/*
 * Tracks zone-marker blocks per dimension, turns each zone's paired corner markers into
 * block-aligned boxes, and answers which zones contain a point, block or entity. Markers arrive
 * through registerMarker, unregisterMarker and onMarkerUpdated, and each of these calls
 * rebuildZone to replace that zone's box list. updatePlayer compares the zones a player is in this
 * tick with those stored last time, and fires the enter and exit callbacks for the difference. The
 * protection and combat queries combine the boxes with the flags from ZoneConfigs. Two static
 * instances keep client-side and server-side state apart, and clear empties all three maps of one
 * instance.
 */
package net.mcreator.qliphothprotocol.zone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.block.entity.ZoneMarkerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ZoneManager {

    /**
     * Chosen by get. The two instances share nothing, so markers registered on one side are not
     * seen by the other.
     */
    private static final ZoneManager SERVER = new ZoneManager();
    private static final ZoneManager CLIENT = new ZoneManager();

    public static ZoneManager get(boolean isClientSide) {
        return isClientSide ? CLIENT : SERVER;
    }

    public static ZoneManager get(Level level) {
        return get(level.m_5776_());
    }

    // ==========================================
    // MARKER DATA
    // ==========================================

    private static class MarkerData {
        final BlockPos pos;
        final String zoneId;
        /**
         * Markers that share a zone ID and a pair ID form one box; isCornerA says which end of the
         * box this marker is.
         */
        final int pairId;
        final boolean isCornerA;

        MarkerData(BlockPos pos, String zoneId, int pairId, boolean isCornerA) {
            // The same m_7949_ call is applied before removal lookups, so stored keys and lookup
            // keys match.
            this.pos = pos.m_7949_();
            this.zoneId = zoneId;
            this.pairId = pairId;
            this.isCornerA = isCornerA;
        }
    }

    // ==========================================
    // ZONE CALLBACKS
    // ==========================================

    @FunctionalInterface
    public interface ZoneCallback {
        void accept(Player player, String zoneId, ZoneConfig config);
    }

    // ==========================================
    // DATA STORAGE
    // ==========================================

    /**
     * Markers and boxes are kept per dimension, so the same position in two dimensions is two places.
     */
    private final Map<ResourceKey<Level>, Map<BlockPos, MarkerData>> markersByPos = new HashMap<>();
    /**
     * Derived from markersByPos by rebuildZone. For each dimension it maps a zone ID to that
     * zone's boxes, and has no entry for a zone without a complete pair.
     */
    private final Map<ResourceKey<Level>, Map<String, List<AABB>>> zones = new HashMap<>();
    /**
     * Holds the zones each player was in at its last updatePlayer call; a player who is in no zone
     * has no entry.
     */
    private final Map<UUID, Set<String>> playerZones = new HashMap<>();

    @Nullable private ZoneCallback enterCallback;
    @Nullable private ZoneCallback exitCallback;

    public void setEnterCallback(ZoneCallback callback) {
        this.enterCallback = callback;
    }

    public void setExitCallback(ZoneCallback callback) {
        this.exitCallback = callback;
    }

    // ==========================================
    // MARKER MANAGEMENT
    // ==========================================

    /** Register a marker; markers without a zone ID are ignored */
    public void registerMarker(ZoneMarkerBlockEntity marker) {
        // A marker with an empty zone ID is not stored and triggers no rebuild.
        if (marker.getZoneId().isEmpty()) return;

        MarkerData data = new MarkerData(
                marker.m_58899_(),
                marker.getZoneId(),
                marker.getPairId(),
                marker.isCornerA()
        );

        ResourceKey<Level> dimension = marker.m_58904_().m_46472_();
        // A second marker at the same position replaces the first one in the map.
        markersByPos.computeIfAbsent(dimension, k -> new HashMap<>()).put(data.pos, data);
        rebuildZone(dimension, data.zoneId);
    }

    /** Unregister a marker */
    public void unregisterMarker(ZoneMarkerBlockEntity marker) {
        ResourceKey<Level> dimension = marker.m_58904_().m_46472_();
        // If nothing was stored at that position, no zone is rebuilt.
        MarkerData removed = markersByPos.getOrDefault(dimension, Collections.emptyMap()).remove(marker.m_58899_().m_7949_());
        if (removed != null) {
            rebuildZone(dimension, removed.zoneId);
        }
    }

    /** Re-registers a marker after its data changed, rebuilding its old zone first */
    public void onMarkerUpdated(ZoneMarkerBlockEntity marker, String oldZoneId) {
        ResourceKey<Level> dimension = marker.m_58904_().m_46472_();
        // Removing the marker before rebuilding drops its box from the old zone. registerMarker
        // then adds it under the new ID, or leaves it out when the new ID is empty.
        markersByPos.getOrDefault(dimension, Collections.emptyMap()).remove(marker.m_58899_().m_7949_());
        if (!oldZoneId.isEmpty()) {
            rebuildZone(dimension, oldZoneId);
        }

        registerMarker(marker);
    }

    // ==========================================
    // ZONE BUILDING
    // ==========================================

    private void rebuildZone(ResourceKey<Level> dimension, String zoneId) {
        // This scans every marker in the dimension, so the cost grows with its marker count.
        List<MarkerData> zoneMarkers = new ArrayList<>();
        for (MarkerData data : markersByPos.getOrDefault(dimension, Collections.emptyMap()).values()) {
            if (data.zoneId.equals(zoneId)) {
                zoneMarkers.add(data);
            }
        }

        Map<String, List<AABB>> dimensionZones = zones.computeIfAbsent(dimension, k -> new HashMap<>());
        // With no markers left, the zone's entry is deleted so that queries stop seeing it.
        if (zoneMarkers.isEmpty()) {
            dimensionZones.remove(zoneId);
            return;
        }

        // Groups the markers by pair ID; each group can yield at most one box.
        Map<Integer, List<MarkerData>> pairs = new HashMap<>();
        for (MarkerData data : zoneMarkers) {
            pairs.computeIfAbsent(data.pairId, k -> new ArrayList<>()).add(data);
        }

        List<AABB> aabbs = new ArrayList<>();
        for (List<MarkerData> pair : pairs.values()) {
            MarkerData cornerA = null;
            MarkerData cornerB = null;

            for (MarkerData data : pair) {
                // If a group holds several markers of the same kind, the one met last in this loop
                // is used.
                if (data.isCornerA) cornerA = data;
                else cornerB = data;
            }

            // A pair missing either corner contributes nothing, so a lone marker never creates a
            // zone.
            if (cornerA == null || cornerB == null) continue;

            double x1 = Math.min(cornerA.pos.m_123341_(), cornerB.pos.m_123341_());
            double y1 = Math.min(cornerA.pos.m_123342_(), cornerB.pos.m_123342_());
            double z1 = Math.min(cornerA.pos.m_123343_(), cornerB.pos.m_123343_());
            // The +1 on the maxima makes the box cover both corner blocks completely. For example,
            // corners (2,64,5) and (0,70,3) give a box from (0,64,3) to (3,71,6).
            double x2 = Math.max(cornerA.pos.m_123341_(), cornerB.pos.m_123341_()) + 1;
            double y2 = Math.max(cornerA.pos.m_123342_(), cornerB.pos.m_123342_()) + 1;
            double z2 = Math.max(cornerA.pos.m_123343_(), cornerB.pos.m_123343_()) + 1;

            aabbs.add(new AABB(x1, y1, z1, x2, y2, z2));
        }

        // A zone that still has markers but no complete pair is removed as well.
        if (aabbs.isEmpty()) {
            dimensionZones.remove(zoneId);
        } else {
            dimensionZones.put(zoneId, aabbs);
        }
    }

    // ==========================================
    // PLAYER TRACKING
    // ==========================================

    /** Called every tick to update player zone membership */
    public void updatePlayer(Player player) {
        UUID uuid = player.m_20148_();
        // current is a fresh set on every call, so storing it below shares nothing with sets
        // handed out earlier.
        Set<String> current = getZonesAtPosition(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_());
        Set<String> previous = playerZones.getOrDefault(uuid, Collections.emptySet());

        // All enter callbacks fire before any exit callbacks within one update. Zones with no
        // config, or with no callback set, are still recorded in playerZones without firing
        // anything.
        for (String zoneId : current) {
            if (!previous.contains(zoneId)) {
                ZoneConfig config = ZoneConfigs.get(zoneId);
                if (config != null && enterCallback != null) {
                    enterCallback.accept(player, zoneId, config);
                }
            }
        }

        for (String zoneId : previous) {
            if (!current.contains(zoneId)) {
                ZoneConfig config = ZoneConfigs.get(zoneId);
                if (config != null && exitCallback != null) {
                    exitCallback.accept(player, zoneId, config);
                }
            }
        }

        // Removing empty entries keeps isInAnyZone false for such players and lets getPlayerZones
        // fall back to the shared empty set.
        if (current.isEmpty()) {
            playerZones.remove(uuid);
        } else {
            playerZones.put(uuid, current);
        }
    }

    /** Get all zone IDs at a position */
    public Set<String> getZonesAtPosition(Level level, double x, double y, double z) {
        Set<String> result = new HashSet<>();
        for (Map.Entry<String, List<AABB>> entry : getAllZones(level).entrySet()) {
            for (AABB aabb : entry.getValue()) {
                // One matching box is enough; the break skips the zone's remaining boxes.
                if (aabb.m_82393_(x, y, z)) {
                    result.add(entry.getKey());
                    break;
                }
            }
        }
        return result;
    }

    // ==========================================
    // QUERIES
    // ==========================================

    public boolean isInAnyZone(Player player) {
        // Reads the membership from the last update, not the player's current position, so the
        // answer can lag until updatePlayer runs again.
        Set<String> zones = playerZones.get(player.m_20148_());
        return zones != null && !zones.isEmpty();
    }

    public boolean isInZone(Player player, String zoneId) {
        Set<String> zones = playerZones.get(player.m_20148_());
        return zones != null && zones.contains(zoneId);
    }

    public boolean isInProtectedZone(Level level, BlockPos pos) {
        // Testing the block's centre keeps the point inside the block. With the box from (0,64,3)
        // to (3,71,6), a block at x=2 (centre 2.5) counts, while a block at x=3 (centre 3.5) does
        // not.
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.5;
        double z = pos.m_123343_() + 0.5;

        for (Map.Entry<String, List<AABB>> entry : getAllZones(level).entrySet()) {
            ZoneConfig config = ZoneConfigs.get(entry.getKey());
            // Zones with no config, or without block protection, are skipped before any of their
            // boxes are tested.
            if (config == null || !config.hasBlockProtection()) continue;

            for (AABB aabb : entry.getValue()) {
                if (aabb.m_82393_(x, y, z)) return true;
            }
        }
        return false;
    }

    public boolean isEntityInProtectedZone(Entity entity) {
        for (Map.Entry<String, List<AABB>> entry : getAllZones(entity.m_9236_()).entrySet()) {
            ZoneConfig config = ZoneConfigs.get(entry.getKey());
            if (config == null || !config.hasBlockProtection()) continue;

            for (AABB aabb : entry.getValue()) {
                // The entity's position is tested as it is, without the centring used for block
                // positions.
                if (aabb.m_82393_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) return true;
            }
        }
        return false;
    }

    public boolean isInNoCombatZone(Entity entity) {
        for (Map.Entry<String, List<AABB>> entry : getAllZones(entity.m_9236_()).entrySet()) {
            ZoneConfig config = ZoneConfigs.get(entry.getKey());
            if (config == null || !config.isCombatDisabled()) continue;

            for (AABB aabb : entry.getValue()) {
                if (aabb.m_82393_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) return true;
            }
        }
        return false;
    }

    public Map<String, List<AABB>> getAllZones(Level level) {
        // A dimension with no zones yields an empty map without adding an entry. Callers get a
        // read-only view and cannot add or remove zones through it.
        return Collections.unmodifiableMap(zones.getOrDefault(level.m_46472_(), Collections.emptyMap()));
    }

    public Set<String> getPlayerZones(Player player) {
        // Returns the stored set itself, not a copy.
        return playerZones.getOrDefault(player.m_20148_(), Collections.emptySet());
    }

    public void clear() {
        // Clears markers, boxes and membership of this instance only; the enter and exit callbacks
        // stay set.
        markersByPos.clear();
        zones.clear();
        playerZones.clear();
    }
}
