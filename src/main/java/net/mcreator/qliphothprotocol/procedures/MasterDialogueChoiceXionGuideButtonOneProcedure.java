/*
 * Sends the first dialogue button of the Xion guide to a handler chosen by the entity's stored
 * dialogue_state, which runs from 0 to 5.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.world.entity.Entity;

public class MasterDialogueChoiceXionGuideButtonOneProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// dialogue_state is read as a double from persistent data; a missing key reads as 0, so a
		// fresh entity starts at the greeting, and a value outside 0 to 5 does nothing.
		if (entity.getPersistentData().m_128459_("dialogue_state") == 0) {
			HelloButtonPressXionGuideProcedure.execute(entity);
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 1) {
			YesButtonPressXionGuideProcedure.execute(entity);
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 2) {
			ContinueButtonPress1XionGuideProcedure.execute(entity);
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 3) {
			ContinueButtonPress2XionGuideProcedure.execute(entity);
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 4) {
			ContinueButtonPress3XionGuideProcedure.execute(entity);
		} else if (entity.getPersistentData().m_128459_("dialogue_state") == 5) {
			GotItButtonPressXionGuideProcedure.execute(entity);
		}
	}
}
