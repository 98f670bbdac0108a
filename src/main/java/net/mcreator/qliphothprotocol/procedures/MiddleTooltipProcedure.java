/*
 * Adds extra tooltip lines to the Middle Chains item on the client. Weapon details show while
 * Shift is held and lore while Alt is held, with a hint line for whichever key is up.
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
public class MiddleTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltiptoadd) {
		execute(null, itemstack, tooltiptoadd);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltiptoadd) {
		if (tooltiptoadd == null)
			return;
		// Tooltips for every item pass through here, so any item other than Middle Chains is left
		// unchanged.
		if (itemstack.m_41720_() == QliphothProtocolModItems.MIDDLE_CHAINS.get()) {
			if (Screen.m_96638_()) {
				// Lines are inserted at fixed positions from index 2, which needs the tooltip to
				// hold at least two lines already, since List.add throws for an index past the
				// size. With Shift and Alt both held, details land at 2 and 3 and the lore at 4.
				tooltiptoadd.add(2, Component.m_237113_("Upon Right-Click: Quickly strike twice, then charge up a slower, more powerful, hit."));
				tooltiptoadd
						.add(3,
								Component
										.m_237113_("Upon Shift Right-Click: Knock both you and your target up before dashing forwards with a final blow."));
				if (Screen.m_96639_()) {
					tooltiptoadd.add(4, Component.m_237113_("\"Many things are written in The Book of Vengeance. From "
							+ "instructions for avenging a Brother's death to instructions for " + "avenging getting our foot stepped on in the streets. "
							+ "This time, I will refer to Title 3, Section 1\u2026\""));
				} else {
					tooltiptoadd.add(4, Component.m_237113_("Press [Alt] to view lore."));
				}
			} else {
				// Without Shift the details shrink to one hint line, so the lore or its hint moves
				// up to index 3.
				tooltiptoadd.add(2, Component.m_237113_("Press [Shift] to view weapon details."));
				if (Screen.m_96639_()) {
					tooltiptoadd.add(3, Component.m_237113_("\"Many things are written in The Book of Vengeance. From "
							+ "instructions for avenging a Brother's death to instructions for " + "avenging getting our foot stepped on in the streets. "
							+ "This time, I will refer to Title 3, Section 1\u2026\""));
				} else {
					tooltiptoadd.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
			}
		}
	}
}
