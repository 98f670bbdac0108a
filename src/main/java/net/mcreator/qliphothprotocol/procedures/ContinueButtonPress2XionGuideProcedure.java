/*
 * Loads the page that follows state 3 into persistent data: three new text lines, progress reset
 * to 0, line reset to 1 and dialogue_state set to 4.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ContinueButtonPress2XionGuideProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().m_128359_("target_text_1", "If you head to the Mindscape right now, you'll find...");
        entity.getPersistentData().m_128359_("target_text_2", "Cassian. He should give you something to start. ");
        entity.getPersistentData().m_128359_("target_text_3", "Just- Nevermind.");
        entity.getPersistentData().m_128347_("text_progress", 0);
        entity.getPersistentData().m_128347_("current_line", 1);
        // State 4 sits between the pages written by the first button (3) and the third button (5).
        entity.getPersistentData().m_128347_("dialogue_state", 4);
    }
}
