/*
 * After the vanilla hotbar has been drawn, and only while the item name read from the local player
 * contains "Skill", this handler draws a square, yellow-tinted frame from an 8 by 8 sprite sheet
 * near the top centre of the screen. The 64 frames play forward and then backward in a ping-pong
 * loop timed by the wall clock. The shader colour and blending are set for the quad and reset to
 * white and off afterwards.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SkillIssueOverlay {

    // 텍스처 경로
    private static final ResourceLocation SKILL_ISSUE_TEXTURE = new ResourceLocation("qliphoth_protocol", "textures/screens/skill_issue_kanji.png");

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Limits drawing to once per frame, right after the hotbar overlay.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        
        // 플레이어가 'Skill' 이라는 이름이 포함된 아이템을 들고 있는지 확인
        boolean holdingTestItem = player.m_21205_().m_41786_().getString().contains("Skill");
        if (!holdingTestItem) return;

        // 시간에 따른 프레임 계산 (8x8 텍스처를 왕복 재생)
        long sysTime = System.currentTimeMillis();
        int speedMs = 60; // 속도 (ms) 여기서 조절
        int totalLoopFrames = 126; // 64(정방향) + 62(역방향 겹치는 부분 제외)
        // One loop lasts 126 × 60 ms = 7.56 s. Frames 0 and 63 each appear once per loop, so there
        // is no repeated frame at either turning point.
        int frame = (int) ((sysTime / speedMs) % totalLoopFrames);

        // 63번을 넘어가면 프레임 거꾸로 재생
        if (frame > 63) {
            frame = totalLoopFrames - frame; // 64 -> 62, ... 125 -> 1 으로 반전
        }

        // 8x8 그리드 UV 좌표 계산
        float uWidth = 1f / 8f;
        float vHeight = 1f / 8f;
        // The column is frame % 8 and the row is frame / 8. For example, frame 19 gives u0 =
        // 0.375, v0 = 0.25, u1 = 0.5 and v1 = 0.375.
        float u0 = (frame % 8) * uWidth;
        float v0 = (frame / 8) * vHeight;
        float u1 = u0 + uWidth;
        float v1 = v0 + vHeight;

        int screenWidth = event.getWindow().m_85445_();
        int screenHeight = event.getWindow().m_85446_();
        
        // 크기는 화면 높이의 70%
        int size = (int) (screenHeight * 0.7);
        // For a 427 × 240 window, size = 168, x = (427 − 168) / 2 = 129 and y = 12.
        int x = (screenWidth - size) / 2; // 가운데 정렬을 위한 X
        int y = (int) (screenHeight * 0.05); // 상단 배치를 위한 Y

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172817_);
        
        // 주황빛 짙은 노란색 (1.0, 0.8, 0.1)
        RenderSystem.setShaderColor(1.0F, 0.8F, 0.1F, 1.0F);
        
        // The tint set just above multiplies the texture's colours, so white areas of the sheet
        // come out as the tint colour.
        RenderSystem.setShaderTexture(0, SKILL_ISSUE_TEXTURE);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();
        // Vertices go through the GUI pose stack's current matrix, so transforms pushed by earlier
        // handlers also apply here.
        Matrix4f matrix4f = event.getGuiGraphics().m_280168_().m_85850_().m_252922_();

        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

        // The corners run bottom-left, bottom-right, top-right, top-left, and each takes the
        // matching corner of the chosen frame.
        bufferbuilder.m_252986_(matrix4f, x, y + size, 0.0F).m_7421_(u0, v1).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x + size, y + size, 0.0F).m_7421_(u1, v1).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x + size, y, 0.0F).m_7421_(u1, v0).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x, y, 0.0F).m_7421_(u0, v0).m_5752_();

        // Draws the buffered quad now, while the tint and texture are still bound.
        tesselator.m_85914_();

        // 다음 렌더를 위해 원래 색상으로 복구
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Blending is switched off again so later GUI drawing does not inherit it.
        RenderSystem.disableBlend();
    }
}
