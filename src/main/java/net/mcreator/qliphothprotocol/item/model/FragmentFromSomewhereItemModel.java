/*
 * A GeckoLib GeoModel that resolves FragmentFromSomewhereItem to constant animation, geo and
 * texture paths under qliphoth_protocol. None of the three methods reads the animatable passed in,
 * so every instance renders with identical assets.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.FragmentFromSomewhereItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FragmentFromSomewhereItemModel extends GeoModel<FragmentFromSomewhereItem> {
	@Override
	public ResourceLocation getAnimationResource(FragmentFromSomewhereItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/fragment_from_somewhere.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FragmentFromSomewhereItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/fragment_from_somewhere.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FragmentFromSomewhereItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/fragment_from_somewhere.png");
	}
}
