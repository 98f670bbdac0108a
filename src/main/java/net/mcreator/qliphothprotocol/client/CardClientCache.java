/*
 * Keeps the client's copy of the player's card progress in static fields, including unlocked ids,
 * tree, node slots and flags, rerolls, frozen and burnt cards, active slots and draw count.
 * update() overwrites everything except the burnt set in one call, and setBurntCards() replaces
 * that set separately. clear() returns the same fields to their "none", false or 0 starting values
 * and also leaves the burnt set alone. Slot unlocks are derived from the draw count when asked
 * rather than stored.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.Collections;

/**
 * Client-side cache of the player's unlocked cards.
 */
public class CardClientCache {

    /**
     * Replaced by a fresh copy on every update(), so the caller's set is never kept. clear()
     * empties it in place instead.
     */
    private static java.util.Set<String> unlockedCards = new java.util.HashSet<>();
    /**
     * "none" marks an empty string slot here and in the node, frozen-card and active-slot fields.
     */
    private static String tree      = "none";
    private static String node1     = "none";
    private static String node2     = "none";
    private static String node3     = "none";
    private static boolean nodeMalkuth  = false;
    private static boolean nodeYesod    = false;
    private static boolean nodeLilith   = false;
    private static boolean nodeGamaliel = false;
    private static int    rerolls   = 0;
    private static String frozenCard = "none";
    private static java.util.Set<String> burntCards = new java.util.HashSet<>();
    private static String activeSlot1 = "none";
    private static String activeSlot2 = "none";
    private static String activeSlot3 = "none";
    private static boolean slot1Freed = false;
    private static boolean slot2Freed = false;
    private static boolean slot3Freed = false;
    private static int drawCount = 0;

    public static String getActiveSlot1() { return activeSlot1; }
    public static String getActiveSlot2() { return activeSlot2; }
    public static String getActiveSlot3() { return activeSlot3; }
    public static boolean isSlot1Freed()  { return slot1Freed; }
    public static boolean isSlot2Freed()  { return slot2Freed; }
    public static boolean isSlot3Freed()  { return slot3Freed; }
    public static int getDrawCount() { return drawCount; }
    /**
     * Slot unlocks are computed, not synced: 10, 20 and 35 draws open slots 1, 2 and 3, so a
     * drawCount of 25 unlocks only the first two.
     */
    public static boolean isSlot1Unlocked() { return drawCount >= 10; }
    public static boolean isSlot2Unlocked() { return drawCount >= 20; }
    public static boolean isSlot3Unlocked() { return drawCount >= 35; }
    /**
     * Returns the stored set itself rather than a read-only view, unlike getAllCards().
     */
    public static java.util.Set<String> getBurntCards() { return burntCards; }
    /**
     * Copies the argument, so later changes to the caller's set don't reach the cache.
     */
    public static void setBurntCards(java.util.Set<String> cards) { burntCards = new java.util.HashSet<>(cards); }
    public static int    getRerolls()    { return rerolls; }
    public static String getFrozenCard() { return frozenCard; }

    /** Replaces the cached state with freshly synced values. */
    public static void update(java.util.Set<String> cards, String tree,
                              String node1, String node2, String node3,
                              boolean nodeMalkuth, boolean nodeYesod, boolean nodeLilith, boolean nodeGamaliel,
                              int rerolls, String frozenCard,
                              String activeSlot1, String activeSlot2, String activeSlot3,
                              boolean slot1Freed, boolean slot2Freed, boolean slot3Freed,
                              int drawCount) {
        CardClientCache.unlockedCards = new java.util.HashSet<>(cards);
        CardClientCache.tree          = tree;
        CardClientCache.node1         = node1;
        CardClientCache.node2         = node2;
        CardClientCache.node3         = node3;
        CardClientCache.nodeMalkuth   = nodeMalkuth;
        CardClientCache.nodeYesod     = nodeYesod;
        CardClientCache.nodeLilith    = nodeLilith;
        CardClientCache.nodeGamaliel  = nodeGamaliel;
        CardClientCache.rerolls       = rerolls;
        CardClientCache.frozenCard    = frozenCard;
        CardClientCache.activeSlot1   = activeSlot1;
        CardClientCache.activeSlot2   = activeSlot2;
        CardClientCache.activeSlot3   = activeSlot3;
        CardClientCache.slot1Freed    = slot1Freed;
        CardClientCache.slot2Freed    = slot2Freed;
        CardClientCache.slot3Freed    = slot3Freed;
        CardClientCache.drawCount     = drawCount;
    }

    /** Returns true if this card ID is in the client-side unlocked set. */
    public static boolean hasCard(String cardId) {
        return unlockedCards.contains(cardId);
    }

    /** Returns the full unlocked card ID set. */
    public static java.util.Set<String> getAllCards() {
        // The view wraps whichever set is current at call time. After a later update() it still
        // shows the old set, but clear() does empty it, because clear() works in place.
        return Collections.unmodifiableSet(unlockedCards);
    }

    public static String  getTree()     { return tree; }
    public static String  getNode1()    { return node1; }
    public static String  getNode2()    { return node2; }
    public static String  getNode3()    { return node3; }

    /** Returns true if the given node ID is held in any of the three node slots. */
    public static boolean hasNode(String nodeId) {
        // The node fields must be non-null because equals is called on them. Passing "none"
        // returns true whenever any slot is still empty.
        return node1.equals(nodeId) || node2.equals(nodeId) || node3.equals(nodeId);
    }

    public static boolean hasNodeMalkuth()  { return nodeMalkuth; }
    public static boolean hasNodeYesod()    { return nodeYesod; }
    public static boolean hasNodeLilith()   { return nodeLilith; }
    public static boolean hasNodeGamaliel() { return nodeGamaliel; }

    /** Resets the fields set by update(); burnt cards are left as they are. */
    public static void clear() {
        unlockedCards.clear();
        tree         = "none";
        node1        = "none";
        node2        = "none";
        node3        = "none";
        nodeMalkuth  = false;
        nodeYesod    = false;
        nodeLilith   = false;
        nodeGamaliel = false;
        rerolls      = 0;
        frozenCard   = "none";
        activeSlot1  = "none";
        activeSlot2  = "none";
        activeSlot3  = "none";
        slot1Freed   = false;
        slot2Freed   = false;
        slot3Freed   = false;
        drawCount    = 0;
    }
}
