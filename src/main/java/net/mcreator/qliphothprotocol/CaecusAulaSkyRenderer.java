/*
 * Replaces the sky of one dimension with a textured box around the camera. When the client mod bus
 * fires the registration event, registerSky adds a DimensionSpecialEffects under the id
 * caecus_aula_sky. Its renderSky draws one 500-unit square six times, rotating it onto each face
 * and binding the matching TEXTURES entry. It then restores the global render state it changed.
 * The array order must match the rotation branches in the loop.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Subscribed on the mod bus and only on the client dist, where the effects registration event
 * fires and the render classes exist.
 */
@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CaecusAulaSkyRenderer {

    /**
     * Indexed by the face number i in renderSky: 0 bottom with no rotation, 1 north, 2 south, 3
     * top, 4 east, 5 west. Reordering entries without changing the branches puts images on the
     * wrong faces, and the loop expects exactly six.
     */
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[] {
            new ResourceLocation("qliphoth_protocol", "textures/environment/caecusaula_bottom.png"),
            new ResourceLocation("qliphoth_protocol", "textures/environment/caecusaula_north.png"),
            new ResourceLocation("qliphoth_protocol", "textures/environment/caecusaula_south.png"),
            new ResourceLocation("qliphoth_protocol", "textures/environment/caecusaula_top.png"),
            new ResourceLocation("qliphoth_protocol", "textures/environment/caecusaula_east.png"),
            new ResourceLocation("qliphoth_protocol", "textures/environment/caecusaula_west.png")
    };

	@SubscribeEvent
	public static void registerSky(RegisterDimensionSpecialEffectsEvent event) {
	// Float.NaN goes in as the cloud height and SkyType.NONE as the sky type, and renderSky below
	// does all sky drawing itself.
	event.register(new ResourceLocation("qliphoth_protocol", "caecus_aula_sky"), new DimensionSpecialEffects(Float.NaN, true, DimensionSpecialEffects.SkyType.NONE, false, false) {

            @Override
            public Vec3 m_5927_(Vec3 color, float sunHeight) {
                // sunHeight is ignored, so the color passed in comes back unchanged whatever its
                // value.
                return color;
            }

            @Override
            public boolean m_5781_(int x, int y) {
                return false;
            }

            @Override
            public boolean renderSky(ClientLevel level, int ticks, float partialTick, PoseStack poseStack, Camera camera, Matrix4f projectionMatrix, boolean isFoggy, Runnable setupFog) {
                
                // Depth test and depth writes are off so the box never hides world geometry drawn
                // afterwards. Cull is off because the rotations can leave a face turned away from
                // the camera.
                RenderSystem.disableDepthTest();
                RenderSystem.disableCull();
                RenderSystem.depthMask(false);
                // With the 0.5 shader alpha set below, blending draws each texture at half opacity
                // over whatever is already in the frame.
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();

                RenderSystem.setShader(GameRenderer::m_172817_);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.5F);

                Tesselator tesselator = Tesselator.m_85913_();
                BufferBuilder bufferbuilder = tesselator.m_85915_();

                // All six faces reuse the one square defined below at y = -250, the floor of the
                // box. Face 0 keeps it there and faces 1 to 5 rotate it onto the walls and
                // ceiling. For example, face 3 turns it 180 degrees, so the floor at y = -250
                // becomes the top at y = +250.
                for (int i = 0; i < 6; i++) {
                    poseStack.m_85836_();

                    // Поворачиваем грани для корректного расположения вокруг камеры
                    if (i == 1) { // North
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
                    } else if (i == 2) { // South
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
                        // Faces 2, 4 and 5 get a second rotation after the first, which changes
                        // which way the image is turned once the square is in place.
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                    } else if (i == 3) { // Top
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
                    } else if (i == 4) { // East
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F));
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
                    } else if (i == 5) { // West
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(-90.0F));
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
                    }

                    // The texture is bound per face, so each face is begun and finished as its own
                    // batch instead of all six sharing one.
                    RenderSystem.setShaderTexture(0, TEXTURES[i]);
                    // Taken after the rotations so the vertices below land in this face's
                    // position.
                    Matrix4f matrix4f = poseStack.m_85850_().m_252922_();

                    bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
                    
                    // Половина размера куба неба
                    float s = 250.0F; 

                    // Corners go round the square in order. (-250,-250,-250) pairs with 0,0 and
                    // the opposite corner (250,-250,250) with 1,1, so each face shows its whole
                    // texture once.
                    bufferbuilder.m_252986_(matrix4f, -s, -s, -s).m_7421_(0.0F, 0.0F).m_5752_();
                    bufferbuilder.m_252986_(matrix4f, -s, -s,  s).m_7421_(0.0F, 1.0F).m_5752_();
                    bufferbuilder.m_252986_(matrix4f,  s, -s,  s).m_7421_(1.0F, 1.0F).m_5752_();
                    bufferbuilder.m_252986_(matrix4f,  s, -s, -s).m_7421_(1.0F, 0.0F).m_5752_();

                    tesselator.m_85914_();
                    poseStack.m_85849_();
                }

                // Возвращаем стандартные системные настройки рендеринга Minecraft
                RenderSystem.depthMask(true);
                RenderSystem.enableCull();
                RenderSystem.enableDepthTest();
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.disableBlend();

                return true; // Говорим движку, что небо нарисовано
            }
        });
    }
}
