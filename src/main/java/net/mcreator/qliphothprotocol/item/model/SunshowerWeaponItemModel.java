/*
 * Points GeckoLib at the umbrella animation, geometry and texture files for SunshowerWeaponItem.
 * Every getter ignores the animatable, so every instance of the weapon draws with the same assets
 * from the "qliphoth_protocol" namespace.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.SunshowerWeaponItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SunshowerWeaponItemModel extends GeoModel<SunshowerWeaponItem> {
	@Override
	public ResourceLocation getAnimationResource(SunshowerWeaponItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/sunshower_umbrella.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SunshowerWeaponItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/sunshower_umbrella.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SunshowerWeaponItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/sunshower_umbrella.png");
	}
}
