/*
 * Resolves SunshowerWeaponItem's sibling, ThumbMusketItem, to fixed GeckoLib asset paths under
 * "qliphoth_protocol". All three getters share the "thumbmusket" stem and disregard the
 * animatable, so no per-stack variation happens here.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.ThumbMusketItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ThumbMusketItemModel extends GeoModel<ThumbMusketItem> {
	@Override
	public ResourceLocation getAnimationResource(ThumbMusketItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/thumbmusket.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ThumbMusketItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/thumbmusket.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ThumbMusketItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/thumbmusket.png");
	}
}
