/*
 * Adds client tooltip lines for LIFE_FOR_A_DAREDEVIL and for the DAREDEVIL_ARMOR chestplate and
 * leggings, inserting them at fixed positions in the list. The Forge handler forwards the event to
 * the private execute, which the public overload also reaches with a null event. The weapon's
 * lines depend on the Screen.m_96638_ and m_96639_ checks, which the prompt texts pair with Shift
 * and Alt. The armor lines depend on whether the viewing entity wears both the chestplate and the
 * leggings.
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

@Mod.EventBusSubscriber
public class LifeForADaredevilTooltipProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getEntity(), event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point without an event; it adds the same lines as the event path.
	 */
	public static void execute(Entity entity, ItemStack itemstack, List<Component> tooltip) {
		execute(null, entity, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack, List<Component> tooltip) {
		// A null entity or list returns before any insertion.
		if (entity == null || tooltip == null)
			return;
		// Insertion uses List.add(index), so the list must already hold at least as many lines as
		// the index; a shorter list throws IndexOutOfBoundsException.
		if (itemstack.m_41720_() == QliphothProtocolModItems.LIFE_FOR_A_DAREDEVIL.get()) {
			// With m_96638_ true, two lines go in at 3 and 4, so the lore slot below is 5;
			// otherwise one prompt sits at 3 and the lore slot is 4, which keeps the added lines
			// consecutive.
			if (Screen.m_96638_()) {
				tooltip.add(3, Component.m_237113_("Upon Right-Click: Briefly guard with the weapon before unleashing a slash."));
				tooltip.add(4, Component.m_237113_("\u00A77\u00A7oOnly the worthy are capable of this move..."));
			} else {
				tooltip.add(3, Component.m_237113_("Press [Shift] to expand ability description."));
			}
			// Example: m_96638_ true and m_96639_ false gives ability, note and Alt prompt at 3, 4
			// and 5; both false gives the Shift prompt at 3 and the Alt prompt at 4.
			if (Screen.m_96638_()) {
				if (Screen.m_96639_()) {
					tooltip.add(5, Component.m_237113_("\"An ancient sword. Just as its archetype desired, it will be useless in the hands of the frightened.\""));
				} else {
					tooltip.add(5, Component.m_237113_("Press [Alt] to expand lore description."));
				}
			} else {
				if (Screen.m_96639_()) {
					tooltip.add(4, Component.m_237113_("\"An ancient sword. Just as its archetype desired, it will be useless in the hands of the frightened.\""));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Alt] to expand lore description."));
				}
			}
		}
		// This test runs for every tooltip, whatever the hovered item. It checks what the viewing
		// entity wears, not the hovered stack; a non-living entity compares ItemStack.f_41583_'s
		// item and so falls to the else branch.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.DAREDEVIL_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.DAREDEVIL_ARMOR_LEGGINGS.get()) {
			if (itemstack.m_41720_() == QliphothProtocolModItems.DAREDEVIL_ARMOR_CHESTPLATE.get()) {
				// With both pieces worn, the hovered chestplate gets the RED/WHITE/BLACK/PALE
				// values line at 2.
				tooltip.add(2, Component.m_237113_("\u00A7c\u00A7lRED: \u00A7r\u00A7r0.6 \u00A7f\u00A7lWHITE: \u00A7r\u00A7r0.9 \u00A75\u00A7lBLACK: \u00A7r\u00A7r0.9 \u00A7b\u00A7lPALE: \u00A7r\u00A7r2.0"));
				// For armor, the lore is gated on m_96638_ alone, unlike the weapon's lore, which
				// is gated on m_96639_.
				if (Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_(
							"\"If an employee who\u2019s truly prepared for death uses this, any attack can be deflected. However, finding someone who does not fear death will be challenging in a place like this.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
				}
			}
			// The leggings get the same pair of lines as the chestplate, at the same positions.
			if (itemstack.m_41720_() == QliphothProtocolModItems.DAREDEVIL_ARMOR_LEGGINGS.get()) {
				tooltip.add(2, Component.m_237113_("\u00A7c\u00A7lRED: \u00A7r\u00A7r0.6 \u00A7f\u00A7lWHITE: \u00A7r\u00A7r0.9 \u00A75\u00A7lBLACK: \u00A7r\u00A7r0.9 \u00A7b\u00A7lPALE: \u00A7r\u00A7r2.0"));
				if (Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_(
							"\"If an employee who\u2019s truly prepared for death uses this, any attack can be deflected. However, finding someone who does not fear death will be challenging in a place like this.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
				}
			}
		} else {
			// When the set is incomplete, the values line is replaced by the lacking-potential
			// note at 2, and the lore handling at 3 is unchanged.
			if (itemstack.m_41720_() == QliphothProtocolModItems.DAREDEVIL_ARMOR_CHESTPLATE.get()) {
				tooltip.add(2, Component.m_237113_("\u00A77\u00A7oThis E.G.O. is lacking its full potential..."));
				if (Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_(
							"\"If an employee who\u2019s truly prepared for death uses this, any attack can be deflected. However, finding someone who does not fear death will be challenging in a place like this.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
				}
			}
			// Same replacement for the leggings; both armor branches need the list to hold at
			// least 2 lines before insertion.
			if (itemstack.m_41720_() == QliphothProtocolModItems.DAREDEVIL_ARMOR_LEGGINGS.get()) {
				tooltip.add(2, Component.m_237113_("\u00A77\u00A7oThis E.G.O. is lacking its full potential..."));
				if (Screen.m_96638_()) {
					tooltip.add(3, Component.m_237113_(
							"\"If an employee who\u2019s truly prepared for death uses this, any attack can be deflected. However, finding someone who does not fear death will be challenging in a place like this.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
				}
			}
		}
	}
}
