/*
 * A GeckoLib GeoModel for KCorpAmpuleC3Item with fixed qliphoth_protocol resource paths and the
 * animatable argument unused. These are the same kcorp_ampule files used by the C1 and base ampule
 * models.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.KCorpAmpuleC3Item;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KCorpAmpuleC3ItemModel extends GeoModel<KCorpAmpuleC3Item> {
	@Override
	public ResourceLocation getAnimationResource(KCorpAmpuleC3Item animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/kcorp_ampule.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KCorpAmpuleC3Item animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/kcorp_ampule.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KCorpAmpuleC3Item animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/kcorp_ampule.png");
	}
}
