/*
 * Registers three test commands, /testcard, /testtree and /testnode. Each one looks up the calling
 * player, sends one network packet to that player and echoes a confirmation line. /testcard builds
 * its packet payload from CardRegistry. The other two send TreeOpenPacket and NodeOpenPacket with
 * no command input, so their payloads are fixed in the code.
 */
package net.mcreator.qliphothprotocol.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.mcreator.qliphothprotocol.network.CardDrawPacket;
import net.mcreator.qliphothprotocol.network.NodeOpenPacket;
import net.mcreator.qliphothprotocol.network.TreeOpenPacket;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol")
public class DevCardCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // All three commands gate on src.m_6761_(2), a lower argument than the 4 used by
        // /checkres, /checkresphys and /setsp.
        dispatcher.register(Commands.m_82127_("testcard")
                .requires(src -> src.m_6761_(2))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();

                    // Build a random-ish test hand from registry
                    List<CardDefinition> pool = new ArrayList<>();
                    for (CardDefinition card : CardRegistry.getAll()) {
                        pool.add(card);
                    }
                    // Shuffling the full copy and then cutting its front gives a random subset,
                    // with no card picked twice unless getAll returns it twice.
                    Collections.shuffle(pool);

                    // Caps the hand at four. With 10 registered cards the ids list gets 4 entries,
                    // with 2 cards it gets 2, and with none it is empty but the packet is still
                    // sent.
                    List<CardDefinition> hand = pool.subList(0, Math.min(4, pool.size()));
                    List<String> ids = new ArrayList<>();
                    for (CardDefinition card : hand) {
                        ids.add(card.getId());
                    }

                    CardDrawPacket.send(player, ids, 1);
                    ctx.getSource().m_288197_(
                            () -> Component.m_237113_("[QP] Card test triggered."), false);
                    return 1;
                })
        );

        dispatcher.register(Commands.m_82127_("testtree")
                .requires(src -> src.m_6761_(2))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    TreeOpenPacket.send(player);
                    ctx.getSource().m_288197_(
                            () -> Component.m_237113_("[QP] Tree selection triggered."), false);
                    return 1;
                })
        );

        dispatcher.register(Commands.m_82127_("testnode")
                .requires(src -> src.m_6761_(2))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    // Every argument here is a literal, so each /testnode sends the same payload,
                    // including the array {10, 9}.
                    NodeOpenPacket.send(player, true, 2, false, -1, new int[]{10, 9}, 1);
                    ctx.getSource().m_288197_(
                            () -> Component.m_237113_("[QP] Node selection triggered."), false);
                    return 1;
                })
        );
    }
}
