/*
 * Curios renderer that draws the judgement blindfold model with TEXTURE. Each call scopes its
 * transform between m_85836_ and m_85849_ and applies the Curios sneaking adjustments. It then
 * animates the model from the given limb and head parameters and copies the entity's head rotation
 * onto the model's Head part. Finally it draws the model fully white and opaque at the supplied
 * light.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.qliphothprotocol.client.model.ModelJudgementBlindfoldModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class JudgementBlindfoldRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("qliphoth_protocol", "textures/entities/judgement_blindfold.png");

    /**
     * Built once from the layer at ModelJudgementBlindfoldModel.LAYER_LOCATION and reused for
     * every wearer, so each call must set its animation state before drawing.
     */
    private final ModelJudgementBlindfoldModel<LivingEntity> model = new ModelJudgementBlindfoldModel<>(
            Minecraft.m_91087_().m_167973_().m_171103_(ModelJudgementBlindfoldModel.LAYER_LOCATION));

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack, 
            SlotContext slotContext, 
            PoseStack matrixStack, 
            RenderLayerParent<T, M> renderLayerParent, 
            MultiBufferSource renderTypeBuffer, 
            int light, 
            float limbSwing, 
            float limbSwingAmount, 
            float partialTicks, 
            float ageInTicks, 
            float netHeadYaw, 
            float headPitch) {

        LivingEntity entity = slotContext.entity();

        matrixStack.m_85836_();
        ICurioRenderer.translateIfSneaking(matrixStack, entity);
        ICurioRenderer.rotateIfSneaking(matrixStack, entity);

        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Runs after m_6973_, so the head rotation copied from the entity is what the Head part
        // keeps when it is drawn.
        ICurioRenderer.followHeadRotations(entity, this.model.Head);

        // The last argument comes from stack.m_41790_(), so the buffer chosen depends on the item
        // stack.
        VertexConsumer vertexConsumer = ItemRenderer.m_115184_(renderTypeBuffer, RenderType.m_110473_(TEXTURE), false, stack.m_41790_());
        this.model.m_7695_(matrixStack, vertexConsumer, light, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

        matrixStack.m_85849_();
    }
}
