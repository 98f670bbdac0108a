/*
 * Draws an extra animated shape over every rendered living entity whose registry id is
 * qliphoth_protocol:malachi_censor, after its normal model. A cube and a ring of eight feathers
 * are built by hand from vertices into one buffer using the censor_static texture at full
 * brightness, with UV offsets that change each frame. onRenderLivingPost sets up the pose (lift,
 * then the head's yaw and pitch), and drawTexturedCube and drawJaggedFeather emit geometry through
 * drawTexturedFace and drawTexturedTriangle, which read the current pose matrix. Every push has a
 * matching pop, so the event's pose stack is handed back as it came in.
 */
package net.mcreator.qliphothprotocol.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class MalachiPermanentRenderer {
    private static final ResourceLocation STATIC_TEX = new ResourceLocation("qliphoth_protocol", "textures/entities/censor_static.png");

    @SubscribeEvent
    public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();
        // The namespaced id string is built and compared for every living entity rendered, each
        // frame.
        String entityID = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();

        // Malachi 이외 엔티티는 무시
        if (!entityID.equals("qliphoth_protocol:malachi_censor")) return;

        PoseStack poseStack = event.getPoseStack();
        // Packed light with both block and sky components at maximum, so the shape ignores world
        // lighting.
        int fullbright = 0xF000F0;
        float partialTick = event.getPartialTick();
        // Adding partialTick to the entity's tick counter gives a clock that advances smoothly
        // between ticks.
        float time = entity.f_19797_ + partialTick;

        VertexConsumer mainBuffer = event.getMultiBufferSource().m_6299_(RenderType.m_110458_(STATIC_TEX));

        // These are the fractional parts of fast-growing products. At time 10, uOff = 135.4 % 1 ≈
        // 0.4 and vOff = 271.8 % 1 ≈ 0.8, so the texture lands at a new offset almost every frame
        // and flickers like static.
        float uOff = (time * 13.54f) % 1.0f;
        float vOff = (time * 27.18f) % 1.0f;

        poseStack.m_85836_();

        // 본체 위치 조정 (Y + 1.5)
        poseStack.m_85837_(0, 1.5, 0);

        // Each rotation is blended between its two stored values by partialTick, so the shape
        // follows the head without stepping once per tick.
        float headY = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_);
        float headX = Mth.m_14189_(partialTick, entity.f_19860_, entity.m_146909_());

        // The first rotation uses 180 minus the blended yaw and the second uses the pitch; their
        // order decides which axis is already turned when the pitch is applied.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - headY));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(headX));

        poseStack.m_85837_(0, 0.25, 0);

        // 본체 큐브 렌더링
        drawTexturedCube(mainBuffer, poseStack, 0.25f, 1f, 1f, 1f, 1f, fullbright, uOff, vOff);

        // 깃털 렌더링
        poseStack.m_85836_();
        // The feather ring sits 0.32 above the cube centre and spins steadily with time.
        poseStack.m_85837_(0, 0.32, 0);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-time * 2.0f));

        // Eight feathers at 45-degree steps cover a full circle.
        for (int i = 0; i < 8; i++) {
            poseStack.m_85836_();
            poseStack.m_252781_(Axis.f_252436_.m_252977_(i * 45F));
            // Even feathers sit 0.40 out and odd ones 0.30, which staggers the ring.
            float offsetZ = 0.35f + (i % 2 == 0 ? 0.05f : -0.05f);
            // Each feather bobs by up to ±0.05, phase-shifted by its index so they do not move in
            // unison.
            float bob = Mth.m_14031_(time * 0.1f + i) * 0.05f;

            poseStack.m_85837_(0, bob, offsetZ);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(i * 30f));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(time * 4f + i * 20f));

            drawJaggedFeather(mainBuffer, poseStack, 0.03f, 0.08f, 1f, 0f, 0f, 1f, fullbright, uOff, vOff);
            poseStack.m_85849_();
        }

        poseStack.m_85849_();
        poseStack.m_85849_(); // head pose 종료
    }

    private static void drawJaggedFeather(VertexConsumer buffer, PoseStack poseStack, float w, float h,
                                          float r, float g, float b, float a, int light, float uOffset, float vOffset) {
        // d is 15% of the half-width: with w = 0.03, d = 0.0045, so each feather is a thin diamond
        // with a slight ridge in z, made of four upper and four lower triangles.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        float d = w * 0.15f;

        // 위쪽 4개, 아래쪽 4개의 삼각면으로 '마름모꼴' 깃털을 만든다.
        drawTexturedTriangle(buffer, matrix, -w, 0, 0, 0, 0, d, 0, h, 0, r, g, b, a, light, uOffset, vOffset);
        drawTexturedTriangle(buffer, matrix, 0, 0, d, w, 0, 0, 0, h, 0, r, g, b, a, light, uOffset, vOffset);
        drawTexturedTriangle(buffer, matrix, w, 0, 0, 0, 0, -d, 0, h, 0, r, g, b, a, light, uOffset, vOffset);
        drawTexturedTriangle(buffer, matrix, 0, 0, -d, -w, 0, 0, 0, h, 0, r, g, b, a, light, uOffset, vOffset);

        // 아래쪽으로도 대칭되게 4면 추가하여 완성
        drawTexturedTriangle(buffer, matrix, 0, 0, d, -w, 0, 0, 0, -h, 0, r, g, b, a, light, uOffset, vOffset);
        drawTexturedTriangle(buffer, matrix, w, 0, 0, 0, 0, d, 0, -h, 0, r, g, b, a, light, uOffset, vOffset);
        drawTexturedTriangle(buffer, matrix, 0, 0, -d, w, 0, 0, 0, -h, 0, r, g, b, a, light, uOffset, vOffset);
        drawTexturedTriangle(buffer, matrix, -w, 0, 0, 0, 0, -d, 0, -h, 0, r, g, b, a, light, uOffset, vOffset);
    }

    private static void drawTexturedTriangle(VertexConsumer buffer, Matrix4f matrix,
                                             float x1, float y1, float z1, float x2, float y2, float z2,
                                             float x3, float y3, float z3, float r, float g, float b, float a,
                                             int light, float uOffset, float vOffset) {
        // Emits four vertices with the third repeated, so each triangle enters the buffer as a
        // degenerate four-vertex quad. The UVs are (0,1), (1,1) and (0.5,0) plus the scroll
        // offset, and the normal is fixed upward.
        buffer.m_252986_(matrix, x1, y1, z1).m_85950_(r, g, b, a).m_7421_(0.0f + uOffset, 1.0f + vOffset).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0f, 1.0f, 0.0f).m_5752_();
        buffer.m_252986_(matrix, x2, y2, z2).m_85950_(r, g, b, a).m_7421_(1.0f + uOffset, 1.0f + vOffset).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0f, 1.0f, 0.0f).m_5752_();
        buffer.m_252986_(matrix, x3, y3, z3).m_85950_(r, g, b, a).m_7421_(0.5f + uOffset, 0.0f + vOffset).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0f, 1.0f, 0.0f).m_5752_();
        buffer.m_252986_(matrix, x3, y3, z3).m_85950_(r, g, b, a).m_7421_(0.5f + uOffset, 0.0f + vOffset).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0f, 1.0f, 0.0f).m_5752_();
    }

    private static void drawTexturedCube(VertexConsumer buffer, PoseStack poseStack, float size,
                                         float r, float g, float b, float a,
                                         int light, float uOffset, float vOffset) {
        // Draws the face as given, then redraws it under five rotations (180 and ±90 about one
        // axis, ±90 about another) to form the other faces. Each rotation is wrapped in push/pop
        // so the rotations do not stack.
        drawTexturedFace(buffer, poseStack, size, r, g, b, a, light, uOffset, vOffset);
        poseStack.m_85836_(); poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
        drawTexturedFace(buffer, poseStack, size, r, g, b, a, light, uOffset, vOffset); poseStack.m_85849_();
        poseStack.m_85836_(); poseStack.m_252781_(Axis.f_252436_.m_252977_(90f));
        drawTexturedFace(buffer, poseStack, size, r, g, b, a, light, uOffset, vOffset); poseStack.m_85849_();
        poseStack.m_85836_(); poseStack.m_252781_(Axis.f_252436_.m_252977_(-90f));
        drawTexturedFace(buffer, poseStack, size, r, g, b, a, light, uOffset, vOffset); poseStack.m_85849_();
        poseStack.m_85836_(); poseStack.m_252781_(Axis.f_252529_.m_252977_(-90f));
        drawTexturedFace(buffer, poseStack, size, r, g, b, a, light, uOffset, vOffset); poseStack.m_85849_();
        poseStack.m_85836_(); poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
        drawTexturedFace(buffer, poseStack, size, r, g, b, a, light, uOffset, vOffset); poseStack.m_85849_();
    }

    private static void drawTexturedFace(VertexConsumer buffer, PoseStack poseStack, float size,
                                         float r, float g, float b, float a,
                                         int light, float uOffset, float vOffset) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // The face is a square at z = size spanning −size to size, with its normal along +z in
        // local space; the pose matrix turns it into place.
        buffer.m_252986_(matrix, -size, -size, size).m_85950_(r, g, b, a).m_7421_(0.0f + uOffset, 1.0f + vOffset).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0f, 0.0f, 1.0f).m_5752_();
        buffer.m_252986_(matrix, size, -size, size).m_85950_(r, g, b, a).m_7421_(1.0f + uOffset, 1.0f + vOffset).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0f, 0.0f, 1.0f).m_5752_();
        buffer.m_252986_(matrix, size, size, size).m_85950_(r, g, b, a).m_7421_(1.0f + uOffset, 0.0f + vOffset).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0f, 0.0f, 1.0f).m_5752_();
        buffer.m_252986_(matrix, -size, size, size).m_85950_(r, g, b, a).m_7421_(0.0f + uOffset, 0.0f + vOffset).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0.0f, 0.0f, 1.0f).m_5752_();
    }
}
