/*
 * A GeckoLib GeoModel binding KCorpAmpuleItem to constant kcorp_ampule animation, geometry and
 * texture paths. The animatable is never read, and the C1 and C3 variants resolve to these same
 * three files.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.KCorpAmpuleItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KCorpAmpuleItemModel extends GeoModel<KCorpAmpuleItem> {
	@Override
	public ResourceLocation getAnimationResource(KCorpAmpuleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/kcorp_ampule.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KCorpAmpuleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/kcorp_ampule.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KCorpAmpuleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/kcorp_ampule.png");
	}
}
