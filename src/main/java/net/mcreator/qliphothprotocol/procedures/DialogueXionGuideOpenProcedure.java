/*
 * Opens a guide dialogue. On a ServerLevel it drops a PDA item at the given position; it then
 * clears the "xion_no" flag and loads stage 0, with the quoted agent asset id, "Greetings." and a
 * one-space third line for the typing tick to play.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;

public class DialogueXionGuideOpenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(QliphothProtocolModItems.PDA_ITEM.get()));
			entityToSpawn.m_32010_(10);
			entityToSpawn.m_149678_();
			_level.m_7967_(entityToSpawn);
		}
		// 重置 xion_no 标记
		entity.getPersistentData().m_128379_("xion_no", false);

		// 阶段 0: 打招呼
		entity.getPersistentData().m_128347_("dialogue_state", 0);
		entity.getPersistentData().m_128347_("current_line", 1);
		entity.getPersistentData().m_128347_("text_progress", 0);

		// Example: an agent_asset_id of A-12 gives the line 'A-12'. with the id in single quotes
		// and a closing period.
		entity.getPersistentData().m_128359_("target_text_1",
				"'" + (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).agent_asset_id + "'.");
		entity.getPersistentData().m_128359_("target_text_2", "Greetings.");
		// The third line is a single space with length 1, so typing it takes one call, where an
		// empty string would be skipped immediately.
		entity.getPersistentData().m_128359_("target_text_3", " ");
	}
}
