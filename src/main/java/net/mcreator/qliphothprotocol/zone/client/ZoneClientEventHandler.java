/*
 * Draws every zone box of the player's current level as a world outline with its id floating above
 * it, and resets client zone state on logout. Rendering runs only at the after-translucent stage
 * and only when the player passes the m_7500_ check, with boxes taken from the client-side
 * ZoneManager. Outlines are batched and flushed first; each label is then drawn inside its own
 * pushed pose before the remaining buffers are flushed.
 */
package net.mcreator.qliphothprotocol.zone.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import net.mcreator.qliphothprotocol.zone.ZoneManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ZoneClientEventHandler {

    private static final int LABEL_COLOR = 0x40FF80;
    private static final int LABEL_BG_COLOR = 0x80000000;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once per stage each frame; handling a single stage keeps the boxes from
        // being drawn several times.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
            return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || !mc.f_91074_.m_7500_())
            return;

        ZoneManager clientManager = ZoneManager.get(true);
        Map<String, List<AABB>> allZones = clientManager.getAllZones(mc.f_91074_.m_9236_());
        if (allZones.isEmpty())
            return;

        PoseStack poseStack = event.getPoseStack();
        Vec3 cam = event.getCamera().m_90583_();
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        // Render zone outlines
        VertexConsumer lineConsumer = bufferSource.m_6299_(RenderType.m_110504_());
        for (var entry : allZones.entrySet()) {
            for (AABB aabb : entry.getValue()) {
                // Corners are given relative to the camera position, in the same way as the label
                // positions below.
                LevelRenderer.m_109608_(poseStack, lineConsumer,
                        aabb.f_82288_ - cam.f_82479_, aabb.f_82289_ - cam.f_82480_, aabb.f_82290_ - cam.f_82481_,
                        aabb.f_82291_ - cam.f_82479_, aabb.f_82292_ - cam.f_82480_, aabb.f_82293_ - cam.f_82481_,
                        0.0F, 1.0F, 0.5F, 0.6F);
            }
        }
        // Ends the line batch before the labels are queued into the same buffer source.
        bufferSource.m_109912_(RenderType.m_110504_());

        // Render zone labels
        Font font = mc.f_91062_;
        for (var entry : allZones.entrySet()) {
            String zoneId = entry.getKey();
            for (AABB aabb : entry.getValue()) {
                Vec3 center = aabb.m_82399_();
                double labelX = center.f_82479_ - cam.f_82479_;
                // The label sits over the horizontal centre of the box, half a block above its top
                // face; for example, a box from y 64 to 70 puts it at y 70.5 before the camera
                // offset is applied.
                double labelY = aabb.f_82292_ - cam.f_82480_ + 0.5;
                double labelZ = center.f_82481_ - cam.f_82481_;

                poseStack.m_85836_();
                poseStack.m_85837_(labelX, labelY, labelZ);
                poseStack.m_252781_(event.getCamera().m_253121_());
                // Negative x and y scale flip the text axes and shrink font units to 1/40 of a
                // block, so a 40-unit-wide id spans one block.
                poseStack.m_85841_(-0.025F, -0.025F, 0.025F);

                float textWidth = font.m_92895_(zoneId);

                // Background bounds
                float bgPadding = 2;
                int bgLeft = (int) (-textWidth / 2 - bgPadding);
                int bgTop = (int) (-bgPadding);
                int bgRight = (int) (textWidth / 2 + bgPadding);
                int bgBottom = (int) (font.f_92710_ + bgPadding);

                // Starting at minus half the width centres the text on the label point; the colour
                // is LABEL_COLOR with a full alpha byte, and LABEL_BG_COLOR is passed as the
                // backing colour.
                font.m_271703_(zoneId, -textWidth / 2, 0,
                        0xFF40FF80, false, poseStack.m_85850_().m_252922_(),
                        bufferSource, Font.DisplayMode.SEE_THROUGH, LABEL_BG_COLOR, 0xF000F0);

                // Must pair with the push above so that each label's translation and scale do not
                // carry into the next label.
                poseStack.m_85849_();
            }
        }
        // Flushes the queued label text and anything else still batched.
        bufferSource.m_109911_();
    }

    // 切斷連線（登出/切換伺服器）→ 清理所有 client-side 狀態
    @SubscribeEvent
    public static void onClientDisconnect(ClientPlayerNetworkEvent.LoggingOut event) {
        // Stops zone music, drops cached visualizer data including failed lookups, and empties the
        // client zone list, so nothing from the previous connection carries over.
        ZoneMusicHandler.cleanup();
        VisualizerData.clearCache();
        ZoneManager.get(true).clear();
    }
}
