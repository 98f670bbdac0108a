package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Counts the charge that MindscapeKeybindOnKeyPressedProcedure starts while V is held. At 60 ticks
 * (3 seconds) the charge is spent, as a release spends it, and the player crosses: from any other
 * dimension into the Mindscape beside the hub's terminal and Cassian, or from the Mindscape back to
 * the overworld at their respawn point (the world spawn when they have none in the overworld).
 */
@Mod.EventBusSubscriber
public class MindscapeChargeTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event.player);
		}
	}

	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer _player) || !entity.getPersistentData().m_128471_("is_charging_mindscape"))
			return;
		entity.getPersistentData().m_128347_("mindscape_charge_timer", entity.getPersistentData().m_128459_("mindscape_charge_timer") + 1);
		if (entity.getPersistentData().m_128459_("mindscape_charge_timer") >= 60) {
			MindscapeKeybindOnKeyReleasedProcedure.execute(entity);
			ResourceKey<Level> mindscape = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("qliphoth_protocol:mindscape"));
			if (_player.m_9236_().m_46472_() != mindscape) {
				ServerLevel _level = _player.f_8924_.m_129880_(mindscape);
				if (_level != null)
					_player.m_8999_(_level, 6.5, 160, 14.5, _player.m_146908_(), _player.m_146909_());
			} else {
				ServerLevel _level = _player.f_8924_.m_129783_();
				BlockPos _pos = _player.m_8961_() != null && _player.m_8963_() == _level.m_46472_() ? _player.m_8961_() : _level.m_220360_();
				_player.m_8999_(_level, _pos.m_123341_() + 0.5, _pos.m_123342_(), _pos.m_123343_() + 0.5, _player.m_146908_(), _player.m_146909_());
			}
		}
	}
}
