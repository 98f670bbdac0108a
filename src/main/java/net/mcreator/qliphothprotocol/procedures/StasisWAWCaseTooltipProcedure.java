/*
 * Adds lore to the tooltips of the three stasis case items on the client. With Shift held, a
 * project title, its expansion and a description are inserted at positions 2 to 4; otherwise a
 * single hint at position 2 asks the player to press Shift. The tooltip event handler and the
 * public overload both reach the private execute.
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
public class StasisWAWCaseTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		// The WAW and ALEPH cases share this block, while the armor case below repeats the same
		// text under its own check; an item matches only one of them, so at most one block adds
		// lines.
		if (((itemstack).m_41720_() == QliphothProtocolModItems.STASIS_WAW_CASE.get())
				|| ((itemstack).m_41720_() == QliphothProtocolModItems.STASIS_ALEPH_CASE.get())) {
			if (Screen.m_96638_()) {
				// Inserting at 2, then 3, then 4 keeps these lines in order below the first two
				// existing entries. List.add at index 2 needs the tooltip to already hold at least
				// two lines.
				tooltip.add(2, Component.m_237113_("§lProject: §r§lC§r§l.§r§lO§r§l.§r§lF§r§l.§r§lF§r§l.§r§lI§r§l.§r§lN§r§l.§r§lS§r§l.§r"));
				tooltip.add(3, Component.m_237113_("(Combat Operations Field Failsafe and Inventory Node System)"));
				tooltip.add(4, Component.m_237113_(
						"A three-way project between U-Corp, T-Corp, and L-Corp to facilitate the transportation and storage of volatile E.G.O. equipment."));
			} else {
				// Without Shift, only this hint is inserted, at the same position the title would
				// take.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view lore."));
			}
		}
		if ((itemstack).m_41720_() == QliphothProtocolModItems.STASIS_ARMOR_CASE.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("§lProject: §r§lC§r§l.§r§lO§r§l.§r§lF§r§l.§r§lF§r§l.§r§lI§r§l.§r§lN§r§l.§r§lS§r§l.§r"));
				tooltip.add(3, Component.m_237113_("(Combat Operations Field Failsafe and Inventory Node System)"));
				tooltip.add(4, Component.m_237113_(
						"A three-way project between U-Corp, T-Corp, and L-Corp to facilitate the transportation and storage of volatile E.G.O. equipment."));
			} else {
				tooltip.add(2, Component.m_237113_("Press [Shift] to view lore."));
			}
		}
	}
}
