/*
 * Sends a DialoguePacket for the dialogue_test script, with fixed speaker and title strings, to
 * the entity when it is a player.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.network.DialoguePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DialogueTestDummyMenuProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof Player) {
            DialoguePacket.send((ServerPlayer) entity, "dialogue_test", "Placeholder", "Cafe Owner", "Placeholdert");
        }
    }
}
