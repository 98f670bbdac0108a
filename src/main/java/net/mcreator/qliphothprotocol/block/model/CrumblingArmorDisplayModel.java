/*
 * Gives GeckoLib the same animation, geometry and texture locations as the block model, typed for
 * the display item, so the item form draws like the placed block.
 */
package net.mcreator.qliphothprotocol.block.model;

import net.mcreator.qliphothprotocol.block.display.CrumblingArmorDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrumblingArmorDisplayModel extends GeoModel<CrumblingArmorDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(CrumblingArmorDisplayItem animatable) {
        return new ResourceLocation("qliphoth_protocol", "animations/crumbling_armor_converted.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CrumblingArmorDisplayItem animatable) {
        return new ResourceLocation("qliphoth_protocol", "geo/crumbling_armor_converted.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrumblingArmorDisplayItem entity) {
        // Returns the block texture path even for the item, which keeps both forms identical.
        return new ResourceLocation("qliphoth_protocol", "textures/block/crumbling_armor.png");
    }
}
