package net.mcreator.qliphothprotocol.client.renderer;

import net.mcreator.qliphothprotocol.client.model.ModelDecoy;
import net.mcreator.qliphothprotocol.entity.DialogueDummyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders DialogueDummyEntity with the ModelDecoy model, a 0.5 shadow radius and a fixed texture.
 */
public class DialogueDummyRenderer extends MobRenderer<DialogueDummyEntity, ModelDecoy<DialogueDummyEntity>> {
	public DialogueDummyRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelDecoy<>(context.m_174023_(ModelDecoy.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(DialogueDummyEntity entity) {
		// Allocates a new location on every call; every entity gets the same texture.
		return new ResourceLocation("qliphoth_protocol:textures/entities/dialogue_dummy.png");
	}
}
