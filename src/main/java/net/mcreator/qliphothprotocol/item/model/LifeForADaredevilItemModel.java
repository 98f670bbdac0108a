/*
 * A GeckoLib GeoModel that maps every LifeForADaredevilItem to fixed qliphoth_protocol resources,
 * ignoring the animatable argument.
 */
package net.mcreator.qliphothprotocol.item.model;

import net.mcreator.qliphothprotocol.item.LifeForADaredevilItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LifeForADaredevilItemModel extends GeoModel<LifeForADaredevilItem> {
	@Override
	public ResourceLocation getAnimationResource(LifeForADaredevilItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "animations/lifeforadaredevil.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LifeForADaredevilItem animatable) {
		return new ResourceLocation("qliphoth_protocol", "geo/lifeforadaredevil.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LifeForADaredevilItem animatable) {
		// The texture file name is underscored, while the animation and geo files above use the
		// run-together name lifeforadaredevil.
		return new ResourceLocation("qliphoth_protocol", "textures/item/life_for_a_daredevil.png");
	}

}
