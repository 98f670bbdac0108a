/*
 * A PathfinderMob with the same constructor calls and attribute values as DummyEntity (m_21530_
 * and m_21557_(true); then 0, 100, 0, 0). It attaches no spawn or tick procedures, so it has only
 * inherited behaviour.
 */
package net.mcreator.qliphothprotocol.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class MindscapeDummyEntity extends PathfinderMob {
	public MindscapeDummyEntity(EntityType<MindscapeDummyEntity> type, Level world) {
		super(type, world);
		m_21530_();
		m_21557_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		return builder;
	}
}
