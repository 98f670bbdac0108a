// Stand-in for Curios' ICurioRenderer: draws a worn curio on its wearer; the stand-in draws nothing.
package top.theillusivec4.curios.api.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioRenderer {
	<T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent,
			MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);

	static void translateIfSneaking(PoseStack poseStack, LivingEntity entity) {
		if (entity.m_6144_())
			poseStack.m_85837_(0, 0.2, 0);
	}

	/**
	 * Empty here; Curios tilts a crouching wearer's pose.
	 */
	static void rotateIfSneaking(PoseStack poseStack, LivingEntity entity) {
	}

	/**
	 * Empty here; Curios turns the parts with the head.
	 */
	static void followHeadRotations(LivingEntity entity, ModelPart... parts) {
	}
}
