/*
 * A GeckoLib GeoModel mapping StandardStigmaBladeItem to fixed standard_stigma_blade animation,
 * geometry and texture files under qliphoth_protocol. All three methods ignore the animatable
 * passed in, so every instance shares one set of assets.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.StandardStigmaBladeItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StandardStigmaBladeItemModel extends GeoModel<StandardStigmaBladeItem> {
	@Override
	public ResourceLocation getAnimationResource(StandardStigmaBladeItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/standard_stigma_blade.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(StandardStigmaBladeItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/standard_stigma_blade.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(StandardStigmaBladeItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/standard_stigma_blade.png");
	}

}
