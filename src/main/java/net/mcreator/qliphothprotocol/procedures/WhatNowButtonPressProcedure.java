/*
 * Replaces the three dialogue lines in the entity's persistent data, drops four ENKEPHALIN_BOX
 * item entities at (x, y, z), and then sets the dialogue counters. This gives dialogue_state 3,
 * between the 2 written by WhereAmIButtonPressProcedure and the 4 written by
 * UnderstoodButtonPressProcedure.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WhatNowButtonPressProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With a null entity the call ends before any text is written or any item is spawned.
		if (entity == null)
			return;
		entity.getPersistentData().m_128359_("target_text_1", "Take these. PE-Boxes.");
		entity.getPersistentData().m_128359_("target_text_2", "The condensed potential of things much worse than");
		entity.getPersistentData().m_128359_("target_text_3", "you. Consider it a corporate advance. Don't waste it.");
		// Each of the four identical blocks creates one item entity holding a single box and adds
		// it to the level through m_7967_. The drops happen only on a ServerLevel; on any other
		// LevelAccessor nothing spawns, but the text and state below are still written.
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()));
			entityToSpawn.m_32010_(1);
			entityToSpawn.m_149678_();
			_level.m_7967_(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()));
			entityToSpawn.m_32010_(1);
			entityToSpawn.m_149678_();
			_level.m_7967_(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()));
			entityToSpawn.m_32010_(1);
			entityToSpawn.m_149678_();
			_level.m_7967_(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(QliphothProtocolModItems.ENKEPHALIN_BOX.get()));
			entityToSpawn.m_32010_(1);
			entityToSpawn.m_149678_();
			_level.m_7967_(entityToSpawn);
		}
		// text_progress and current_line get the same 0 and 1 that the other two button procedures
		// write, so every dialogue step starts from the same values.
		entity.getPersistentData().m_128347_("text_progress", 0);
		entity.getPersistentData().m_128347_("current_line", 1);
		entity.getPersistentData().m_128347_("dialogue_state", 3);
	}
}
