// Stand-in for Minecraft's LightningBolt: on its second tick it strikes the living entities within three blocks (5
// damage, set alight), then is gone.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	private int life = 2;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (--life > 0)
			return;
		if (!m_9236_().m_5776_()) {
			DamageSource source = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("lightning_bolt"))));
			for (LivingEntity hit : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(3), e -> true)) {
				hit.m_20254_(8);
				hit.m_6469_(source, 5);
			}
		}
		m_146870_();
	}
}
