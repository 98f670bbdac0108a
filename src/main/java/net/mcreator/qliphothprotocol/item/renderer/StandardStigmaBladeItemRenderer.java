/*
 * Draws StandardStigmaBladeItem through GeckoLib with StandardStigmaBladeItemModel and picks its
 * texture per stack. getRenderType is built from getTextureLocation rather than from its texture
 * argument, so the "flame_active" check decides both the texture and the render type. m_108829_
 * records the display context before delegating, and actuallyRender caches the buffer, render type
 * and animatable on the instance, so these fields always hold values from the latest draw.
 */
package net.mcreator.qliphothprotocol.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.qliphothprotocol.item.StandardStigmaBladeItem;
import net.mcreator.qliphothprotocol.item.model.StandardStigmaBladeItemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class StandardStigmaBladeItemRenderer extends GeoItemRenderer<StandardStigmaBladeItem>
{
    private static final float SCALE_RECIPROCAL = 1 / 16f;

    public StandardStigmaBladeItemRenderer() {
        super(new StandardStigmaBladeItemModel());
    }

    @Override
    public RenderType getRenderType(StandardStigmaBladeItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick)
    {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

    protected boolean renderArms = false;

    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    public ItemDisplayContext transformType;
    protected StandardStigmaBladeItem animatable;
    private final Set<String> hiddenBones = new HashSet<>();
    private final Set<String> suppressedBones = new HashSet<>();

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        this.transformType = transformType;
        // animatable is only assigned in actuallyRender, which runs inside the super call below,
        // so on the first call it is null and the forward is skipped; later calls pass the context
        // to the item seen in the previous draw.
        if (animatable != null) {
            this.animatable.getTransformType(transformType);
        }

        super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
    }
    @Override
    public void actuallyRender(PoseStack matrixStackIn, StandardStigmaBladeItem animatable, BakedGeoModel model, RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isRenderer, float partialTicks, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha)
    {
        this.currentBuffer = renderTypeBuffer;
        this.renderType = type;
        this.animatable = animatable;
        super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isRenderer, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        // Whatever sets renderArms to true, the flag lasts for one draw only and is cleared once
        // super.actuallyRender returns.
        if (renderArms) renderArms = false;
    }

    @Override
    public ResourceLocation getTextureLocation(StandardStigmaBladeItem instance) {
        // With no current stack the plain texture is used; otherwise a true result from
        // m_41784_().m_128471_ for "flame_active" selects the fire variant.
        if (this.getCurrentItemStack() != null && this.getCurrentItemStack().m_41784_().m_128471_("flame_active")) {
            return new ResourceLocation("qliphoth_protocol", "textures/item/standard_stigma_blade_fire.png");
        }
        return new ResourceLocation("qliphoth_protocol", "textures/item/standard_stigma_blade.png");
    }
}
