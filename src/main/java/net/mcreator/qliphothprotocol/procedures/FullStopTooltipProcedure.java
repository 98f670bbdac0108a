/*
 * Adds extra lines to the Full Stop sniper rifle's tooltip, choosing them by which modifier keys
 * are held while the tooltip is built. The client-side Forge tooltip event passes its stack and
 * its mutable line list to the private method. The public two-argument overload runs the same
 * logic with no event. All lines are inserted at fixed indices starting at 2, so they land after
 * the first two entries already in the list.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FullStopTooltipProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// With no line list there is nothing to insert into, so the method returns before it looks
		// at the stack.
		if (tooltip == null)
			return;
		// Only the Full Stop sniper rifle gets extra lines; any other stack leaves the tooltip
		// unchanged.
		if (itemstack.m_41720_() == QliphothProtocolModItems.FULL_STOP_SNIPER_RIFLE.get()) {
			// Shift shows weapon details, Alt shows lore
			if (Screen.m_96638_()) {
				// add(int, element) throws if the index exceeds the current size, so these inserts
				// need at least two lines already present.
				tooltip.add(2, Component.m_237113_("Upon Right-Click: Put the rifle into a hip postion and fire off three rounds."));
				tooltip.add(3, Component.m_237113_("Upon Shift Right-Click: Load an Atelier Logic High Velocity Pulverisation Round and fire. "));
				tooltip.add(4, Component.m_237113_("\u00A7oMake it count..."));
				// With both keys held, the lore quote takes index 5 instead of the Alt hint, so
				// this branch adds four lines either way.
				if (Screen.m_96639_()) {
					tooltip.add(5, Component.m_237113_("\"Locked and loaded. Bullet type\u2026 Atelier Logic High Velocity Pulverisation Round. Right, then. Ready to fire.\""));
				} else {
					tooltip.add(5, Component.m_237113_("Press [Alt] to view lore."));
				}
			} else {
				// Without Shift the branch adds two lines at indices 2 and 3: this hint, then
				// either the lore or the Alt hint.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view weapon details."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_("\"Locked and loaded. Bullet type\u2026 Atelier Logic High Velocity Pulverisation Round. Right, then. Ready to fire.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
			}
		}
	}
}
