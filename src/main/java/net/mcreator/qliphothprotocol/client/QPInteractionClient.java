/*
 * Holds the client's single interaction-menu session in static fields. open fills them from a
 * session id, anchor, title and labels, and cycle moves the highlighted index. confirm or cancel
 * sends one ChooseInteractionPacket and then resets everything through close. Confirming an
 * in-range highlight also records a flash (label, anchor and a level time value) that outlives the
 * session until stopFlash clears it.
 */
package net.mcreator.qliphothprotocol.client;

import java.util.Collections;
import java.util.List;

import net.mcreator.qliphothprotocol.network.ChooseInteractionPacket;
import net.mcreator.qliphothprotocol.network.QPNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/**
 * 클라이언트 사이드의 상호작용 UI 세션.
 * highlight를 순환하다가 확정하거나 취소(-1)한다.
 * 매 변경마다 패킷이 아니라 확정(또는 취소) 1회만 ChooseInteractionPacket으로 전송한다.
 */
public class QPInteractionClient {
    private static boolean open = false;
    /**
     * −1 marks that no session is open.
     */
    private static int sessionId = -1;
    private static BlockPos anchor = null;
    private static String title = "";
    private static List<String> labels = Collections.emptyList();
    private static int highlight = 0;

    private static boolean flashing = false;
    private static String flashLabel = null;
    private static BlockPos flashAnchor = null;
    private static long flashStart = 0;

    public static void open(int id, BlockPos pos, String t, List<String> opts) {
        sessionId = id;
        anchor = pos;
        title = t;
        // The list is kept by reference, not copied; highlight restarts at 0 for each new session.
        labels = opts;
        highlight = 0;
        open = true;
    }

    public static void close() {
        open = false;
        sessionId = -1;
        anchor = null;
        title = "";
        labels = Collections.emptyList();
        highlight = 0;
    }

    public static boolean isOpen() { return open; }

    public static BlockPos anchor() { return anchor; }

    public static String title() { return title; }

    public static List<String> labels() { return labels; }

    public static int highlight() { return highlight; }

    /** highlight를 순환 (양방향). */
    public static void cycle(int dir) {
        if (!open || labels.isEmpty()) return;
        int n = labels.size();
        // The double modulo keeps the index in range for negative steps: with 3 labels, highlight
        // 0 and dir −1 gives ((−1 % 3) + 3) % 3 = 2.
        highlight = ((highlight + dir) % n + n) % n;
    }

    /** 확정 → 확정 라벨 기억(플래시용) 후 서버에 1회 전송, 로컬 UI 닫기. */
    public static void confirm() {
        if (!open) return;
        // The bounds check only guards the flash; the packet below is still sent with highlight,
        // for example 0 when labels is empty.
        if (highlight >= 0 && highlight < labels.size()) {
            flashLabel = labels.get(highlight);
            flashAnchor = anchor;
            // Falls back to 0 when there is no client level.
            flashStart = Minecraft.m_91087_().f_91073_ != null ? Minecraft.m_91087_().f_91073_.m_46467_() : 0;
            flashing = true;
        }
        // The packet must be built before close(), because close resets sessionId to −1.
        QPNetwork.toServer(new ChooseInteractionPacket(sessionId, highlight));
        close();
    }

    /** 취소 → -1 1회 전송, 로컬 닫기. */
    public static void cancel() {
        if (!open) return;
        QPNetwork.toServer(new ChooseInteractionPacket(sessionId, -1));
        close();
    }

    // ===== 확정 직후 플래시 상태 =====
    public static boolean isFlashing() { return flashing; }
    public static String flashLabel() { return flashLabel; }
    public static BlockPos flashAnchor() { return flashAnchor; }
    public static long flashStart() { return flashStart; }

    /** 플래시 중단. */
    public static void stopFlash() {
        // flashStart is not reset here.
        flashing = false;
        flashLabel = null;
        flashAnchor = null;
    }
}
