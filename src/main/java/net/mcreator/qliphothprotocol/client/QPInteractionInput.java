package net.mcreator.qliphothprotocol.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 상호작용 UI 입력 처리.
 *   휠스크롤=선택, 좌클릭=확정, 우클릭=차단, 웅크리기(누르는 순간)=취소, 멀어지면 자동 취소.
 *   UI가 열려 있지 않으면 전부 정상 통과.
 */
@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class QPInteractionInput {
    /** 이 제곱거리(≈6블록) 밖이면 자동 취소 */
    private static final double CLOSE_DISTANCE_SQ = 36.0;

    /** 직전 틱의 웅크리기 키 상태 (누르는 순간만 취소로 처리). */
    private static boolean wasSneaking = false;

    /** 마지막으로 계산된 뷰 FOV(도). */
    private static double renderedFov = 70.0;

    /** 현재 뷰 FOV를 캐시. */
    @SubscribeEvent
    public static void onFov(ViewportEvent.ComputeFov event) {
        // Updated on every FOV computation; holds 70 until the first event.
        renderedFov = event.getFOV();
    }

    public static double getFov() { return renderedFov; }

    /** 휠 스크롤 → UI가 열렸을 때만 선택을 순환하고 hotbar 스크롤을 막는다.
        휠 위=이전 항목, 휠 아래=다음 항목. */
    @SubscribeEvent
    public static void onScroll(InputEvent.MouseScrollingEvent event) {
        if (QPInteractionClient.isOpen()) {
            // Positive delta (wheel up) selects the previous item; cancelling stops the hotbar
            // from scrolling.
            QPInteractionClient.cycle(event.getScrollDelta() > 0 ? -1 : 1);
            event.setCanceled(true);
        }
    }

    /** 인터랙션 UI만: 좌클릭=확정, 우클릭=차단. */
    @SubscribeEvent
    public static void onClick(InputEvent.InteractionKeyMappingTriggered event) {
        if (!QPInteractionClient.isOpen()) return;
        // Attack confirms; use-item is only swallowed, and the session stays open.
        if (event.isAttack()) {
            QPInteractionClient.confirm();
            event.setCanceled(true);
        } else if (event.isUseItem()) {
            event.setCanceled(true);   // 우클릭 차단(취소 아님)
        }
    }

    /** 웅크리기 취소 / 멀어짐 자동 취소를 매 틱 감시. */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the END phase.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();

        // Reset while closed, so a sneak key already held when a session opens counts as a new
        // press on the first tick.
        if (!QPInteractionClient.isOpen()) { wasSneaking = false; return; }

        Player player = mc.f_91074_;
        // Without a player, the session closes locally and no packet is sent.
        if (player == null) { QPInteractionClient.close(); return; }

        // 웅크리기 키를 새로 누른 순간 취소(-1)
        boolean sneaking = mc.f_91066_.f_92090_.m_90857_();
        if (sneaking && !wasSneaking) {
            QPInteractionClient.cancel();
            wasSneaking = true;
            // The session is already cancelled, so the distance check is skipped.
            return;
        }
        wasSneaking = sneaking;

        // 상호작용 위치에서 멀어지면 취소
        BlockPos anchor = QPInteractionClient.anchor();
        // Squared distance to the block centre; beyond 36 (6 blocks) the session is cancelled.
        if (anchor != null && player.m_20275_(anchor.m_123341_() + 0.5, anchor.m_123342_() + 0.5, anchor.m_123343_() + 0.5) > CLOSE_DISTANCE_SQ) {
            QPInteractionClient.cancel();
        }
    }
}
