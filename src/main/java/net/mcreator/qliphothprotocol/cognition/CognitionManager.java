/*
 * Tracks each player's cognition on the server; XP pickups, passive ticks in the mindscape
 * dimension, corrosion survival and directive completion all feed tryAddCognitionDirect. Once the
 * running total reaches the threshold for the next draw, it is clamped there and cognition_pending
 * is set. That flag blocks every further gain until claimThreshold resets the total to zero,
 * advances the draw count and reports which milestones that draw opens. Each change syncs the
 * player variables and sends a CognitionSyncPacket, so the client sees the new values.
 */
package net.mcreator.qliphothprotocol.cognition;

import net.mcreator.qliphothprotocol.network.CognitionSyncPacket;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol")
public class CognitionManager {

    private static final double BASE_COST = 500;
    private static final double SCALE_FACTOR = 110;
    private static final double SCALE_EXPONENT = 1.6;
    private static final double XP_TO_COGNITION = 0.5;

    // Sanity-zone multipliers (mindscape only)
    private static final double MINDSCAPE_BASE_PER_TICK = 0.05;
    /**
     * The per-tick passive gain is scaled by 1.3 when sanity is from 0 up to below 20, and by 1.6
     * when it is negative.
     */
    private static final double SANITY_LOW_MULTIPLIER = 1.3;
    private static final double SANITY_NEG_MULTIPLIER = 1.6;

    // Event rewards
    private static final double CORROSION_SURVIVAL_GAIN = 800;

    // Milestone channels (draw numbers)
    public static final int MILESTONE_TREE = 5;
    /**
     * Milestones fire only on the exact draw number, because claimThreshold compares with ==.
     */
    public static final int MILESTONE_MALKUTH = 10;
    public static final int MILESTONE_YESOD = 15;
    public static final int MILESTONE_NODE_1 = 20;
    public static final int MILESTONE_NODE_2 = 30;
    public static final int MILESTONE_NODE_3 = 45;

    /**
     * Threshold for the Nth draw (1-indexed).
     * Draw 1: 500, Draw 2: 610, Draw 3: ~833, Draw 4: ~1138...
     */
    public static double getThresholdForDraw(int drawNumber) {
        // Any draw number of 1 or less, including 0 or negatives, costs the flat base.
        if (drawNumber <= 1) return BASE_COST;
        // For draw 5, 4^1.6 is about 9.19, so the threshold is 500 + 110 × 9.19 ≈ 1511.
        return BASE_COST + SCALE_FACTOR * Math.pow(drawNumber - 1, SCALE_EXPONENT);
    }

    // XP pickup
    @SubscribeEvent
    public static void onXpPickup(PlayerXpEvent.PickupXp event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Half the orb's value; an orb worth 7 adds 3.5.
        double gain = event.getOrb().m_20801_() * XP_TO_COGNITION;
        tryAddCognition(player, gain);
    }

    // Server-side tick: mindscape passive gain
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // END phase only, so the passive gain runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .ifPresent(cap -> {
                QliphothProtocolModVariables.PlayerVariables vars = (QliphothProtocolModVariables.PlayerVariables) cap;
                // The same pending check that tryAddCognitionDirect makes, done here before the
                // dimension lookup.
                if (vars.cognition_pending) return;

                // Only accumulate cognition in mindscape dimension
                boolean inMindscape = player.m_9236_().m_46472_().m_135782_().equals(
                    new ResourceLocation("qliphoth_protocol", "mindscape"));

                if (inMindscape) {
                    double mindscapeGain = MINDSCAPE_BASE_PER_TICK;
                    double sp = vars.current_sp;
                    // For example, sp -5 gives 0.08 per tick, sp 10 gives 0.065, and sp 20 or more
                    // keeps 0.05.
                    if (sp < 0) mindscapeGain *= SANITY_NEG_MULTIPLIER;
                    else if (sp < 20) mindscapeGain *= SANITY_LOW_MULTIPLIER;

                    tryAddCognitionDirect(player, vars, mindscapeGain);
                }
            });
    }

    // Corrosion survival reward
    public static void onCorrosionSurvived(ServerPlayer player) {
        tryAddCognition(player, CORROSION_SURVIVAL_GAIN);
    }

    // Event completion hook
    public static void onDirectiveCompleted(ServerPlayer player, double amount) {
        tryAddCognition(player, amount);
    }

    // Core logic
    /** Public entry point that fetches capability and delegates to tryAddCognitionDirect. */
    public static void tryAddCognition(ServerPlayer player, double amount) {
        // Does nothing if the player has no variables capability.
        player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .ifPresent(cap -> tryAddCognitionDirect(player,
                (QliphothProtocolModVariables.PlayerVariables) cap, amount));
    }

    /** Add cognition given an already-resolved PlayerVariables (used by tick handler). */
    private static void tryAddCognitionDirect(ServerPlayer player,
            QliphothProtocolModVariables.PlayerVariables vars, double amount) {
        if (vars.cognition_pending) return;

        vars.player_cognition += amount;

        // The stored count is cast to int and the target is the draw after it, so after one claim
        // the target is draw 2's 610.
        int drawCount = (int) vars.cognition_threshold_count;
        double threshold = getThresholdForDraw(drawCount + 1);

        // Anything past the threshold is discarded: with count 1 and 600 held, a 20-point gain
        // gives 620, which is clamped to 610 and sets pending.
        if (vars.player_cognition >= threshold) {
            vars.player_cognition = threshold;
            vars.cognition_pending = true;
            vars.syncPlayerVariables(player);
            CognitionSyncPacket.send(player);
        } else {
            vars.syncPlayerVariables(player);
            CognitionSyncPacket.send(player);
        }
    }

    // Draw
    public static CognitionClaimResult claimThreshold(ServerPlayer player) {
        CognitionClaimResult result = new CognitionClaimResult();

        player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .ifPresent(cap -> {
                QliphothProtocolModVariables.PlayerVariables vars = (QliphothProtocolModVariables.PlayerVariables) cap;
                // A claim with no pending threshold changes nothing and leaves the result invalid.
                if (!vars.cognition_pending) return;

                // Clearing pending and zeroing the total before the count goes up lets gains
                // resume toward the next, larger threshold.
                vars.cognition_pending = false;
                vars.player_cognition = 0;
                vars.cognition_threshold_count += 1;
                int drawNumber = (int) vars.cognition_threshold_count;

                result.drawNumber = drawNumber;
                result.openTree = (drawNumber == MILESTONE_TREE);
                result.openMalkuth = (drawNumber == MILESTONE_MALKUTH);
                result.openYesod = (drawNumber == MILESTONE_YESOD);
                result.openNode1 = (drawNumber == MILESTONE_NODE_1);
                result.openNode2 = (drawNumber == MILESTONE_NODE_2);
                result.openNode3 = (drawNumber == MILESTONE_NODE_3);
                result.valid = true;

                vars.syncPlayerVariables(player);
                CognitionSyncPacket.send(player);
            });

        // valid stays false when the capability is missing or nothing was pending.
        return result;
    }

    // Result
    public static class CognitionClaimResult {
        public boolean valid = false;
        public int drawNumber = 0;
        public boolean openTree = false;
        public boolean openMalkuth = false;
        public boolean openYesod = false;
        public boolean openNode1 = false;
        public boolean openNode2 = false;
        public boolean openNode3 = false;

        /**
         * Covers the five node milestones but not openTree.
         */
        public boolean hasNodeMilestone() {
            return openMalkuth || openYesod || openNode1 || openNode2 || openNode3;
        }
    }
}
