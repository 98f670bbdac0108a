/*
 * A GeckoLib GeoModel for StasisWAWCaseItem that ignores the animatable and returns fixed
 * stasis_waw_case animation and geo paths plus the stasis_case texture. StasisArmorCaseItemModel
 * returns these same three locations.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.StasisWAWCaseItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StasisWAWCaseItemModel extends GeoModel<StasisWAWCaseItem> {
	@Override
	public ResourceLocation getAnimationResource(StasisWAWCaseItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/stasis_waw_case.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(StasisWAWCaseItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/stasis_waw_case.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(StasisWAWCaseItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/stasis_case.png");
	}
}
