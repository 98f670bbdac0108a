/*
 * Loads the next page of the guide dialogue into the entity's persistent data. It writes three
 * text lines, resets the progress counters and moves dialogue_state to 3.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ContinueButtonPress1XionGuideProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().m_128359_("target_text_1", "The Mindscape is where you can upgrade your stats with PE-Boxes");
        entity.getPersistentData().m_128359_("target_text_2", "E.G.O. Transformation requires both the armor, and the corresponding advancement.");
        entity.getPersistentData().m_128359_("target_text_3", "Dodging can be improved with Temperence. Yes, you get I-Frames.");
        // The sibling guide buttons write the same keys with states 4 and 5, and each one also
        // resets progress to 0 and the line to 1.
        entity.getPersistentData().m_128347_("text_progress", 0);
        entity.getPersistentData().m_128347_("current_line", 1);
        entity.getPersistentData().m_128347_("dialogue_state", 3);
    }
}
