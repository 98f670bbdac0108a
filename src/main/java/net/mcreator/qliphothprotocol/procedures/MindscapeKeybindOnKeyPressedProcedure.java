/*
 * Starts charging the Mindscape when its key is pressed. This happens only if the entity is at
 * full health, has full SP, has no EGO active and is not mindscape_locked. Each failed check shows
 * its own action-bar line and resets mindscape_charge_timer to 0. The release procedure clears the
 * charging flag again.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MindscapeKeybindOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Compares current health with max health exactly; an entity that is not living yields -1
		// on both sides and so passes.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) == (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)) {
			// When the capability is absent, each read falls back to a new PlayerVariables with
			// default values.
			if (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp) == ((entity
					.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).max_sp)
					&& !((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active)) {
				if (!((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).mindscape_locked)) {
					entity.getPersistentData().m_128379_("is_charging_mindscape", true);
				} else {
					// Only the server sends the message; passing true puts it on the action bar
					// instead of in chat.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A7oI... can't-!"), true);
					entity.getPersistentData().m_128347_("mindscape_charge_timer", 0);
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7oCan't... focus-!"), true);
				entity.getPersistentData().m_128347_("mindscape_charge_timer", 0);
			}
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7oI need to deal with these wounds first-!"), true);
			entity.getPersistentData().m_128347_("mindscape_charge_timer", 0);
		}
	}
}
