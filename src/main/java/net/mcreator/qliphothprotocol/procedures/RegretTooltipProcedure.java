/*
 * Adds extra lines to the tooltips of the Regret weapon and the Regret chestplate and leggings
 * when Forge fires its item tooltip event on the client. The handler passes the entity, stack and
 * tooltip list to the private execute, which inserts lines at fixed indexes. The text it picks
 * depends on whether Screen.m_96638_() or Screen.m_96639_() returns true. For the armor pieces it
 * also depends on whether the entity wears both the Regret chestplate and leggings.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static handler below on the Forge event bus, so the class is never instantiated.
 */
@Mod.EventBusSubscriber
public class RegretTooltipProcedure {
	/**
	 * Limited to the client, where the Screen class that execute calls exists.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getEntity(), event.getItemStack(), event.getToolTip());
	}

	/**
	 * For callers without an event object; it passes a null event, which execute never reads.
	 */
	public static void execute(Entity entity, ItemStack itemstack, List<Component> tooltip) {
		execute(null, entity, itemstack, tooltip);
	}

	/**
	 * Every insert uses List.add(index, element), so the list must already hold at least as many
	 * lines as the index, or it throws IndexOutOfBoundsException. Regret needs at least three
	 * lines and the armor at least two.
	 */
	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack, List<Component> tooltip) {
		// A missing entity adds nothing, even for a matching item, because the armor check needs
		// the entity's equipment.
		if (entity == null || tooltip == null)
			return;
		if (itemstack.m_41720_() == QliphothProtocolModItems.REGRET.get()) {
			// The ability text or its [Shift] prompt goes at index 3, and the lore text or its
			// [Alt] prompt goes at index 4, just after it. Example: lines A, B, C become A, B, C,
			// ability-or-prompt, lore-or-prompt.
			if (Screen.m_96638_()) {
				tooltip.add(3, Component.m_237113_("Upon right-click: Slam Regret into the ground, damaging and slowing those who are hit."));
			} else {
				tooltip.add(3, Component.m_237113_("Press [Shift] to expand ability description."));
			}
			// Tested separately from the first check, so both full texts can show at the same
			// time.
			if (Screen.m_96639_()) {
				tooltip.add(4,
						Component.m_237113_(
								"\"Bearing unlimited possibility to change humanity's future, confidential research began in the underground. The researchers laid down all sense of dignity, but they did not feel guilty as they had the greater good to pursue. Even the merciful Carmen condoned the project. Enemies crushed by this regret can never return to their normal life. Before swinging this weapon, expressing one’s condolences for the demise of the inmate who couldn't even have a funeral would be nice.\""));
			} else {
				tooltip.add(4, Component.m_237113_("Press [Alt] to expand lore description."));
			}
		}
		// True only when the chest slot holds the Regret chestplate and the legs slot holds the
		// Regret leggings. An entity that is not a LivingEntity is tested with ItemStack.f_41583_
		// for both slots. Example: wearing only the chestplate sends either piece to the else
		// branch.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == QliphothProtocolModItems.REGRET_ARMOR_CHESTPLATE.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == QliphothProtocolModItems.REGRET_ARMOR_LEGGINGS.get()) {
			if (itemstack.m_41720_() == QliphothProtocolModItems.REGRET_ARMOR_CHESTPLATE.get()) {
				// Index 2 puts the four colored resistance values before the lore inserted at 3.
				// The § codes set color and bold, and §r resets them.
				tooltip.add(2, Component.m_237113_("§c§lRED: §r§r0.7 §f§lWHITE: §r§r1.2 §5§lBLACK: §r§r0.8 §b§lPALE: §r§r2.0"));
				if (Screen.m_96638_()) {
					tooltip.add(3,
							Component.m_237113_(
									"\"Bearing unlimited possibility to change humanity's future, confidential research began in the underground. The dignity of a straitjacketed death row inmate wasn't something worth keeping intact, so no one felt guilty for him even as his brain rotted. Now the straitjacket is nothing but an accessory to the hatred and anger that remains. Employees who feel a constricting pain while wearing this suit must undergo a thorough psychological examination.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
				}
			}
			if (itemstack.m_41720_() == QliphothProtocolModItems.REGRET_ARMOR_LEGGINGS.get()) {
				tooltip.add(2, Component.m_237113_("§c§lRED: §r§r0.7 §f§lWHITE: §r§r1.2 §5§lBLACK: §r§r0.8 §b§lPALE: §r§r2.0"));
				if (Screen.m_96638_()) {
					tooltip.add(3,
							Component.m_237113_(
									"\"Bearing unlimited possibility to change humanity's future, confidential research began in the underground. The dignity of a straitjacketed death row inmate wasn't something worth keeping intact, so no one felt guilty for him even as his brain rotted. Now the straitjacket is nothing but an accessory to the hatred and anger that remains. Employees who feel a constricting pain while wearing this suit must undergo a thorough psychological examination.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
				}
			}
		} else {
			// Without the full set, the same pieces show a grey italic notice at index 2 in place
			// of the resistance values, followed by the same lore text or prompt at index 3.
			if (itemstack.m_41720_() == QliphothProtocolModItems.REGRET_ARMOR_CHESTPLATE.get()) {
				tooltip.add(2, Component.m_237113_("§7§oThis E.G.O. is lacking its full potential..."));
				if (Screen.m_96638_()) {
					tooltip.add(3,
							Component.m_237113_(
									"\"Bearing unlimited possibility to change humanity's future, confidential research began in the underground. The dignity of a straitjacketed death row inmate wasn't something worth keeping intact, so no one felt guilty for him even as his brain rotted. Now the straitjacket is nothing but an accessory to the hatred and anger that remains. Employees who feel a constricting pain while wearing this suit must undergo a thorough psychological examination.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
				}
			}
			if (itemstack.m_41720_() == QliphothProtocolModItems.REGRET_ARMOR_LEGGINGS.get()) {
				tooltip.add(2, Component.m_237113_("§7§oThis E.G.O. is lacking its full potential..."));
				if (Screen.m_96638_()) {
					tooltip.add(3,
							Component.m_237113_(
									"\"Bearing unlimited possibility to change humanity's future, confidential research began in the underground. The dignity of a straitjacketed death row inmate wasn't something worth keeping intact, so no one felt guilty for him even as his brain rotted. Now the straitjacket is nothing but an accessory to the hatred and anger that remains. Employees who feel a constricting pain while wearing this suit must undergo a thorough psychological examination.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
				}
			}
		}
	}
}
