/*
 * Handles the dodge key. If the player's capability shows a dodge_cooldown of exactly 0 and a
 * current_sp of at least 10, it sets a new cooldown, may grant a ghost-trail effect, and launches
 * a player in the direction from DodgeMovementCheckerProcedure or in the direction they face. When
 * the capability is absent, a fresh PlayerVariables supplies the values for the checks.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DodgeKeybindOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double active_dash_power = 0;
		if (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).dodge_cooldown) == 0
				&& ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp) >= 10) {
			// Shorter cooldown while an EGO is active; the id is unset until an EGO has ended once
			if (!(entity.getPersistentData().m_128461_("active_ego_id")).equals("none") && !(entity.getPersistentData().m_128461_("active_ego_id")).isEmpty()) {
				{
					double _setval = 30;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dodge_cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = 60;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dodge_cooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// A temperance level of 4 or more grants GHOST_TRAIL for 15 with amplifier 0.
			if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level >= 4) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance((MobEffect) QliphothProtocolModMobEffects.GHOST_TRAIL.get(), 15, 0));
			}
			entity.f_19802_ = 20;
			// The direction vectors in both branches have unit length, so the horizontal speed
			// always equals dodge_power. For example, a direction of (0.6, 0.8) at power 1.5 gives
			// (0.9, 1.2).
			active_dash_power = (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).dodge_power;
			double dashPower = active_dash_power;
			double verticalHop = 0.2;
			// The cooldown and the effect apply to any entity, but only a Player is given the
			// dash.
			if (entity instanceof Player _player) {
				double lastMove = _player.getPersistentData().m_128459_("last_move_time");
				// last_move_time is written by DodgeMovementCheckerProcedure from this same
				// counter. A move at most 6 steps old counts as moving.
				boolean isMoving = (_player.f_19797_ - lastMove) <= 6;
				double vx = 0.0;
				double vz = 0.0;
				// Dash in the recent movement direction, otherwise in the facing direction
				if (isMoving) {
					vx = _player.getPersistentData().m_128459_("dodge_dir_x") * dashPower;
					vz = _player.getPersistentData().m_128459_("dodge_dir_z") * dashPower;
				} else {
					float yaw = _player.m_146908_();
					// Example: a yaw of 90 gives vx = -dashPower and vz ≈ 0.
					vx = -Math.sin(yaw * (Math.PI / 180)) * dashPower;
					vz = Math.cos(yaw * (Math.PI / 180)) * dashPower;
				}
				_player.m_20256_(new Vec3(vx, verticalHop, vz));
				_player.f_19864_ = true;
			}
		}
	}
}
