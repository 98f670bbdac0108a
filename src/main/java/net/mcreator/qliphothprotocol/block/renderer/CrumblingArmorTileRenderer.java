/*
 * Renders the crumbling armor block entity through GeckoLib, with the block model supplying
 * geometry, animation and texture.
 */
package net.mcreator.qliphothprotocol.block.renderer;

import net.mcreator.qliphothprotocol.block.entity.CrumblingArmorTileEntity;
import net.mcreator.qliphothprotocol.block.model.CrumblingArmorBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class CrumblingArmorTileRenderer extends GeoBlockRenderer<CrumblingArmorTileEntity> {
    public CrumblingArmorTileRenderer() {
        super(new CrumblingArmorBlockModel());
    }

    @Override
    public RenderType getRenderType(CrumblingArmorTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The passed texture is ignored; the render type is derived from the texture the block
        // model reports, the same fixed path for every block entity.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
