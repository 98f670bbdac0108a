/*
 * Runs a client-side chain of selection screens driven by one cognition packet. startSequence
 * fills a shared static queue with the card screen first, then the optional tree and node screens
 * in a fixed order chosen by the packet's flags, and opens the first. onScreenClosed advances the
 * chain to the next screen. The packet stays in a static field until the queue runs dry, and a new
 * startSequence discards any screens left from an earlier one.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.mcreator.qliphothprotocol.cards.CardDefinition;
import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.mcreator.qliphothprotocol.network.CognitionSequencePacket;
import net.minecraft.client.Minecraft;

public class DrawSequenceManager {

    public enum ScreenType {
        CARD_SELECTION,
        TREE_SELECTION,
        NODE_MALKUTH,
        NODE_YESOD,
        NODE_1,
        NODE_2,
        NODE_3
    }

    /**
     * Screens still to show, taken from the front by openNext; because it is static, only one
     * sequence runs at a time.
     */
    private static final Queue<ScreenType> queue = new LinkedList<>();
    /**
     * Packet of the running sequence; null means no sequence, which makes openNext stop even if
     * entries remain.
     */
    private static CognitionSequencePacket pendingPacket = null;

    /**
     * With only the tree and node-2 flags set, the queue becomes CARD_SELECTION, TREE_SELECTION,
     * NODE_2.
     */
    public static void startSequence(CognitionSequencePacket pkt) {
        pendingPacket = pkt;
        queue.clear();
        queue.add(ScreenType.CARD_SELECTION);
        if (pkt.openTree())    queue.add(ScreenType.TREE_SELECTION);
        if (pkt.openMalkuth()) queue.add(ScreenType.NODE_MALKUTH);
        if (pkt.openYesod())   queue.add(ScreenType.NODE_YESOD);
        if (pkt.openNode1())   queue.add(ScreenType.NODE_1);
        if (pkt.openNode2())   queue.add(ScreenType.NODE_2);
        if (pkt.openNode3())   queue.add(ScreenType.NODE_3);
        openNext();
    }

    /** 대기열의 다음 스크린을 연다 */
    public static void onScreenClosed() {
        openNext();
    }

    private static void openNext() {
        // Clearing the packet when the queue ends makes later onScreenClosed calls do nothing
        // until the next startSequence.
        if (queue.isEmpty() || pendingPacket == null) {
            pendingPacket = null;
            return;
        }
        ScreenType next = queue.poll();
        Minecraft mc = Minecraft.m_91087_();

        switch (next) {
            case CARD_SELECTION -> {
                List<CardDefinition> cardList =
                    CardRegistry.getCardsById(pendingPacket.cardIds());
                // An empty card list skips straight to the next queued screen by recursing; if
                // nothing else is queued, the packet is cleared.
                if (cardList.isEmpty()) {
                    // 카드 리스트 비었을 경우 → 즉시 다음 스크린으로
                    onScreenClosed();
                } else {
                    mc.m_91152_(new CardSelectionScreen(cardList, pendingPacket.drawNumber()));
                }
            }
            case TREE_SELECTION -> mc.m_91152_(new TreeSelectionScreen());
            // Every node screen gets the packet's isLife and ownedNodes plus fixed values: the
            // second argument runs 0 to 4 across the five cases. Malkuth and Yesod pass true with
            // 10 or 9, while nodes 1 to 3 pass false, -1 and 1 to 3.
            case NODE_MALKUTH   -> mc.m_91152_(new NodeSelectionScreen(pendingPacket.isLife(), 0, true,  10, pendingPacket.ownedNodes(), 0));
            case NODE_YESOD     -> mc.m_91152_(new NodeSelectionScreen(pendingPacket.isLife(), 1, true,  9,  pendingPacket.ownedNodes(), 0));
            case NODE_1         -> mc.m_91152_(new NodeSelectionScreen(pendingPacket.isLife(), 2, false, -1, pendingPacket.ownedNodes(), 1));
            case NODE_2         -> mc.m_91152_(new NodeSelectionScreen(pendingPacket.isLife(), 3, false, -1, pendingPacket.ownedNodes(), 2));
            case NODE_3         -> mc.m_91152_(new NodeSelectionScreen(pendingPacket.isLife(), 4, false, -1, pendingPacket.ownedNodes(), 3));
        }
    }
}
