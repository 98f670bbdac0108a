/*
 * A GeckoLib GeoModel that resolves RegretItem to fixed regret animation, geo and texture files in
 * the qliphoth_protocol namespace. The animatable argument is ignored, so all instances render
 * alike.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.RegretItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RegretItemModel extends GeoModel<RegretItem> {
	@Override
	public ResourceLocation getAnimationResource(RegretItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/regret.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RegretItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/regret.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RegretItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/regret.png");
	}
}
