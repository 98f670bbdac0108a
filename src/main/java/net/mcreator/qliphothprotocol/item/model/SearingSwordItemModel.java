/*
 * A GeckoLib GeoModel for SearingSwordItem with constant qliphoth_protocol resource paths and an
 * unused animatable argument.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.SearingSwordItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SearingSwordItemModel extends GeoModel<SearingSwordItem> {
	@Override
	public ResourceLocation getAnimationResource(SearingSwordItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/searingsword.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SearingSwordItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/searingsword.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SearingSwordItem animatable) {
		// The texture name has an underscore, while the animation and geo files use the joined
		// name searingsword.
		return new ResourceLocation("qliphoth_protocol", "textures/item/searing_sword.png");
	}
}
