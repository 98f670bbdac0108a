// Stand-in for Minecraft's PlayerModel: the humanoid parts and their outer layers; nothing is drawn.
package net.minecraft.client.model;

import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	/** head, hat, body, rightArm, leftArm, rightLeg, leftLeg */
	public final ModelPart f_102808_ = part(), f_102809_ = part(), f_102810_ = part(), f_102811_ = part(), f_102812_ = part(), f_102813_ = part(), f_102814_ = part();
	/** leftSleeve, rightSleeve, leftPants, rightPants, jacket */
	public final ModelPart f_103374_ = part(), f_103375_ = part(), f_103376_ = part(), f_103377_ = part(), f_103378_ = part();

	public PlayerModel(ModelPart root) {
		super(root);
	}

	private static ModelPart part() {
		return new ModelPart(Map.of());
	}
}
