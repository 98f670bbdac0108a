/*
 * Once per item stack, merges head-slot curio attribute modifiers into the stack's tag: attack
 * speed and movement speed, each +0.03 with operation 0. It then flags the stack so later
 * inventory ticks skip the work.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.nbt.TagParser;
import net.minecraft.world.item.ItemStack;

public class JudgementBlindfoldItemInInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		// Adds the curio attribute modifiers once per stack
		if (!itemstack.m_41784_().m_128471_("judgementblindfold_loaded")) {
			// A parse exception is swallowed, and the loaded flag is set afterwards anyway, so the
			// merge is not attempted again on that stack.
			try {
				itemstack.m_41784_()
						.m_128391_(TagParser.m_129359_(
								"{CurioAttributeModifiers:[{Slot:\"head\", AttributeName:\"generic.attack_speed\", Name:\"judge_atk\", Amount:0.03, Operation:0}, {Slot:\"head\", AttributeName:\"generic.movement_speed\", Name:\"judge_move\", Amount:0.03, Operation:0}]}"));
			} catch (Exception exception) {
			}
			itemstack.m_41784_().m_128379_("judgementblindfold_loaded", true);
		}
	}
}
