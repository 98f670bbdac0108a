/*
 * After the vanilla hotbar has been drawn, and only while a local player exists and the item name
 * read from that player contains "Fire", this handler covers the whole window with one frame of a
 * fire sprite sheet. The sheet is a 5 by 5 grid whose frame is picked from the wall clock, so the
 * animation runs in real time whatever the tick rate is. Blending is switched on for the quad and
 * switched off again afterwards.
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
public class MeltdownOverlay {

    private static final ResourceLocation FIRE_TEXTURE = new ResourceLocation("qliphoth_protocol", "textures/screens/screen_blaze.png");

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Each overlay fires its own Post event, so this filter limits drawing to once per frame,
        // right after the hotbar.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        // The check is a plain substring match on the name text, so any item whose name contains
        // "Fire" triggers it, renamed items included.
        boolean holdingTestItem = player.m_21205_().m_41786_().getString().contains("Fire");
        if (!holdingTestItem) return;
        long sysTime = System.currentTimeMillis();
        int speedMs = 30;
        // Each frame lasts 30 ms and the loop has 25 frames. For example, a clock of 1000000 ms
        // gives 33333 % 25 = 8.
        int frame = (int) ((sysTime / speedMs) % 25);
        float uWidth = 1f / 5f;
        float vHeight = 1f / 5f;
        // The column is frame % 5 and the row is frame / 5. Frame 8 gives u0 = 0.6 and v0 = 0.2,
        // so u1 = 0.8 and v1 = 0.4.
        float u0 = (frame % 5) * uWidth;
        float v0 = (frame / 5) * vHeight;
        float u1 = u0 + uWidth;
        float v1 = v0 + vHeight;
        int screenWidth = event.getWindow().m_85445_();
        int screenHeight = event.getWindow().m_85446_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172817_);
        // White at full alpha leaves the texture's own colours untouched, even if an earlier
        // overlay left a tint behind.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, FIRE_TEXTURE);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();
        // Vertices go through the GUI pose stack's current matrix, so any transform pushed by an
        // earlier handler also moves this quad.
        Matrix4f matrix4f = event.getGuiGraphics().m_280168_().m_85850_().m_252922_();

        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

        // The corners run bottom-left, bottom-right, top-right, top-left, and each takes the
        // matching corner of the chosen frame.
        bufferbuilder.m_252986_(matrix4f, 0.0F, (float) screenHeight, 0.0F).m_7421_(u0, v1).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float) screenWidth, (float) screenHeight, 0.0F).m_7421_(u1, v1).m_5752_();
        bufferbuilder.m_252986_(matrix4f, (float) screenWidth, 0.0F, 0.0F).m_7421_(u1, v0).m_5752_();
        bufferbuilder.m_252986_(matrix4f, 0.0F, 0.0F, 0.0F).m_7421_(u0, v0).m_5752_();

        tesselator.m_85914_();
        // Blending is turned off so later GUI drawing does not inherit it.
        RenderSystem.disableBlend();
    }
}
