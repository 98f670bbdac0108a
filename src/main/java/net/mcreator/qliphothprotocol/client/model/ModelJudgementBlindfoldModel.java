/*
 * Defines a blindfold-shaped head model. A Head root at the origin carries a Mask part raised by
 * 4, built from an 8×8×7.2 box inflated by 0.5, plus two flat 2×2 planes at z = 5. These planes
 * are turned ±0.3927 rad (about 22.5°) toward each other. The constructor finds the parts by the
 * same names that createBodyLayer gives them, so those names must stay identical.
 */
package net.mcreator.qliphothprotocol.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelJudgementBlindfoldModel<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("qliphoth_protocol", "model_judgement_blindfold_model"), "main");
	public final ModelPart Head;
	public final ModelPart Mask;
	public ModelJudgementBlindfoldModel(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Mask = this.Head.m_171324_("Mask");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition Mask = Head.m_171599_("Mask", CubeListBuilder.m_171558_().m_171514_(2, 18).m_171488_(-4.0F, -4.5F, -3.55F, 8.0F, 8.0F, 7.2F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		Mask.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(3, 4).m_171488_(-0.075F, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.25F, 0.5F, 5.0F, 0.0F, -0.3927F, 0.0F));

		Mask.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(3, 1).m_171488_(-0.125F, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.5F, 5.0F, 0.0F, 0.3927F, 0.0F));
		// The width and height arguments must match the texture file's pixel size, or the UVs will
		// stretch.
		return LayerDefinition.m_171565_(meshdefinition, 66, 99);
	}

	/**
	 * The body is empty, so the parts keep their baked poses and never follow head yaw or pitch.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only Head is rendered, and it draws its child Mask and the two planes with it.
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
