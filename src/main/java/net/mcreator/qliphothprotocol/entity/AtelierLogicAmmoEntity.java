/*
 * An AbstractArrow projectile that passes 12 to m_36781_ when built, returns ItemStack.f_41583_
 * from its item hook, and on each tick calls m_146870_ once the inherited flag f_36703_ is true.
 */
package net.mcreator.qliphothprotocol.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AtelierLogicAmmoEntity extends AbstractArrow {
	public AtelierLogicAmmoEntity(EntityType<? extends AtelierLogicAmmoEntity> type, Level world) {
		super(type, world);
		this.m_36781_(12);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Checked after super so it sees the flag as set by this tick's update.
		if (this.f_36703_)
			this.m_146870_();
	}
}
