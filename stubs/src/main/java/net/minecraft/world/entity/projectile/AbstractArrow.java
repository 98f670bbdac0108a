// Stand-in for Minecraft's AbstractArrow: flies by its motion under gravity, hits the first entity (not its owner)
// or solid block in its path, and damages what it hits by its speed times its base damage.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
	/** inGround */
	protected boolean f_36703_;
	private double baseDamage = 2.0;
	private Entity owner;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	/** setBaseDamage */
	public void m_36781_(double damage) {
		baseDamage = damage;
	}

	/** getBaseDamage */
	public double m_36789_() {
		return baseDamage;
	}

	/** setOwner */
	public void m_5602_(Entity owner) {
		this.owner = owner;
	}

	/** getOwner */
	public Entity m_19749_() {
		return owner;
	}

	/** shoot: flies toward (x, y, z) at the speed given */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		// Ignores inaccuracy here, so there is no random spread as in Minecraft's arrows.
		m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
	}

	/** getPickupItem */
	protected abstract ItemStack m_7941_();

	/** onHitEntity */
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		int damage = (int) Math.ceil(Math.max(m_20184_().m_82553_() * baseDamage, 0));
		DamageSource source = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("arrow"))),
				this, owner == null ? this : owner);
		target.m_6469_(source, damage);
		// Discarded even when the hurt call fails, whereas Minecraft's arrow bounces back instead.
		m_146870_();
	}

	/** onHitBlock */
	protected void m_8060_(BlockHitResult result) {
		f_36703_ = true;
		m_20256_(Vec3.f_82478_);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_ || m_213877_())
			return;
		Vec3 from = m_20182_();
		Vec3 to = from.m_82549_(m_20184_());
		Entity hit = null;
		double nearest = Double.MAX_VALUE;
		for (Entity e : m_9236_().allEntities()) {
			if (e == this || e == owner || e.m_213877_() || e instanceof AbstractArrow)
				continue;
			Optional<Vec3> at = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
			if (at.isPresent() && at.get().m_82557_(from) < nearest) {
				nearest = at.get().m_82557_(from);
				hit = e;
			}
		}
		if (hit != null) {
			m_5790_(new EntityHitResult(hit, hit.m_20182_()));
			return;
		}
		BlockPos block = BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_);
		// Any block but air stops it in this stub, water and plants included, whereas the game
		// tests the block's collision shape.
		if (m_9236_().m_8055_(block).m_60734_() != Blocks.f_50016_) {
			m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
			m_8060_(new BlockHitResult(to, Direction.UP, block, false));
			return;
		}
		m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
		m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, -0.05, 0));
	}
}
