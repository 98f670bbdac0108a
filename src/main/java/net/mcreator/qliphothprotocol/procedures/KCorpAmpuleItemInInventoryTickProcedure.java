/*
 * Runs the same timed sequence on k_corp_ampule_timer as the C3 tick procedure, called once per
 * tick with holder and stack. A right-click writes 1 into the timer, each call adds 1, and values
 * 20, 33 and 61 trigger the steps. The differences are in the f_19605_ effects: amplifier 14
 * instead of 4 for the 13-tick burst, and 600 instead of 400 ticks at 33.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class KCorpAmpuleItemInInventoryTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The timer moves only after a right-click has set it to 1; a stack at 0 skips every step
		// below.
		if (itemstack.m_41784_().m_128459_("k_corp_ampule_timer") > 0) {
			itemstack.m_41784_().m_128347_("k_corp_ampule_timer", (itemstack.m_41784_().m_128459_("k_corp_ampule_timer") + 1));
		}
		// At 20, nineteen calls after arming, the burst is applied first, then the K_CORP_DECAY
		// stage is checked.
		if (itemstack.m_41784_().m_128459_("k_corp_ampule_timer") == 20) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 13, 14, false, false));
			// Stages climb by one per use while the 1200-tick effect is still active: absent to 0,
			// 0 to 1, 1 to 2. A use at stage 2 goes to the lethal branch.
			if (entity instanceof LivingEntity _livEnt9 && _livEnt9.m_21023_(QliphothProtocolModMobEffects.K_CORP_DECAY.get())) {
				if (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(QliphothProtocolModMobEffects.K_CORP_DECAY.get())) ? _livEnt.m_21124_(QliphothProtocolModMobEffects.K_CORP_DECAY.get()).m_19564_() : 0) == 0) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.K_CORP_DECAY.get(), 1200, 1, false, false));
				} else if (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(QliphothProtocolModMobEffects.K_CORP_DECAY.get())) ? _livEnt.m_21124_(QliphothProtocolModMobEffects.K_CORP_DECAY.get()).m_19564_() : 0) == 1) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.K_CORP_DECAY.get(), 1200, 2, false, false));
				} else if (((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(QliphothProtocolModMobEffects.K_CORP_DECAY.get())) ? _livEnt.m_21124_(QliphothProtocolModMobEffects.K_CORP_DECAY.get()).m_19564_() : 0) == 2) {
					// Lethal branch order: m_41774_(1) on the stack, slime-break sound, particles,
					// then 9999 damage.
					itemstack.m_41774_(1);
					if (!world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.slime_block.break")), SoundSource.PLAYERS, 3, 0.1f);
						} else {
							_level.m_7785_(x, y, z, (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.slime_block.break")), SoundSource.PLAYERS, 3, 0.1f,
									false);
						}
					}
					// Particles need a ServerLevel; 150 are sent with offsets 1.5 and speed 1.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123753_, x, y, z, 150, 1.5, 1.5, 1.5, 1);
					// The damage type is looked up under qliphoth_protocol:decay in the world's
					// registry access.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("qliphoth_protocol:decay")))),
							9999);
				}
			} else {
				// No K_CORP_DECAY yet, so the chain starts at amplifier 0 for 1200 ticks.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.K_CORP_DECAY.get(), 1200, 0, false, false));
			}
		}
		// At 33 a 600-tick f_19605_ at amplifier 0 is applied.
		if (itemstack.m_41784_().m_128459_("k_corp_ampule_timer") == 33) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 0, false, false));
		}
		// Setting the timer back to 0 ends the sequence; only a new right-click can restart it.
		if (itemstack.m_41784_().m_128459_("k_corp_ampule_timer") == 61) {
			itemstack.m_41784_().m_128347_("k_corp_ampule_timer", 0);
			itemstack.m_41774_(1);
		}
	}
}
