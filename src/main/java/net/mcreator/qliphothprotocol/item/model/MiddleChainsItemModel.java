/*
 * A GeckoLib GeoModel returning constant animation, geo and texture locations for MiddleChainsItem
 * in the qliphoth_protocol namespace. The animatable is not consulted, so all instances look the
 * same.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.MiddleChainsItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MiddleChainsItemModel extends GeoModel<MiddleChainsItem> {
	@Override
	public ResourceLocation getAnimationResource(MiddleChainsItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/middle_chains.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MiddleChainsItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/middle_chains.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MiddleChainsItem animatable) {
		// This texture carries a _texture suffix, unlike the base name used by the animation and
		// geo files.
		return new ResourceLocation("qliphoth_protocol", "textures/item/middle_chains_texture.png");
	}
}
