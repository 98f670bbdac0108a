/*
 * A GeckoLib GeoModel that maps every EasternThumbRifleItem to fixed animation, geometry and
 * texture files in the qliphoth_protocol namespace. The animatable argument is never read, so all
 * instances share one set of assets.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.EasternThumbRifleItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EasternThumbRifleItemModel extends GeoModel<EasternThumbRifleItem> {
	@Override
	public ResourceLocation getAnimationResource(EasternThumbRifleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/eastern_thumb_rifle.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EasternThumbRifleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/eastern_thumb_rifle.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EasternThumbRifleItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/eastern_thumb_rifle.png");
	}
}
