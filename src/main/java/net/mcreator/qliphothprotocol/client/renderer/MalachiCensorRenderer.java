/*
 * Renders MalachiCensorEntity with the ModelMalachi_Censor model, baked from that class's layer
 * key, a 0.5 shadow radius and a fixed texture.
 */
package net.mcreator.qliphothprotocol.client.renderer;

import net.mcreator.qliphothprotocol.client.model.ModelMalachi_Censor;
import net.mcreator.qliphothprotocol.entity.MalachiCensorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MalachiCensorRenderer extends MobRenderer<MalachiCensorEntity, ModelMalachi_Censor<MalachiCensorEntity>> {
	public MalachiCensorRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelMalachi_Censor<>(context.m_174023_(ModelMalachi_Censor.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(MalachiCensorEntity entity) {
		// A new location is built on every call, and it is the same for each entity.
		return new ResourceLocation("qliphoth_protocol:textures/entities/malachi_censor.png");
	}
}
