/*
 * A PathfinderMob that attaches two procedures to inherited hooks.
 * DummyOnInitialEntitySpawnProcedure runs once, after the superclass m_6518_ has finished.
 * DummyOnEntityTickUpdateProcedure runs after every superclass m_6075_ call. createAttributes
 * supplies the builder that QliphothProtocolModEntities.registerAttributes builds and registers
 * for the DUMMY type.
 */
package net.mcreator.qliphothprotocol.entity;

import net.mcreator.qliphothprotocol.procedures.DummyOnEntityTickUpdateProcedure;
import net.mcreator.qliphothprotocol.procedures.DummyOnInitialEntitySpawnProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class DummyEntity extends PathfinderMob {
	public DummyEntity(EntityType<DummyEntity> type, Level world) {
		super(type, world);
		// The constructor runs for every instance, however it is created, so m_21530_ and
		// m_21557_(true) apply to each one before either hook can run.
		m_21530_();
		m_21557_(true);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Runs after super so the procedure sees the entity with inherited setup done; the
		// superclass result is handed back untouched.
		DummyOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		DummyOnEntityTickUpdateProcedure.execute(this);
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
