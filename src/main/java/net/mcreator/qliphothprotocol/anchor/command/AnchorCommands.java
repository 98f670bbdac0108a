/*
 * Registers a /qp command tree whose subcommands each send one screen-opening packet to the player
 * who ran them. Every subcommand gets the executing player, builds an AAB, AA or PA1 packet mostly
 * from constants, sends it through AnchorNetworking.sendToPlayer and returns 1. The AA and PA1
 * variants share the two static debug arrays. Only the PA1 variants read anything from the player:
 * the agent asset id fetched by getAssetId.
 */
package net.mcreator.qliphothprotocol.anchor.command;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.network.AnchorNetworking;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * /qp commands for anchor debugging.
 *
 * Uses hard-coded sample data so the flow never depends on live anchor state:
 *
 *   AAB  aab           → "3", linked to ⇄ overworld 100,-64,200
 *   AAB  aab_unlinked  → "?", unlinked
 *   AAB  aab_cooldown  → "3", linked, 47s cooldown
 *
 *   AA   aa            → linked to "3", 5 NRIs [964, 500, 8, 217, 731]
 *                                       [3,   5,   7,   12,  21]
 *   AA   aa_unlinked   → empty
 *   AA   aa_cooldown   → 47s cooldown
 *
 *   PA1  pa1           → all three off
 *   PA1  pa1_*_off     → specific authority off
 *   PA1  pa1_all_on    → all three on
 */
@Mod.EventBusSubscriber(modid = QliphothProtocolMod.MODID)
public class AnchorCommands {

    /**
     * The two arrays are parallel, so index i pairs an NRI with a pair id: 964 goes with "3", 8
     * with "7" and 731 with "21". Both keep five entries. The same two array objects go into every
     * AA and PA1 packet these commands build.
     */
    private static final int[]    DEBUG_NRIS = {964, 500, 8, 217, 731};
    private static final String[] DEBUG_PAIRS = {"3", "5", "7", "12", "21"};

    /**
     * Runs each time the command registration event fires, and the whole /qp tree is registered
     * again on each run.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The root literal has no executes of its own, so /qp alone does nothing; each subcommand
        // is a literal child with its own handler.
        dispatcher.register(Commands.m_82127_("qp")

                // ── AAB ───────────────────────────────────────────────
                .then(Commands.m_82127_("aab")
                        .executes(ctx -> {
                            // The player returned by m_81375_ is the only recipient of the packet.
                            ServerPlayer p = ctx.getSource().m_81375_();
                            // The aab_unlinked packet differs from this one only in pair id "?",
                            // linked false and zero coordinates. The aab_cooldown packet differs
                            // only in the last two values, true and 47.
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenAABPacket(
                                    "3", true, "minecraft:overworld", 100, -64, 200,
                                    false, 0), p);
                            // Brigadier takes the returned 1 as the command's success count.
                            return 1;
                        }))

                .then(Commands.m_82127_("aab_unlinked")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenAABPacket(
                                    "?", false, "minecraft:overworld", 0, 0, 0,
                                    false, 0), p);
                            return 1;
                        }))

                .then(Commands.m_82127_("aab_cooldown")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenAABPacket(
                                    "3", true, "minecraft:overworld", 100, -64, 200,
                                    true, 47), p);
                            return 1;
                        }))

                // ── AA ────────────────────────────────────────────────
                .then(Commands.m_82127_("aa")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            // 964 here is also DEBUG_NRIS[0], whose pair id "3" matches the pair
                            // id sent first. 100, -64, 200 repeat the coordinates the aab command
                            // sends.
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenAAPacket(
                                    "3", true, "minecraft:overworld", false, 0,
                                    964, 100, -64, 200,
                                    DEBUG_NRIS, DEBUG_PAIRS), p);
                            return 1;
                        }))

                .then(Commands.m_82127_("aa_unlinked")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            // Empty arrays rather than null are sent for the unlinked case, so
                            // both lists arrive with zero entries.
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenAAPacket(
                                    "?", false, "minecraft:overworld", false, 0,
                                    0, 0, 0, 0,
                                    new int[0], new String[0]), p);
                            return 1;
                        }))

                .then(Commands.m_82127_("aa_cooldown")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            // Differs from the aa packet only in the cooldown values true and 47.
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenAAPacket(
                                    "3", true, "minecraft:overworld", true, 47,
                                    964, 100, -64, 200,
                                    DEBUG_NRIS, DEBUG_PAIRS), p);
                            return 1;
                        }))

                // ── PA1 ───────────────────────────────────────────────
                .then(Commands.m_82127_("pa1")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            // The asset id is the only live value here; the three booleans are all
                            // false and the arrays are the shared debug ones.
                            String asset = getAssetId(p);
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenPA1Packet(
                                    asset, false, false, false,
                                    DEBUG_NRIS, DEBUG_PAIRS), p);
                            return 1;
                        }))

                .then(Commands.m_82127_("pa1_nous_off")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            // Each pa1_*_off handler sets a different one of the three booleans
                            // false and the other two true; pa1_all_on sets all three true.
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenPA1Packet(
                                    getAssetId(p), false, true, true,
                                    DEBUG_NRIS, DEBUG_PAIRS), p);
                            return 1;
                        }))

                .then(Commands.m_82127_("pa1_logos_off")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenPA1Packet(
                                    getAssetId(p), true, false, true,
                                    DEBUG_NRIS, DEBUG_PAIRS), p);
                            return 1;
                        }))

                .then(Commands.m_82127_("pa1_pneuma_off")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenPA1Packet(
                                    getAssetId(p), true, true, false,
                                    DEBUG_NRIS, DEBUG_PAIRS), p);
                            return 1;
                        }))

                .then(Commands.m_82127_("pa1_all_on")
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().m_81375_();
                            AnchorNetworking.sendToPlayer(new AnchorNetworking.OpenPA1Packet(
                                    getAssetId(p), true, true, true,
                                    DEBUG_NRIS, DEBUG_PAIRS), p);
                            return 1;
                        }))
        );
    }

    /** Reads the player's agent asset ID from the capability. */
    private static String getAssetId(ServerPlayer p) {
        // Falls back to "Asset-0000" in three cases: the capability holds a null or empty id, the
        // capability is absent (orElse), or any exception is thrown while reading it. Callers
        // therefore always get a non-null string.
        try {
            return p.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY)
                    .map(cap -> cap.agent_asset_id != null && !cap.agent_asset_id.isEmpty()
                            ? cap.agent_asset_id : "Asset-0000")
                    .orElse("Asset-0000");
        } catch (Exception e) {
            // The exception is dropped without logging, and the command still sends its packet
            // with the fallback id.
            return "Asset-0000";
        }
    }
}
