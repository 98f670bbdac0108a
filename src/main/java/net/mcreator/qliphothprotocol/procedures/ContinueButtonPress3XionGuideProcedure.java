/*
 * Loads the last guide page shown here into persistent data: three text lines about weapon
 * abilities, counters reset to the start and dialogue_state set to 5.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class ContinueButtonPress3XionGuideProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.getPersistentData().m_128359_("target_text_1", "Weapons each have their own sets of abilities.");
        entity.getPersistentData().m_128359_("target_text_2", "Most are bound to Right-Click and Shift + Right-Click.");
        entity.getPersistentData().m_128359_("target_text_3", "Cooldowns are shared between most abilities, so use them wisely.");
        entity.getPersistentData().m_128347_("text_progress", 0);
        entity.getPersistentData().m_128347_("current_line", 1);
        // 5 is the highest state any of the three guide buttons writes.
        entity.getPersistentData().m_128347_("dialogue_state", 5);
    }
}
