/*
 * Renders XionGuideEntity with a stock HumanoidModel baked from ModelLayers.f_171162_, a 0.5
 * shadow radius and its own texture.
 */
package net.mcreator.qliphothprotocol.client.renderer;

import net.mcreator.qliphothprotocol.entity.XionGuideEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class XionGuideRenderer extends HumanoidMobRenderer<XionGuideEntity, HumanoidModel<XionGuideEntity>> {
	public XionGuideRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(XionGuideEntity entity) {
		// A new ResourceLocation is made on each call; the texture is the same for every entity.
		return new ResourceLocation("qliphoth_protocol:textures/entities/xion_guide.png");
	}
}
