package net.mcreator.qliphothprotocol.client.renderer;

import net.mcreator.qliphothprotocol.client.model.ModelDecoy;
import net.mcreator.qliphothprotocol.entity.DummyThreeEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders DummyThreeEntity with the ModelDecoy model, a 0.5 shadow radius and a fixed texture.
 */
public class DummyThreeRenderer extends MobRenderer<DummyThreeEntity, ModelDecoy<DummyThreeEntity>> {
	public DummyThreeRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelDecoy<>(context.m_174023_(ModelDecoy.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(DummyThreeEntity entity) {
		// Builds a new location on each call; the result is the same for every entity.
		return new ResourceLocation("qliphoth_protocol:textures/entities/dummy_three.png");
	}
}
