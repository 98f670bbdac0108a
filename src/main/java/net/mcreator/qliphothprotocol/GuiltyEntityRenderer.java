/*
 * Draws highlights of living entities other than the local player, but only while the active post
 * chain's name contains judgement_blindfold. Both paths draw with the XRayGhost render type.
 * onRenderLivingPost redraws ordinary entities' own models slightly enlarged and tinted. After
 * entities are drawn, onRenderLevel draws quads turned by the camera's rotation: a filled
 * rectangle for the xion_guide and wither bosses, and a hollow frame for players and
 * cassian_intro. In both paths brightness falls with distance from the local player.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GuiltyEntityRenderer {
    private static final ResourceLocation BLANK_TEX = new ResourceLocation("qliphoth_protocol", "textures/screens/white_dot.png");

    /**
     * Extends RenderType so that getGhost can use the inherited state shards and m_173215_. Every
     * call builds a new QUADS type named ghost_data, with a buffer size of 256 and textured with
     * BLANK_TEX.
     */
    private static class XRayGhost extends RenderType {
        private XRayGhost(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
        }

        public static RenderType getGhost() {
            CompositeState state = CompositeState.m_110628_()
                    .m_173292_(f_234323_)
                    .m_173290_(new RenderStateShard.TextureStateShard(GuiltyEntityRenderer.BLANK_TEX, false, false))
                    .m_110685_(f_110139_) 
                    .m_110661_(f_110110_) 
                    .m_110671_(f_110153_) 
                    .m_110677_(f_110154_) 
                    .m_110663_(f_110111_) 
                    .m_110691_(false);

            return m_173215_("ghost_data", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false, state);
        }
    }

    /**
     * Emits one quad in the z = 0 plane of the matrix, with corners in the order (xMin,yMin),
     * (xMax,yMin), (xMax,yMax), (xMin,yMax). Alpha is fixed at 1.0 and the normal is (0,0,1). v is
     * 1 at yMin and 0 at yMax, so the texture's top row lies along yMax.
     */
    private static void drawQuad(VertexConsumer buffer, Matrix4f matrix, float xMin, float yMin, float xMax, float yMax, float r, float g, float b, int light) {
        buffer.m_252986_(matrix, xMin, yMin, 0.0F).m_85950_(r, g, b, 1.0F).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();
        buffer.m_252986_(matrix, xMax, yMin, 0.0F).m_85950_(r, g, b, 1.0F).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();
        buffer.m_252986_(matrix, xMax, yMax, 0.0F).m_85950_(r, g, b, 1.0F).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();
        buffer.m_252986_(matrix, xMin, yMax, 0.0F).m_85950_(r, g, b, 1.0F).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0F, 0.0F, 1.0F).m_5752_();
    }

    @SubscribeEvent
    public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        Minecraft mc = Minecraft.m_91087_();
        PostChain effect = mc.f_91063_.m_109149_();
        if (effect == null || !effect.m_110022_().contains("judgement_blindfold")) return;

        LivingEntity entity = event.getEntity();
        if (entity == mc.f_91074_) return; 

        String entityID = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();
        // These id checks must match the copy in onRenderLevel exactly. Otherwise an entity would
        // be drawn by both paths or by neither.
        boolean isBoss = entityID.equals("qliphoth_protocol:xion_guide") || entityID.equals("minecraft:wither");
        boolean isSpecial = entity instanceof Player || entityID.equals("qliphoth_protocol:cassian_intro");

        // Bosses and special entities are outlined in onRenderLevel instead
        if (isBoss || isSpecial) return; 

        float dist = mc.f_91074_.m_20270_(entity);
        // The ratio (dist - 10) / 35 is passed through m_14036_ with bounds 0 and 1, and intensity
        // goes from 1.0 at ratio 0 to 0.2 at ratio 1. For example, dist 27.5 gives ratio 0.5 and
        // an intensity of 0.2 + 0.8 × 0.5 = 0.6.
        float intensity = 0.2F + 0.8F * (1.0F - Mth.m_14036_((dist - 10.0F) / 35.0F, 0.0F, 1.0F));

        VertexConsumer buffer = event.getMultiBufferSource().m_6299_(XRayGhost.getGhost());

        event.getPoseStack().m_85836_();
        // The 1.08 scale comes first, so the redrawn model is 8% larger than the entity's own
        // draw. The rotate, flip and -1.501 shift after it match GhostTrailManager's sequence.
        event.getPoseStack().m_85841_(1.08F, 1.08F, 1.08F);

        float partialTick = event.getPartialTick();
        float bodyRot = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);

        event.getPoseStack().m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyRot));
        event.getPoseStack().m_85841_(-1.0F, -1.0F, 1.0F);
        event.getPoseStack().m_252880_(0.0F, -1.501F, 0.0F);

        // The tint arguments are intensity, 0, 1, 1, so red follows distance while blue stays
        // full.
        event.getRenderer().m_7200_().m_7695_(event.getPoseStack(), buffer, 15728880, OverlayTexture.f_118083_, intensity, 0.0F, 1.0F, 1.0F);

        event.getPoseStack().m_85849_();
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;

        Minecraft mc = Minecraft.m_91087_();
        PostChain effect = mc.f_91063_.m_109149_();
        if (effect == null || !effect.m_110022_().contains("judgement_blindfold")) return;
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Camera camera = mc.f_91063_.m_109153_();
        Vec3 camPos = camera.m_90583_();

        RenderType ghost = XRayGhost.getGhost();
        VertexConsumer buffer = mc.m_91269_().m_110104_().m_6299_(ghost);
        PoseStack poseStack = event.getPoseStack();

        // Scans all entities from m_104735_ and keeps only living ones, other than the local
        // player, that are bosses or special.
        for (Entity rawEntity : mc.f_91073_.m_104735_()) {
            if (!(rawEntity instanceof LivingEntity entity) || rawEntity == mc.f_91074_) continue;

            String entityID = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();
            boolean isBoss = entityID.equals("qliphoth_protocol:xion_guide") || entityID.equals("minecraft:wither");
            boolean isSpecial = entity instanceof Player || entityID.equals("qliphoth_protocol:cassian_intro");

            if (!isBoss && !isSpecial) continue; 

            float dist = mc.f_91074_.m_20270_(entity);
            float intensity = 0.2F + 0.8F * (1.0F - Mth.m_14036_((dist - 10.0F) / 35.0F, 0.0F, 1.0F));

            // At intensity 1, bosses get (1, 0.5, 1) and special entities get (0, 1, 1).
            float r = isBoss ? intensity : 0.0F;
            float g = isBoss ? intensity * 0.5F : intensity;
            float b = 1.0F;
            int fullbright = 15728880;

            // Positions are taken relative to the camera, then the quad is centred at half of
            // m_20206_ and turned by camera.m_253121_.
            double x = Mth.m_14139_(event.getPartialTick(), entity.f_19854_, entity.m_20185_()) - camPos.f_82479_;
            double y = Mth.m_14139_(event.getPartialTick(), entity.f_19855_, entity.m_20186_()) - camPos.f_82480_;
            double z = Mth.m_14139_(event.getPartialTick(), entity.f_19856_, entity.m_20189_()) - camPos.f_82481_;

            poseStack.m_85836_();
            poseStack.m_85837_(x, y + (entity.m_20206_() / 2.0F), z);
            poseStack.m_252781_(camera.m_253121_());

            Matrix4f matrix = poseStack.m_85850_().m_252922_();

            // The rectangle spans -w..w by -h..h, which is 3× m_20205_ wide and 1.6× m_20206_
            // tall. For 0.6 by 1.8 that gives 1.8 by 2.88.
            float w = entity.m_20205_() * 1.5F;
            float h = entity.m_20206_() * 0.8F;

            if (isBoss) {
                drawQuad(buffer, matrix, -w, -h, w, h, r, g, b, fullbright);
            } else {
                // The border is 20% of w thick (0.18 when w is 0.9). The side strips run the full
                // height, and the top and bottom strips are inset by t so the corners are not
                // covered twice.
                float t = w * 0.2F; 
                drawQuad(buffer, matrix, -w, -h, -w + t, h, r, g, b, fullbright);
                drawQuad(buffer, matrix, w - t, -h, w, h, r, g, b, fullbright);
                drawQuad(buffer, matrix, -w + t, h - t, w - t, h, r, g, b, fullbright);
                drawQuad(buffer, matrix, -w + t, -h, w - t, -h + t, r, g, b, fullbright);
            }

            poseStack.m_85849_();
        }

        // Called once after the loop with the render type the quads were queued under, so the
        // quads of all entities go out together.
        mc.m_91269_().m_110104_().m_109912_(ghost);
    }
}
