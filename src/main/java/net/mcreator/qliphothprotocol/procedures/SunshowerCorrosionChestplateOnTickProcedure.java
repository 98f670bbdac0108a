/*
 * Runs the SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE effects for whoever has it in the CHEST slot,
 * once per player tick at the END phase. Every 20 counts of m_6793_(), an aura drains SP from
 * nearby players who have more SP than the wearer and damages other nearby entities. After that,
 * the sunshower_timer value in persistent data drives SINKING decay, strong SINKING adds a short
 * f_19606_ effect, and current_sp moves by one every 10 counts. Lightning then strikes at random
 * near living entities. Each SP write goes through the PlayerVariables capability and is followed
 * by syncPlayerVariables.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SunshowerCorrosionChestplateOnTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The event argument is never read, so the public overload that passes null behaves the same
	 * as the tick subscriber.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Holds the SINKING m_19564_() value plus one, so a value of 0 counts as one stack. It
		// stays 0 when SINKING is absent.
		double sinking_stacks = 0;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE.get()) {
			// Once per second: drain SP from nearby players with more SP than the wearer, damage everything else nearby
			if (world.m_6106_().m_6793_() % 20 == 0) {
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Every entity in the box is collected, not only living ones, nearest first.
					// The wearer is in this list, and both branches below skip it.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof Player && entityiterator != entity) {
							// If the capability is missing, the SP reads fall back to a fresh
							// PlayerVariables, but the write only happens through ifPresent.
							// Example: a wearer at 10 SP and a neighbour at 12 leaves the
							// neighbour at 9, while a neighbour at exactly 10 is untouched.
							if ((entityiterator.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp > (entity
									.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp) {
								{
									double _setval = (entityiterator.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp
											- 3;
									entityiterator.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.current_sp = _setval;
										capability.syncPlayerVariables(entityiterator);
									});
								}
							}
						} else if (entityiterator != entity) {
							// Types tagged qliphoth_protocol:has_resistances take twice their
							// resist_white value instead of a flat 2, so resist_white 1.5 deals
							// 3.0.
							if (entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), (float) (2 * entityiterator.getPersistentData().m_128459_("resist_white")));
							} else {
								entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 2);
							}
						}
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_276452_, x, y, z, 60, 10, 2, 10, 0.5);
			}
			// Every 200 ticks the sinking effect costs SP and loses one level
			if ((entity.getPersistentData().m_128459_("sunshower_timer")) >= 200) {
				// Because the timer resets to 0 here, this step runs once every 201 worn calls:
				// 200 increments from 0, then the call that sees 200.
				entity.getPersistentData().m_128347_("sunshower_timer", 0);
				if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(QliphothProtocolModMobEffects.SINKING.get())) {
					sinking_stacks = ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(QliphothProtocolModMobEffects.SINKING.get())
							? _livingEntity.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
							: 0) + 1);
					{
						// The SP cost is the full stack count, so an m_19564_() of 3 costs 4 SP.
						double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp
								- sinking_stacks;
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.current_sp = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// An m_19564_() of 0 is a single stack, so the effect is removed instead of
					// being re-added with an amplifier of -1.
					if ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(QliphothProtocolModMobEffects.SINKING.get())
							? _livingEntity.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
							: 0) == 0) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_(QliphothProtocolModMobEffects.SINKING.get());
					} else if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						// the stronger effect is removed first, since adding a weaker one keeps the stronger
						_entity.m_21195_(QliphothProtocolModMobEffects.SINKING.get());
						// The new amplifier, sinking_stacks - 2, is one below the old one (3
						// becomes 2). When m_5776_() is true, neither the removal nor the re-add
						// happens, although the SP was already deducted.
						_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.SINKING.get(), 2000, (int) (sinking_stacks - 2), (false), (false)));
					}
				}
			} else {
				// The same sunshower_timer key is also advanced by
				// SunshowerEGOArmorChestplateTickEventProcedure.
				entity.getPersistentData().m_128347_("sunshower_timer", (entity.getPersistentData().m_128459_("sunshower_timer") + 1));
			}
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(QliphothProtocolModMobEffects.SINKING.get())) {
				// This is recomputed after the decay step, so it reflects the level that was just
				// set.
				sinking_stacks = ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(QliphothProtocolModMobEffects.SINKING.get())
						? _livingEntity.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
						: 0) + 1);
				// sinking_stacks is a double, so the int cast truncates sinking_stacks / 2 - 1: 2
				// or 3 stacks give 0, 4 or 5 give 1. The duration of 10 is renewed on every call.
				if (sinking_stacks >= 2) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, (int) (sinking_stacks / 2 - 1), (false), (false)));
				}
			}
			// On calls where m_6793_() is a multiple of 10, current_sp falls by 1 if m_20071_() is
			// true and rises by 1 otherwise.
			if (entity.m_20071_() && world.m_6106_().m_6793_() % 10 == 0) {
				{
					double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp - 1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (world.m_6106_().m_6793_() % 10 == 0) {
				{
					double _setval = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp + 1;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Random lightning strikes on living entities around the wearer
			{
				final Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// This scan runs on every call, has no exclusion for the wearer, and uses a 32
					// box. At 0.0025 per living entity per call, one entity is struck about once
					// every 400 calls on average.
					if ((entityiterator instanceof LivingEntity) && Math.random() < 0.0025) {
						if (world instanceof ServerLevel _level) {
							LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
							entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_())));
							_level.m_7967_(entityToSpawn);
						}
					}
				}
			}
		}
	}
}
