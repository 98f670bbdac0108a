/*
 * A Curios renderer that draws a textured necklace model on the entity wearing the item. The model
 * is built once, when the renderer is constructed. On each render call the pose is pushed, shifted
 * and rotated for sneaking, the model is posed with the entity's animation values, drawn through a
 * textured buffer, and the pose is popped.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.qliphothprotocol.client.model.Modelpunishing_necklace;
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

public class PunishingNecklaceRenderer implements ICurioRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("qliphoth_protocol", "textures/entities/punishing_necklace.png");
    /**
     * One model instance is shared by every entity this renderer draws, and its pose is set again
     * before each draw.
     */
    private final Modelpunishing_necklace<LivingEntity> model;

    /**
     * The model parts are baked from the layer at LAYER_LOCATION, so that layer has to be
     * available from the client when this constructor runs.
     */
    public PunishingNecklaceRenderer() {
        this.model = new Modelpunishing_necklace<>(Minecraft.m_91087_().m_167973_()
                .m_171103_(Modelpunishing_necklace.LAYER_LOCATION));
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, 
            PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, 
            int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netBodyYaw, float BodyPitch) {
        
        // This one entity drives both the sneak adjustments and the model's animation.
        LivingEntity entity = slotContext.entity();
        
        // The push is paired with the pop at the end, so the sneak transforms never leak into
        // whatever is rendered after this curio.
        matrixStack.m_85836_();

        // 웅크리기 자세에 맞춰 목걸이도 이동/회전
        ICurioRenderer.translateIfSneaking(matrixStack, entity);
        ICurioRenderer.rotateIfSneaking(matrixStack, entity);

        // 모델의 setupAnim 호출
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netBodyYaw, BodyPitch);

        // The render type uses the necklace texture, and the flag read from the stack decides
        // whether the enchantment glint is layered on top.
        VertexConsumer vertexConsumer = ItemRenderer.m_115184_(renderTypeBuffer, 
                RenderType.m_110473_(TEXTURE), false, stack.m_41790_());

        // 모델 렌더링
        model.m_7695_(matrixStack, vertexConsumer, light, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

        // Restores the pose stack to where it was before the push, keeping push and pop balanced.
        matrixStack.m_85849_();
    }
}
