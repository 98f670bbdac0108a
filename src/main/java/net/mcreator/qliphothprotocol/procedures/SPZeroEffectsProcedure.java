/*
 * Each player tick, at the END phase, this code checks current_sp and sets the sp_regen_paused
 * flag that SPPassiveRegenProcedure reads. A positive current_sp clears the flag. At zero or
 * below, wearing a chest item tagged qliphoth_protocol:corrosive only sets the flag. Otherwise,
 * unless the PANICKED effect is already active, it sets the flag, applies a burst of effects,
 * queues two more effects for 10 ticks later and plays the sanity_break sound at the player's
 * position. Because PANICKED lasts 200 ticks and blocks that branch, the burst does not repeat on
 * every tick while it lasts.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class SPZeroEffectsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The player's coordinates at this tick are passed on and later used as the sound
			// position.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// There is no interval gate here, so while current_sp stays positive the flag is rewritten
		// and synced on every tick.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp > 0) {
			entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.sp_regen_paused = false;
				capability.syncPlayerVariables(entity);
			});
		}
		// The first check writes only the flag, not current_sp, so this second read sees the same
		// value.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp <= 0) {
			// With corrosive chest armor, regen is paused with no effects, which leaves
			// SPPassiveRegenProcedure's corrosive branch to act on the paused state.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:corrosive")))) {
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.sp_regen_paused = true;
					capability.syncPlayerVariables(entity);
				});
			} else if (!((entity instanceof LivingEntity _livEntity && _livEntity.m_21023_((MobEffect) QliphothProtocolModMobEffects.PANICKED_EFFECT.get())) || (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("qliphoth_protocol:corrosive"))))) {
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.sp_regen_paused = true;
					capability.syncPlayerVariables(entity);
				});
				// The queued task captures entity and, 10 ticks later, applies two 180-tick
				// effects: f_19597_ at amplifier 2 and f_216964_ at amplifier 0.
				QliphothProtocolMod.queueServerWork(10, () -> {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 180, 2, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 180, 0, false, false));
				});
				// MobEffectInstance takes effect, duration in ticks, amplifier, ambient and
				// visible; for example, 20 ticks is one second at the usual 20 ticks per second.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 255, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 10, 255, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 180, 250, false, false));
				// The 200-tick PANICKED effect is what keeps this branch from firing again on the
				// following ticks.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance((MobEffect) QliphothProtocolModMobEffects.PANICKED_EFFECT.get(), 200, 0, false, true));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 2, false, true));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0, false, true));
				// The sound qliphoth_protocol:sanity_break is looked up in the Forge sound
				// registry and played in SoundSource.PLAYERS at the block position of x, y and z,
				// at volume 4 and pitch 0.8.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:sanity_break")), SoundSource.PLAYERS, 4, 0.8f);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:sanity_break")), SoundSource.PLAYERS, 4, 0.8f, false);
					}
				}
			}
		}
	}
}
