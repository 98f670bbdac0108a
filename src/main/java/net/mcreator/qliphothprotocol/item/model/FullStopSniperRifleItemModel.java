/*
 * A GeckoLib GeoModel that gives FullStopSniperRifleItem fixed animation, geometry and texture
 * locations in the qliphoth_protocol namespace. The animatable parameter is ignored by all three
 * methods, so every instance shares these files.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.FullStopSniperRifleItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FullStopSniperRifleItemModel extends GeoModel<FullStopSniperRifleItem> {
	@Override
	public ResourceLocation getAnimationResource(FullStopSniperRifleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/full_stop_sniper_rifle.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FullStopSniperRifleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/full_stop_sniper_rifle.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FullStopSniperRifleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/full_stop_sniper_rifle.png");
	}
}
