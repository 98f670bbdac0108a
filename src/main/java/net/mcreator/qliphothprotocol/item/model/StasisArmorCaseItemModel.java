/*
 * A GeckoLib GeoModel for StasisArmorCaseItem that ignores its animatable argument. It reuses the
 * stasis_waw_case animation and geometry files and the stasis_case texture, which are exactly the
 * files StasisWAWCaseItemModel returns, so both items render identically.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.StasisArmorCaseItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StasisArmorCaseItemModel extends GeoModel<StasisArmorCaseItem> {

	@Override
	public ResourceLocation getAnimationResource(StasisArmorCaseItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/stasis_waw_case.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(StasisArmorCaseItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/stasis_waw_case.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(StasisArmorCaseItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/stasis_case.png");
	}
	
}
