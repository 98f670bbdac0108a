/*
 * An AbstractArrow set up like FlameBulletProjEntity: 5 goes to m_36781_, m_7941_ returns
 * ItemStack.f_41583_, and m_146870_ is called once f_36703_ is set after a tick. It also hands
 * every entity hit to a procedure.
 */
package net.mcreator.qliphothprotocol.entity;

import net.mcreator.qliphothprotocol.procedures.FrostBulletProjProjectileHitsLivingEntityProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class FrostBulletProjEntity extends AbstractArrow {
	public FrostBulletProjEntity(EntityType<? extends FrostBulletProjEntity> type, Level world) {
		super(type, world);
		this.m_36781_(5);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		// Runs after the inherited hit handling and receives the projectile's level plus the
		// entity taken from m_82443_.
		FrostBulletProjProjectileHitsLivingEntityProcedure.execute(this.m_9236_(), entityHitResult.m_82443_());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}
}
