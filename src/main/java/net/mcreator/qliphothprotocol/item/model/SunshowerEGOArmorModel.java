/*
 * Gives GeckoLib fixed asset locations for SunshowerEGOArmorItem, whatever the instance. The
 * animation and geometry files use the "sunshower_ego" stem and the texture uses
 * "sunshower_stitched_ego", so renaming an asset means editing the matching string here.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.SunshowerEGOArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SunshowerEGOArmorModel extends GeoModel<SunshowerEGOArmorItem> {
	@Override
	public ResourceLocation getAnimationResource(SunshowerEGOArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/sunshower_ego.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SunshowerEGOArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/sunshower_ego.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SunshowerEGOArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/sunshower_stitched_ego.png");
	}
}
