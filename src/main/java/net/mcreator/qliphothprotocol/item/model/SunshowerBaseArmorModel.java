/*
 * Supplies GeckoLib with the animation, geometry and texture locations for SunshowerBaseArmorItem,
 * all in the "qliphoth_protocol" namespace. Each getter ignores its animatable argument and builds
 * a new ResourceLocation on every call, so all instances share the same three asset files.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.SunshowerBaseArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SunshowerBaseArmorModel extends GeoModel<SunshowerBaseArmorItem> {
	@Override
	public ResourceLocation getAnimationResource(SunshowerBaseArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/sunshower_base.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SunshowerBaseArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/sunshower_base.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SunshowerBaseArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/sunshower_stitched_base.png");
	}
}
