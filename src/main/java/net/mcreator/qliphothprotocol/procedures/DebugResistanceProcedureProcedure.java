/*
 * Sends a debug chat readout of a player's red, white, black and pale resistance values, taken
 * from the player-variables capability, only when the player's level is not client-side.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DebugResistanceProcedureProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Each of the four values queries the capability again, and when it is absent a new
        // PlayerVariables supplies defaults. Values are printed as stored, in the fixed order red,
        // white, black, pale. The false argument sends the line to chat rather than the action
        // bar.
        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
            _player.m_5661_(Component.m_237113_("Debug: Resistances | Red: " + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_red_resist + " | White: "
                    + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_white_resist + " | Black: "
                    + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_black_resist + " | Pale: "
                    + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_pale_resist), false);
    }
}
