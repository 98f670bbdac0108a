/*
 * Looks up the dialogue's first node; if none exists it sends the local player a chat message
 * naming the id, otherwise it starts a session and opens the dialogue screen.
 */
package net.mcreator.qliphothprotocol.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class DialogueClientProxy {
    public static void openDialogueScreen(String dialogueId, String name, String title, String faction) {
        DialogueManager.DialogueNode firstNode = DialogueLoader.getFirstNode(dialogueId);
        if (firstNode == null) {
            Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("[QP] Dialogue not found: " + dialogueId));
            return;
        }

        // The session is started before the screen is shown.
        DialogueManager.startSession(dialogueId, name, title, faction, firstNode);
        Minecraft.m_91087_().m_91152_(new DialogueScreen());
    }
}
