/*
 * A GeckoLib GeoModel for PhilipEGOArmorItem whose three methods return constant philipegopage
 * animation, geometry and texture paths under qliphoth_protocol. None of them reads its argument,
 * so every instance shares these assets.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.PhilipEGOArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PhilipEGOArmorModel extends GeoModel<PhilipEGOArmorItem> {
	@Override
	public ResourceLocation getAnimationResource(PhilipEGOArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/philipegopage.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PhilipEGOArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/philipegopage.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(PhilipEGOArmorItem item) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/philipegopage.png");
	}
}
