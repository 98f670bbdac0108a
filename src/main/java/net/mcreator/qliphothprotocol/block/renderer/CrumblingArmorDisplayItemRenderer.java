/*
 * Renders the crumbling armor display item through GeckoLib, with the display model supplying
 * geometry, animation and texture.
 */
package net.mcreator.qliphothprotocol.block.renderer;

import net.mcreator.qliphothprotocol.block.display.CrumblingArmorDisplayItem;
import net.mcreator.qliphothprotocol.block.model.CrumblingArmorDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CrumblingArmorDisplayItemRenderer extends GeoItemRenderer<CrumblingArmorDisplayItem> {
    public CrumblingArmorDisplayItemRenderer() {
        super(new CrumblingArmorDisplayModel());
    }

    @Override
    public RenderType getRenderType(CrumblingArmorDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is not used; the render type is built from the location the model
        // returns for this animatable.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
