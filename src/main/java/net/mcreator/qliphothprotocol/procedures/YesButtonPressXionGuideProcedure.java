/*
 * Stores the keybind explanation in three target_text persistent-data strings on the entity. It
 * then resets text_progress to 0 and current_line to 1 and sets dialogue_state to 2, ready for
 * code that reads these keys to show the dialogue.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class YesButtonPressXionGuideProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			String _setval = "There are four main keybinds you should be aware of.";
			entity.getPersistentData().m_128359_("target_text_1", _setval);
		}
		{
			String _setval = "V [Hold]: Mindscape teleport. B: Dodge";
			entity.getPersistentData().m_128359_("target_text_2", _setval);
		}
		{
			String _setval = "G: E.G.O. transformation. R: E.G.O. Ability.";
			entity.getPersistentData().m_128359_("target_text_3", _setval);
		}
		{
			double _setval = 0;
			entity.getPersistentData().m_128347_("text_progress", _setval);
		}
		{
			double _setval = 1;
			entity.getPersistentData().m_128347_("current_line", _setval);
		}
		{
			double _setval = 2;
			entity.getPersistentData().m_128347_("dialogue_state", _setval);
		}
	}
}
