/*
 * A GeckoLib GeoModel for StasisALEPHCaseItem that returns constant qliphoth_protocol paths and
 * never reads the animatable.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.StasisALEPHCaseItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StasisALEPHCaseItemModel extends GeoModel<StasisALEPHCaseItem> {
	@Override
	public ResourceLocation getAnimationResource(StasisALEPHCaseItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/stasis_aleph_case.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(StasisALEPHCaseItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/stasis_aleph_case.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(StasisALEPHCaseItem animatable) {
		// The texture word order is stasis_case_aleph, while the animation and geo files use
		// stasis_aleph_case.
		return new ResourceLocation("qliphoth_protocol", "textures/item/stasis_case_aleph.png");
	}
}
