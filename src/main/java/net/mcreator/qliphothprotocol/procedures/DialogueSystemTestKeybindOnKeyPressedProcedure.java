/*
 * Client-side test hook that opens the malachi_test dialogue. It starts a DialogueManager session
 * seeded with that script's first node, shows a DialogueScreen, and raises a toggledialogue flag
 * that a task queued for 20 ticks lowers again.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.client.DialogueLoader;
import net.mcreator.qliphothprotocol.client.DialogueManager;
import net.mcreator.qliphothprotocol.client.DialogueScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DialogueSystemTestKeybindOnKeyPressedProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // Runs only on a client-side level, because it opens a screen directly through the
        // Minecraft instance.
        if (entity instanceof Player && world.m_5776_()) {
            entity.getPersistentData().m_128379_("toggledialogue", true);
            DialogueManager.startSession("malachi_test", "Malachi", "Chief Administrator", "L-Corp Remnant",
                    DialogueLoader.getFirstNode("malachi_test"));
            // Opened after startSession, so the session already exists when the screen is built.
            Minecraft.m_91087_().m_91152_(new DialogueScreen());
            QliphothProtocolMod.queueServerWork(20, () -> {
                entity.getPersistentData().m_128379_("toggledialogue", false);
            });
        }
    }
}
