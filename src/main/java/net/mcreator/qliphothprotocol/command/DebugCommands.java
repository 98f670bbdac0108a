/*
 * Registers a server command tree under "qp" that lets a player inspect and rewrite their own
 * progression state: owned and burnt cards, chosen tree and node slots, cognition, Ahn and
 * rerolls. It also opens a shop screen by id. Each executor takes the player who ran the command
 * from the source and edits either the card capability or the player-variables capability inside
 * ifPresent. Each direct variable write here is followed by syncPlayerVariables and then the
 * matching card, cognition or Ahn packet, so the client gets values that have already been stored.
 * Executors return 0 only where an argument is rejected by hand, and 1 otherwise.
 */
package net.mcreator.qliphothprotocol.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.qliphothprotocol.capability.CardCapabilityProvider;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.mcreator.qliphothprotocol.cognition.CognitionManager;
import net.mcreator.qliphothprotocol.network.AhnSyncPacket;
import net.mcreator.qliphothprotocol.network.CardSyncPacket;
import net.mcreator.qliphothprotocol.network.CognitionSyncPacket;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.mcreator.qliphothprotocol.shop.ShopNetworking;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol")
public class DebugCommands {

    /**
     * Runs whenever the server registers commands; the whole tree is one chained expression, so a
     * new subcommand is added as another .then on the root or on one of the group nodes.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        var dispatcher = event.getDispatcher();

        // The requires predicate sits on the root, so it applies to every subcommand beneath it
        // and no child repeats the check; a source that fails it cannot run any qp command.
        dispatcher.register(Commands.m_82127_("qp")
                .requires(src -> src.m_6761_(2))

                // ---- CARDS ----
                .then(Commands.m_82127_("card")
                        .then(Commands.m_82127_("give")
                                .then(Commands.m_82129_("id", StringArgumentType.word())
                                        .executes(ctx -> {
                                            // The player comes from the command source, so every
                                            // subcommand acts only on whoever ran it; there is no
                                            // target-player argument anywhere in the tree.
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            // word() accepts a single unquoted token, so a card id
                                            // has to be entered as one word.
                                            String id = StringArgumentType.getString(ctx, "id");
                                            // The id is checked against the registry before the
                                            // capability is touched; an unknown id is reported
                                            // back, the player's cards stay unchanged, and 0 is
                                            // returned.
                                            if (CardRegistry.get(id) == null) {
                                                ctx.getSource().m_81352_(Component.m_237113_("[QP] Unknown card: " + id));
                                                return 0;
                                            }
                                            // Unlocking and syncing both happen inside ifPresent,
                                            // so neither runs for a player without the card
                                            // capability, while the confirmation below is still
                                            // sent.
                                            player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
                                                cap.unlockCard(id);
                                                CardSyncPacket.send(player);
                                            });
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Gave card: " + id), false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("giveall")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
                                        // Unlocks every registered definition by its id, then
                                        // sends one sync packet after the loop instead of one per
                                        // card.
                                        for (var def : CardRegistry.getAll())
                                            cap.unlockCard(def.getId());
                                        CardSyncPacket.send(player);
                                    });
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Gave all cards."), false);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("reset")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
                                        // Removes each id returned by getAllCards one by one;
                                        // burnt cards are left alone here, unlike in resetall
                                        // below.
                                        cap.getAllCards().forEach(id -> cap.removeCard(id));
                                        CardSyncPacket.send(player);
                                    });
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Cards reset."), false);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("list")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
                                        // An empty collection gives a single "No cards." line;
                                        // otherwise each id is sent as its own indented message,
                                        // so a player holding 5 cards receives 5 lines.
                                        if (cap.getAllCards().isEmpty()) {
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] No cards."), false);
                                        } else {
                                            cap.getAllCards().forEach(id ->
                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("  " + id), false));
                                        }
                                    });
                                    return 1;
                                })))

                // ---- TREE ----
                .then(Commands.m_82127_("tree")
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("tree", StringArgumentType.word())
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            String tree = StringArgumentType.getString(ctx, "tree");
                                            // Only the exact lowercase strings "life" and "death"
                                            // pass; "Life", for example, is rejected with 0 and
                                            // the stored tree is kept, while "none" can only be
                                            // written through tree reset or resetall.
                                            if (!tree.equals("life") && !tree.equals("death")) {
                                                ctx.getSource().m_81352_(Component.m_237113_("[QP] Must be 'life' or 'death'."));
                                                return 0;
                                            }
                                            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                                // The stored tree is synced through the variables
                                                // first and the card packet follows, the same order
                                                // every variable-writing handler in this file uses.
                                                vars.player_tree = tree;
                                                vars.syncPlayerVariables(player);
                                                CardSyncPacket.send(player);
                                            });
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Tree set to: " + tree), false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("reset")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                        // "none" is the marker this file writes for an unset
                                        // value; node slots and the frozen card use the same
                                        // marker in their resets.
                                        vars.player_tree = "none";
                                        vars.syncPlayerVariables(player);
                                        CardSyncPacket.send(player);
                                    });
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Tree reset."), false);
                                    return 1;
                                })))

                // ---- NODES ----
                .then(Commands.m_82127_("node")
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("slot", IntegerArgumentType.integer(1, 3))
                                        .then(Commands.m_82129_("node", StringArgumentType.word())
                                                .executes(ctx -> {
                                                    ServerPlayer player = ctx.getSource().m_81375_();
                                                    int slot = IntegerArgumentType.getInteger(ctx, "slot");
                                                    // Node names are not checked against any list; any
                                                    // single word is stored as given.
                                                    String node = StringArgumentType.getString(ctx, "node");
                                                    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                                        // Given the argument range, exactly one branch
                                                        // matches; a slot of 2 writes only player_node_2 and
                                                        // leaves the other two slots as they were.
                                                        if (slot == 1) vars.player_node_1 = node;
                                                        if (slot == 2) vars.player_node_2 = node;
                                                        if (slot == 3) vars.player_node_3 = node;
                                                        vars.syncPlayerVariables(player);
                                                        CardSyncPacket.send(player);
                                                    });
                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Node " + slot + " set to: " + node), false);
                                                    return 1;
                                                }))))
                        .then(Commands.m_82127_("reset")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                        // Clears only the three slots; the tree and the four
                                        // boolean node flags keep their values, and those flags
                                        // are reset only by resetall.
                                        vars.player_node_1 = "none";
                                        vars.player_node_2 = "none";
                                        vars.player_node_3 = "none";
                                        vars.syncPlayerVariables(player);
                                        CardSyncPacket.send(player);
                                    });
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Nodes reset."), false);
                                    return 1;
                                })))

                // ---- COGNITION ----
                .then(Commands.m_82127_("cognition")
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            double amount = DoubleArgumentType.getDouble(ctx, "amount");
                                            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                                // The value is written directly, and no
                                                // CognitionManager call is made here, so
                                                // cognition_pending and cognition_threshold_count
                                                // keep whatever they held.
                                                vars.player_cognition = amount;
                                                vars.syncPlayerVariables(player);
                                                CognitionSyncPacket.send(player);
                                            });
                                            // The amount prints as a double, so an input of 40
                                            // shows as "40.0".
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Cognition set to: " + amount), false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            double amount = DoubleArgumentType.getDouble(ctx, "amount");
                                            // Unlike set, this handler neither writes nor syncs
                                            // anything itself; the result depends entirely on
                                            // tryAddCognition, and the confirmation is sent
                                            // regardless of what it did.
                                            CognitionManager.tryAddCognition(player, amount);
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Added cognition: " + amount), false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("threshold")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                        // The count is cast to int, which drops any fraction, and
                                        // then 1 is added to name the next draw; a count of 2.0
                                        // gives draw 3 and looks up that draw's threshold.
                                        int draw = (int) vars.cognition_threshold_count + 1;
                                        double threshold = CognitionManager.getThresholdForDraw(draw);
                                        // Both values are cast to int before printing, so a
                                        // threshold of 12.5 and a cognition of 12.9 both show as
                                        // 12.
                                        ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Draw " + draw + " threshold: "
                                                + (int) threshold + " | Current: " + (int) vars.player_cognition), false);
                                    });
                                    return 1;
                                }))
                        .then(Commands.m_82127_("pending")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                        // Sets cognition to exactly the next draw's threshold and
                                        // raises the pending flag, as if the player had just
                                        // reached it; with a count of 0 it uses the threshold for
                                        // draw 1, and the count itself is not advanced.
                                        vars.player_cognition = CognitionManager.getThresholdForDraw((int) vars.cognition_threshold_count + 1);
                                        vars.cognition_pending = true;
                                        vars.syncPlayerVariables(player);
                                        CognitionSyncPacket.send(player);
                                    });
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Cognition pending forced."), false);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("reset")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                        // All three cognition fields are cleared together, so the
                                        // next threshold lookup starts again from draw 1 (count 0
                                        // plus 1).
                                        vars.player_cognition = 0;
                                        vars.cognition_pending = false;
                                        vars.cognition_threshold_count = 0;
                                        vars.syncPlayerVariables(player);
                                        CognitionSyncPacket.send(player);
                                    });
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Cognition reset."), false);
                                    return 1;
                                })))

                // ---- AHN ----
                .then(Commands.m_82127_("ahn")
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            double amount = DoubleArgumentType.getDouble(ctx, "amount");
                                            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                                // Set replaces the stored Ahn outright, while the
                                                // add subcommand below accumulates onto it.
                                                vars.player_ahn = amount;
                                                vars.syncPlayerVariables(player);
                                                AhnSyncPacket.send(player);
                                            });
                                            // The echo truncates, so a stored value of 10.9 is
                                            // reported as 10 even though the full double is kept.
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Ahn set to: " + (int) amount), false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            double amount = DoubleArgumentType.getDouble(ctx, "amount");
                                            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                                // There is no upper bound in this handler; 100 plus
                                                // an added 2.5 stores 102.5, and the message reports
                                                // "Added Ahn: 2".
                                                vars.player_ahn += amount;
                                                vars.syncPlayerVariables(player);
                                                AhnSyncPacket.send(player);
                                            });
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Added Ahn: " + (int) amount), false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("reset")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                        vars.player_ahn = 0;
                                        vars.syncPlayerVariables(player);
                                        AhnSyncPacket.send(player);
                                    });
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Ahn reset."), false);
                                    return 1;
                                })))

                // ---- SHOP ----
                .then(Commands.m_82127_("shop")
                        .then(Commands.m_82129_("id", StringArgumentType.word())
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    String id = StringArgumentType.getString(ctx, "id");
                                    // The id is passed to the open packet unchecked, no
                                    // confirmation message is sent, and the command returns 1
                                    // either way.
                                    ShopNetworking.OpenPacket.sendToPlayer(player, id);
                                    return 1;
                                })))

                // ---- RESET ALL ----
                .then(Commands.m_82127_("resetall")
                        .executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            // The card capability is cleared first: every owned card is removed
                            // and every burnt card unburned, so the card packet sent later carries
                            // the emptied state.
                            player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
                                cap.getAllCards().forEach(id -> cap.removeCard(id));
                                // Burnt cards come from a separate list from getAllCards; among
                                // these subcommands only resetall clears them.
                                cap.getBurntCards().forEach(id -> cap.unburn(id));
                            });
                            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                vars.player_tree = "none";
                                // The four named node flags are written only here; no other
                                // subcommand in this tree reads or changes them.
                                vars.player_node_malkuth = false;
                                vars.player_node_yesod = false;
                                vars.player_node_lilith = false;
                                vars.player_node_gamaliel = false;
                                vars.player_node_1 = "none";
                                vars.player_node_2 = "none";
                                vars.player_node_3 = "none";
                                vars.player_cognition = 0;
                                vars.cognition_pending = false;
                                vars.cognition_threshold_count = 0;
                                // The frozen card and the reroll count are also reset only here,
                                // even though rerolls can be raised through the rerolls add
                                // subcommand.
                                vars.player_frozen_card = "none";
                                vars.player_rerolls = 0;
                                vars.player_ahn = 0;
                                // After the single variable sync, all three packets go out from
                                // inside this block, so the card packet here is sent only when the
                                // variables capability is present.
                                vars.syncPlayerVariables(player);
                                CognitionSyncPacket.send(player);
                                AhnSyncPacket.send(player);
                                CardSyncPacket.send(player);
                            });
                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Full progression reset."), false);
                            return 1;
                        }))

                // ---- STATUS ----
                .then(Commands.m_82127_("status")
                        .executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                // Draws shows the raw count, while the threshold is looked up for
                                // the count plus 1; a count of 3 prints "Draws: 3" against the
                                // draw-4 threshold.
                                int draw = (int) vars.cognition_threshold_count;
                                double threshold = CognitionManager.getThresholdForDraw(draw + 1);
                                // One message with embedded newlines is sent; cognition, threshold
                                // and Ahn are cast to int and lose their fractions, and Pending
                                // prints true or false.
                                ctx.getSource().m_288197_(() -> Component.m_237113_(
                                        "[QP] === STATUS ===" +
                                        "\nTree: "      + vars.player_tree +
                                        "\nNodes: "     + vars.player_node_1 + " / " + vars.player_node_2 + " / " + vars.player_node_3 +
                                        "\nDraws: "     + draw +
                                        "\nCognition: " + (int) vars.player_cognition + " / " + (int) threshold +
                                        "\nAhn: "       + (int) vars.player_ahn +
                                        "\nPending: "   + vars.cognition_pending
                                ), false);
                            });
                            return 1;
                        }))

                // ---- REROLLS ----
                .then(Commands.m_82127_("rerolls")
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
                                                // Adds to the stored count without any cap; only
                                                // resetall sets it back to 0.
                                                vars.player_rerolls += amount;
                                                vars.syncPlayerVariables(player);
                                                // After the variable sync, both the cognition and
                                                // card packets are sent; no Ahn packet is needed
                                                // because Ahn is not touched here.
                                                CognitionSyncPacket.send(player);
                                                CardSyncPacket.send(player);
                                            });
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("[QP] Added " + amount + " rerolls."), false);
                                            return 1;
                                        })))));
    }
}
