/*
 * Draws the projectile UmbrellaProjEntity with the ModelSunshowerUmbrella cube model and a fixed
 * texture. Each frame it gets a vertex consumer for the model's render type with that texture,
 * passes the entity's age and angles to the model's animation override, which is empty, draws it
 * with a white tint and alpha 0.0625 inside a push and pop of the pose stack, and then calls the
 * base renderer.
 */
package net.mcreator.qliphothprotocol.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.qliphothprotocol.client.model.ModelSunshowerUmbrella;
import net.mcreator.qliphothprotocol.entity.UmbrellaProjEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class UmbrellaProjRenderer extends EntityRenderer<UmbrellaProjEntity> {
	/**
	 * Created once and returned for every entity; it also chooses the render type.
	 */
	private static final ResourceLocation texture = new ResourceLocation("qliphoth_protocol:textures/entities/umbrella_proj.png");
	private final ModelSunshowerUmbrella<UmbrellaProjEntity> model;

	public UmbrellaProjRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Needs the ModelSunshowerUmbrella layer registered under its LAYER_LOCATION before this
		// renderer is built.
		model = new ModelSunshowerUmbrella<>(context.m_174023_(ModelSunshowerUmbrella.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(UmbrellaProjEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.m_6299_(this.model.m_103119_(this.m_5478_(entityIn)));
		poseStack.m_85836_();
		// That model's animation override is empty, so this age, e.g. f_19797_ 3 plus 0.5 = 3.5,
		// and these angles do not change the cube.
		model.m_6973_(entityIn, 0, 0, entityIn.f_19797_ + partialTicks, entityIn.m_146908_(), entityIn.m_146909_());
		model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 0.0625f);
		// Pairs with m_85836_ so the shared pose stack is restored before super runs.
		poseStack.m_85849_();
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(UmbrellaProjEntity entity) {
		return texture;
	}
}
