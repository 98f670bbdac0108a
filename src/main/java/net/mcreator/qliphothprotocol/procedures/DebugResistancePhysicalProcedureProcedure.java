/*
 * Sends a debug chat readout of a player's slash, pierce and blunt resistance values, read from
 * the player-variables capability, only from the server side.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DebugResistancePhysicalProcedureProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Each value queries the capability again. If the capability is absent, a fresh
        // PlayerVariables supplies that class's default values instead of failing. The false
        // argument sends the message to chat rather than the action bar.
        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
            _player.m_5661_(Component.m_237113_("Debug: Resistances | Slash: " + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_slash_resist + " | Pierce: "
                    + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_pierce_resist + " | Blunt: "
                    + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_blunt_resist), false);
    }
}
