package net.mcreator.qliphothprotocol.client.renderer;

import net.mcreator.qliphothprotocol.entity.CassianIntroEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders CassianIntroEntity with a stock HumanoidModel baked from ModelLayers.f_171162_, a 0.5
 * shadow radius and its own texture.
 */
public class CassianIntroRenderer extends HumanoidMobRenderer<CassianIntroEntity, HumanoidModel<CassianIntroEntity>> {
	public CassianIntroRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(CassianIntroEntity entity) {
		// A new ResourceLocation is built on every call; the texture never depends on the entity.
		return new ResourceLocation("qliphoth_protocol:textures/entities/cassian_intro.png");
	}
}
