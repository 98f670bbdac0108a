/*
 * On the END phase of each player tick, records how far the player moved horizontally since the
 * last call. When the move is large enough, it also records the move's unit direction and the tick
 * counter. DodgeKeybindOnKeyPressedProcedure reads these values to aim a dash.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DodgeMovementCheckerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			// Track the normalized horizontal movement direction and when the player last moved
			double lastX = _player.getPersistentData().m_128459_("manual_xo");
			double lastZ = _player.getPersistentData().m_128459_("manual_zo");
			double currentX = _player.m_20185_();
			double currentZ = _player.m_20189_();
			double dx = currentX - lastX;
			double dz = currentZ - lastZ;
			double speed = Math.sqrt(dx * dx + dz * dz);
			// Below 0.001, the last direction and last_move_time are kept. For example, dx 0.3 and
			// dz 0.4 give a speed of 0.5 and a direction of (0.6, 0.8).
			if (speed > 0.001) {
				_player.getPersistentData().m_128347_("dodge_dir_x", (dx / speed));
				_player.getPersistentData().m_128347_("dodge_dir_z", (dz / speed));
				_player.getPersistentData().m_128347_("last_move_time", _player.f_19797_);
			}
			// The position is stored on every call, moved or not, so the next call measures only
			// one tick's movement.
			_player.getPersistentData().m_128347_("manual_xo", currentX);
			_player.getPersistentData().m_128347_("manual_zo", currentZ);
		}
	}
}
