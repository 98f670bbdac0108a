/*
 * Writes curio attribute modifiers for the back slot (+14 max health, +0.07 movement and attack
 * speed, +7 luck, +7 armor toughness) into an item stack's tag on its first inventory tick, then
 * sets twilightwing_loaded so later ticks skip the work.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.minecraft.nbt.TagParser;
import net.minecraft.world.item.ItemStack;

public class ThroughtheDarkTwilightItemInInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		if (!(itemstack.m_41784_().m_128471_("twilightwing_loaded"))) {
			try {
				itemstack.m_41784_().m_128391_(TagParser.m_129359_("{CurioAttributeModifiers:[{Slot:\"back\", AttributeName:\"generic.max_health\", Name:\"twilight_hp\", Amount:14.0, Operation:0}, {Slot:\"back\", AttributeName:\"generic.movement_speed\", Name:\"twilight_move\", Amount:0.07, Operation:0}, {Slot:\"back\", AttributeName:\"generic.attack_speed\", Name:\"twilight_atk\", Amount:0.07, Operation:0}, {Slot:\"back\", AttributeName:\"generic.luck\", Name:\"twilight_luck\", Amount:7.0, Operation:0}, {Slot:\"back\", AttributeName:\"generic.armor_toughness\", Name:\"twilight_tough\", Amount:7.0, Operation:0}]}"));
			} catch (Exception _ex) {
			}
			// This flag is set after the try, so a parse failure swallowed by the empty catch
			// still marks the stack, and the parse is never retried.
			itemstack.m_41784_().m_128379_("twilightwing_loaded", true);
		}
	}
}
