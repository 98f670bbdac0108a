/*
 * Adds client-side tooltip lines to the three dummy spawn eggs. Every egg gets a ZAYIN line.
 * Screen.m_96638_ then chooses between a resistance list and a Shift hint, and in the hint case
 * Screen.m_96639_ chooses between the lore text and an Alt hint. Only the resistance numbers
 * differ between the eggs, and these hardcoded numbers must match the resist_ values set by the
 * matching OnInitialEntitySpawn procedure.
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
public class DummyTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	/**
	 * All lines are inserted at fixed indexes from 1 upward, so the tooltip must already hold at
	 * least one line, or inserting at index 1 throws. Existing lines from index 1 onward move
	 * down. With the resistance view, they end up at index 6 and beyond.
	 */
	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		// Each egg is tested in its own if, and the insert pattern is the same in all three
		// blocks.
		if (itemstack.m_41720_() == QliphothProtocolModItems.DUMMY_SPAWN_EGG.get()) {
			tooltip.add(1, Component.m_237113_("§a§lZAYIN"));
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("§cRED: §r2.0"));
				tooltip.add(3, Component.m_237113_("§fWHITE:§r§c §r0.5"));
				tooltip.add(4, Component.m_237113_("§5BLACK:§r§c §r1.5"));
				tooltip.add(5, Component.m_237113_("§bPALE:§r§c §r1.0"));
			} else {
				// Without the resistance view, exactly two lines are added: the Shift hint at
				// index 2 and either the lore or the Alt hint at index 3.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view resistances."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"Three identical vessels were recovered, each perfectly blind to the world around them. They do not fight, they do not flee, and they do not weep. They simply absorb the world's cruelty until the world exhausts itself.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
			}
		}
		if (itemstack.m_41720_() == QliphothProtocolModItems.DUMMY_TWO_SPAWN_EGG.get()) {
			tooltip.add(1, Component.m_237113_("§a§lZAYIN"));
			if (Screen.m_96638_()) {
				// The figures here match DummyTwoOnInitialEntitySpawnProcedure: red 0.5, white 2,
				// black 0.5 and pale 1.5.
				tooltip.add(2, Component.m_237113_("§cRED: §r0.5"));
				tooltip.add(3, Component.m_237113_("§fWHITE:§r§c §r2.0"));
				tooltip.add(4, Component.m_237113_("§5BLACK:§r§c §r0.5"));
				tooltip.add(5, Component.m_237113_("§bPALE:§r§c §r1.5"));
			} else {
				tooltip.add(2, Component.m_237113_("Press [Shift] to view resistances."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"Three identical vessels were recovered, each perfectly blind to the world around them. They do not fight, they do not flee, and they do not weep. They simply absorb the world's cruelty until the world exhausts itself.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
			}
		}
		if (itemstack.m_41720_() == QliphothProtocolModItems.DUMMY_THREE_SPAWN_EGG.get()) {
			tooltip.add(1, Component.m_237113_("§a§lZAYIN"));
			if (Screen.m_96638_()) {
				// The figures here match DummyThreeOnInitialEntitySpawnProcedure.
				tooltip.add(2, Component.m_237113_("§cRED: §r1.5"));
				tooltip.add(3, Component.m_237113_("§fWHITE:§r§c §r1.5"));
				tooltip.add(4, Component.m_237113_("§5BLACK:§r§c §r0.5"));
				tooltip.add(5, Component.m_237113_("§bPALE:§r§c §r0.5"));
			} else {
				tooltip.add(2, Component.m_237113_("Press [Shift] to view resistances."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"Three identical vessels were recovered, each perfectly blind to the world around them. They do not fight, they do not flee, and they do not weep. They simply absorb the world's cruelty until the world exhausts itself.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
			}
		}
	}
}
