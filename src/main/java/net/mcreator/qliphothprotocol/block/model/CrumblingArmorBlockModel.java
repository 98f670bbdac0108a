/*
 * Points GeckoLib at the animation, geometry and texture for the crumbling armor block entity;
 * each getter ignores its argument and returns a fixed location in the qliphoth_protocol
 * namespace, so every instance shares one model.
 */
package net.mcreator.qliphothprotocol.block.model;

import net.mcreator.qliphothprotocol.block.entity.CrumblingArmorTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrumblingArmorBlockModel extends GeoModel<CrumblingArmorTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(CrumblingArmorTileEntity animatable) {
        // Same animation file the display item model uses, so the block and the item animate from
        // one definition.
        return new ResourceLocation("qliphoth_protocol", "animations/crumbling_armor_converted.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CrumblingArmorTileEntity animatable) {
        return new ResourceLocation("qliphoth_protocol", "geo/crumbling_armor_converted.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrumblingArmorTileEntity animatable) {
        return new ResourceLocation("qliphoth_protocol", "textures/block/crumbling_armor.png");
    }
}
