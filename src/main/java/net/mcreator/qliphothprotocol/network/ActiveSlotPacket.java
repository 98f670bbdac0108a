/*
 * Handles a client request to put a card id into one of three active slots, or to clear a slot
 * with "none". The client calls equip or unequip, encode and decode carry the slot number and card
 * id, and handle runs the checks on the server thread before writing the player variables. A
 * failed check returns without changing anything or replying; on success the player variables are
 * synced and CardSyncPacket.send runs. register must be called before any packet is sent.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.capability.CardCapability;
import net.mcreator.qliphothprotocol.capability.CardCapabilityProvider;
import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ActiveSlotPacket {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both version predicates accept only the exact string "1", so a peer advertising any other
     * version on this channel fails the match.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("qliphoth_protocol", "active_slot"),
        () -> PROTOCOL_VERSION,
        v -> PROTOCOL_VERSION.equals(v),
        v -> PROTOCOL_VERSION.equals(v)
    );

    /**
     * Guards register so message id 0 is registered on the channel at most once, however often
     * register is called.
     */
    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        CHANNEL.registerMessage(
            0,
            ActiveSlotPacket.class,
            ActiveSlotPacket::encode,
            ActiveSlotPacket::decode,
            ActiveSlotPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
        registered = true;
    }

    private final int slot;
    private final String cardId;

    public ActiveSlotPacket(int slot, String cardId) {
        this.slot = slot;
        this.cardId = cardId;
    }

    /**
     * Write order (int slot, then card id) must match the read order in decode.
     */
    public static void encode(ActiveSlotPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.slot);
        buf.m_130070_(pkt.cardId);
    }

    public static ActiveSlotPacket decode(FriendlyByteBuf buf) {
        return new ActiveSlotPacket(buf.readInt(), buf.m_130277_());
    }

    // Work is enqueued onto the server thread
    public static void handle(ActiveSlotPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // The work is dropped when the context carries no sending player.
            if (player == null) return;

            player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(cap -> {
                    QliphothProtocolModVariables.PlayerVariables vars = cap;

                    // Verify slot unlock threshold
                    int cognitionLevel = (int) vars.cognition_threshold_count;
                    // Slots 1, 2 and 3 unlock at 10, 20 and 35 cognition, and any other slot
                    // number is rejected; for example a count of 25 opens slots 1 and 2 but not 3.
                    boolean slotUnlocked = switch (pkt.slot) {
                        case 1 -> cognitionLevel >= 10;
                        case 2 -> cognitionLevel >= 20;
                        case 3 -> cognitionLevel >= 35;
                        default -> false;
                    };
                    if (!slotUnlocked) return;

                    // Verify player actually owns the card before equipping
                    // "none" is always allowed — it means unequip
                    if (!pkt.cardId.equals("none")) {
                        // A missing card capability, a card the player does not hold, an
                        // unregistered id or a definition whose effect line lacks the substring
                        // "Active" each abort the request.
                        CardCapability capData = player.getCapability(CardCapabilityProvider.CARD_CAPABILITY)
                            .resolve().orElse(null);
                        if (capData == null) return;
                        if (!capData.getAllCards().contains(pkt.cardId)) return;

                        // Verify it is an Active card, not Passive
                        CardDefinition def = CardRegistry.get(pkt.cardId);
                        if (def == null) return;
                        if (!def.getEffectLine().contains("Active")) return;

                        // Prevent equipping same card into 2 slots
                        if (pkt.slot != 1 && vars.player_active_slot_1.equals(pkt.cardId)) return;
                        // The target slot itself is skipped, so re-sending a card already in that
                        // slot passes: with card X in slot 2, a request for slot 2 with X
                        // proceeds, while one for slot 1 with X is rejected.
                        if (pkt.slot != 2 && vars.player_active_slot_2.equals(pkt.cardId)) return;
                        if (pkt.slot != 3 && vars.player_active_slot_3.equals(pkt.cardId)) return;
                    }

                    // Set the slot
                    switch (pkt.slot) {
                        case 1 -> vars.player_active_slot_1 = pkt.cardId;
                        case 2 -> vars.player_active_slot_2 = pkt.cardId;
                        case 3 -> vars.player_active_slot_3 = pkt.cardId;
                    }

                    // Mark the slot as freed
                    switch (pkt.slot) {
                        // The freed flag is set on unequips as well as equips.
                        case 1 -> vars.player_slot_1_freed = true;
                        case 2 -> vars.player_slot_2_freed = true;
                        case 3 -> vars.player_slot_3_freed = true;
                    }

                    // Reached only after every check passed and the slot was written.
                    vars.syncPlayerVariables(player);

                    // Sync card capability to client after slot change
                    CardSyncPacket.send(player);
                });
        });
        // Marked handled at once, before the enqueued work runs.
        ctx.setPacketHandled(true);
    }

    public static void equip(int slot, String cardId) {
        CHANNEL.sendToServer(new ActiveSlotPacket(slot, cardId));
    }

    /**
     * The "none" id skips the ownership, card-type and duplicate checks, so only the unlock
     * threshold decides whether the slot is cleared.
     */
    public static void unequip(int slot) {
        CHANNEL.sendToServer(new ActiveSlotPacket(slot, "none"));
    }
}
