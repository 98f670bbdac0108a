/*
 * Maps SunshowerEGOCorrosionArmorItem to its GeckoLib animation, geometry and texture files,
 * returning the same paths whatever the animatable passed in. The texture path adds a "stitched"
 * segment that the other two lack, so asset renames must keep all three strings in step.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.SunshowerEGOCorrosionArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SunshowerEGOCorrosionArmorModel extends GeoModel<SunshowerEGOCorrosionArmorItem> {
	@Override
	public ResourceLocation getAnimationResource(SunshowerEGOCorrosionArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/sunshower_ego_corrosion.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SunshowerEGOCorrosionArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/sunshower_ego_corrosion.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SunshowerEGOCorrosionArmorItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "textures/item/sunshower_stitched_ego_corrosion.png");
	}
}
