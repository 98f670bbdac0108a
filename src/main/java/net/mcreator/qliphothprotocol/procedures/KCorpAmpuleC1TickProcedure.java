/*
 * Runs a timed sequence of effects on an entity, driven by a tick counter stored as the double
 * k_corp_ampule_timer in the item stack's NBT. Each call advances the counter by one only if it is
 * already above 0, then acts at exact values. At 20 it gives brief strong regeneration and
 * saturation plus a decay step, at 33 long regeneration, and at 61 it resets the counter and
 * consumes one item. The decay step starts, escalates or, at amplifier 1 or more, detonates
 * K_CORP_DECAY, killing the entity.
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

public class KCorpAmpuleC1TickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// 1. Incrémentation du timer si déjà lancé
		if (itemstack.getOrCreateTag().getDouble("k_corp_ampule_timer") > 0) {
			// The exact == checks below rely on the counter moving in whole steps from a whole
			// value. Because the increment happens first, a counter at 19 fires the 20 block on
			// this very call, and one at 1 reaches 20 on the 19th call.
			itemstack.getOrCreateTag().putDouble("k_corp_ampule_timer", itemstack.getOrCreateTag().getDouble("k_corp_ampule_timer") + 1);
		}

		// 2. 20 ticks : Régénération + Saturation, puis cascade du Decay
		if (itemstack.getOrCreateTag().getDouble("k_corp_ampule_timer") == 20) {
			// Effet de Régénération (amplificateur 19, 13 ticks)
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 13, 19, false, false));

			// Effet de Saturation
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.SATURATION, 13, 0, false, false));

			// --- LOGIQUE DE CASCADE "DECAY" ---

			if (entity instanceof LivingEntity _ent
					&& _ent.hasEffect((QliphothProtocolModMobEffects.K_CORP_DECAY.get()))) {
				// This is the amplifier of the active decay effect, whose presence the enclosing
				// check has just confirmed.
				int decayLevel = (entity instanceof LivingEntity
						&& ((LivingEntity) entity).hasEffect((QliphothProtocolModMobEffects.K_CORP_DECAY.get())))
								? ((LivingEntity) entity)
										.getEffect((QliphothProtocolModMobEffects.K_CORP_DECAY.get())).getAmplifier()
								: 0;

				// Trace of two doses: the first, with no decay, gets amplifier 1 from the else
				// branch below, and a second dose within that minute finds amplifier 1 and
				// detonates. Amplifier 0 is raised to 2 instead.
				if (decayLevel == 0) {
					// Stade 1 -> 2 : passage à l'amplificateur 2
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(QliphothProtocolModMobEffects.K_CORP_DECAY.get(), 1200,
								2, false, false)); // 1 minute
				} else if (decayLevel >= 1) {
					// Stade 2 -> Mort : Détonation
					itemstack.shrink(1);

					// 1. Son de slime qui éclate

					if (!world.isClientSide() && world instanceof Level _level) {
						// Slime-break sound at volume 3 and a very low pitch of 0.1.
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("block.slime_block.break")), SoundSource.PLAYERS, 3,
									0.1f);
						} else {
							_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("block.slime_block.break")), SoundSource
											.valueOf("PLAYERS"), 3, 0.1f, false);
						}
					}
					// 2. Explosion de particules de slime (dans le monde)

					if (world instanceof ServerLevel _level) {
						// 150 slime particles spread 1.5 blocks on each axis. Next the entity
						// takes 9999 damage of the qliphoth_protocol:decay damage type, where
						// registryOrThrow and getHolderOrThrow throw if that type is not
						// registered.
						_level.sendParticles(ParticleTypes.ITEM_SLIME, x, y, z, 150, 1.5, 1.5, 1.5, 1);
					}

					// 3. On tue l'entité avec le type de dégâts "decay"
					entity.hurt(new DamageSource(
							world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE)
									.getHolderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
											new ResourceLocation("qliphoth_protocol", "decay")))),
							9999f);
				}
			}

			else if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				// With no decay present, decay starts at amplifier 1 for 1200 ticks, one minute at
				// 20 ticks per second.
				_entity.addEffect(new MobEffectInstance((QliphothProtocolModMobEffects.K_CORP_DECAY.get()), 1200, 1,
						false, false));
			}
		}

		// 3. 33 ticks : Régénération (900 ticks)
		if (itemstack.getOrCreateTag().getDouble("k_corp_ampule_timer") == 33) {
			// Amplifier 3 is Regeneration IV, and 900 ticks is 45 seconds.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 3, false, false));
		}

		// 4. 61 ticks : Fin, remise à zéro du timer et consommation de l'objet
		if (itemstack.getOrCreateTag().getDouble("k_corp_ampule_timer") == 61) {
			// Setting the counter to 0 stops it advancing until something sets it above 0 again,
			// and the shrink then consumes one item.
			itemstack.getOrCreateTag().putDouble("k_corp_ampule_timer", 0);
			itemstack.shrink(1);
		}
	}
}
