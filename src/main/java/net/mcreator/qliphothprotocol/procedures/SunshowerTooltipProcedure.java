/*
 * Adds extra tooltip lines for twelve Sunshower armor items: the base, EGO and EGO corrosion
 * helmet, chestplate, leggings and boots, matched by comparing the stack's item to the registered
 * item objects. Forge calls onItemTooltip on the client, and other code can call the public
 * execute overload instead. Both reach the private execute, which inserts lines at fixed indexes
 * starting at 2, after the first two lines already in the list. Three static Screen checks
 * (m_96638_, m_96639_, m_96637_) choose between full text and "Press [...]" hints. Only the base
 * set also reads a player capability flag for one extra line.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SunshowerTooltipProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getEntity(), event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for other procedures; it passes a null event, which the private method never
	 * reads.
	 */
	public static void execute(Entity entity, ItemStack itemstack, List<Component> tooltip) {
		execute(null, entity, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack, List<Component> tooltip) {
		// A null entity or list adds nothing. The stack itself is dereferenced without a check, so
		// callers must pass a non-null one.
		if (entity == null || tooltip == null)
			return;
		// The three item groups are separate if blocks rather than else-if, so each group's test
		// runs for every stack.
		if (itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()) {
			// List.add(int, E) shifts later lines down and throws IndexOutOfBoundsException if the
			// index is past the size, so the list needs at least 2 entries. Each later index is
			// the previous one plus 1, so it never exceeds the size. Expanded, this fills 2–7 and
			// optionally 8; collapsed, it fills 2–4 and optionally 5.
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[\u00A73RAIN OF TEARS\u00A7r]"));
				tooltip.add(3, Component.m_237113_("- Periodically consume one stack of Sinking and lose SP equal to the current amount of Sinking stacks."));
				tooltip.add(4, Component.m_237113_("- Gain resistance equal to half of the current amount of Sinking stacks."));
				tooltip.add(5, Component.m_237113_("\u00A77- When hit, briefly gain strength."));
				// Lore and its "Press [Alt]" hint share index 6, so the indexes after it are
				// correct in either case.
				if (Screen.m_96639_()) {
					tooltip.add(6, Component.m_237113_(
							"\"I ran off and roamed the Backstreets like a thrown away umbrella until they took me in... But I guess I didn't deserve 'em after all. In the end, they'd all go away, like wet paper being torn away. And the regret and shame I felt as I watched it all happen had my anger boiling. Maybe, if technology didn't exist as they said... I could've been laughing and fooling around at a Backstreets pub with chums that could've been alive.\""));
				} else {
					tooltip.add(6, Component.m_237113_("Press [Alt] to view lore."));
				}
				// Resistances and their hint both take index 7, which keeps the optional
				// capability line at 8 either way.
				if (Screen.m_96637_()) {
					tooltip.add(7, Component.m_237113_("\u00A7lSlash\u00A7r: 2.0 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(7, Component.m_237113_("Press [Control] to view resistances."));
				}
				// If the player has no capability, orElse supplies a fresh PlayerVariables, and
				// its default flag value decides. This line is inserted last, so skipping it
				// leaves every other index valid.
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QliphothProtocolModVariables.PlayerVariables())).ego_unlocked_waxen) {
					tooltip.add(8, Component.m_237113_(
							"\u00A7c\u00A7l\u00A7oPr\u00A7r\u00A7r\u00A7r\u00A74\u00A7l\u00A7oess\u00A7r\u00A7r\u00A7r\u00A7c\u00A7l\u00A7o \u00A7r\u00A7r\u00A7r\u00A76\u00A7l\u00A7o[G\u00A7r\u00A7r\u00A7r\u00A7e\u00A7l\u00A7o] to\u00A7r\u00A7r\u00A7r\u00A7a\u00A7l\u00A7o man\u00A7r\u00A7r\u00A7r\u00A72\u00A7l\u00A7oife\u00A7r\u00A7r\u00A7r\u00A79\u00A7l\u00A7ost\u00A7r\u00A7r\u00A7r\u00A7l\u00A7o \u00A7r\u00A7r\u00A71\u00A7l\u00A7oE.\u00A7r\u00A7r\u00A7r\u00A75\u00A7l\u00A7oG.\u00A7r\u00A7r\u00A7r\u00A7d\u00A7l\u00A7oO.\u00A7r\u00A7r\u00A7r"));
				}
			} else {
				// The collapsed layout puts the hint at 2, so lore, resistances and the flag line
				// move up to 3, 4 and 5.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"I ran off and roamed the Backstreets like a thrown away umbrella until they took me in... But I guess I didn't deserve 'em after all. In the end, they'd all go away, like wet paper being torn away. And the regret and shame I felt as I watched it all happen had my anger boiling. Maybe, if technology didn't exist as they said... I could've been laughing and fooling around at a Backstreets pub with chums that could've been alive.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("\u00A7lSlash\u00A7r: 2.0 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QliphothProtocolModVariables.PlayerVariables())).ego_unlocked_waxen) {
					tooltip.add(5, Component.m_237113_(
							"\u00A7c\u00A7l\u00A7oPr\u00A7r\u00A7r\u00A7r\u00A74\u00A7l\u00A7oess\u00A7r\u00A7r\u00A7r\u00A7c\u00A7l\u00A7o \u00A7r\u00A7r\u00A7r\u00A76\u00A7l\u00A7o[G\u00A7r\u00A7r\u00A7r\u00A7e\u00A7l\u00A7o] to\u00A7r\u00A7r\u00A7r\u00A7a\u00A7l\u00A7o man\u00A7r\u00A7r\u00A7r\u00A72\u00A7l\u00A7oife\u00A7r\u00A7r\u00A7r\u00A79\u00A7l\u00A7ost\u00A7r\u00A7r\u00A7r\u00A7l\u00A7o \u00A7r\u00A7r\u00A71\u00A7l\u00A7oE.\u00A7r\u00A7r\u00A7r\u00A75\u00A7l\u00A7oG.\u00A7r\u00A7r\u00A7r\u00A7d\u00A7l\u00A7oO.\u00A7r\u00A7r\u00A7r"));
				}
			}
		}
		// The EGO set adds a second titled section and a CORROSION line and has no capability
		// check. Example: with m_96638_ true and a two-line list, indexes 2 to 10 are filled,
		// giving 11 lines with CORROSION last.
		if (itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_HELMET.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_CHESTPLATE.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_LEGGINGS.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_BOOTS.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[\u00A73RAIN OF TEARS\u00A7r]"));
				tooltip.add(3, Component.m_237113_("- Periodically consume one stack of Sinking and lose SP equal to the current amount of Sinking stacks."));
				tooltip.add(4, Component.m_237113_("- Gain resistance equal to half of the current amount of Sinking stacks."));
				tooltip.add(5, Component.m_237113_("\u00A77- When hit, briefly gain strength II."));
				// This section sits between the strength line (5) and lore (8), so adding a line
				// here means raising every index that follows.
				tooltip.add(6, Component.m_237113_("[\u00A73FAMILIAR SKIES\u00A7r]"));
				tooltip.add(7, Component.m_237113_("\u00A77- Influence the weather around you to cause rain. While in rain, lose SP. Otherwise, restore SP."));
				if (Screen.m_96639_()) {
					tooltip.add(8, Component.m_237113_(
							"\"An endless swirl of gloom wrapped around me. But as it did, I got the feeling that maybe this thing was like me. Maybe, just like I did in the past... this thing once had a friend, but got driven out and abandoned. Thinking like that... Hah. It gave me motivation to fight. It helped me take down all the crooks trying to protect their damned technology and drown it all so they'd never see the light of day again. That's not gonna bring my colleagues back from the dead, of course. At least I'll reduce the number of people that'll end up like us a fair bit.\""));
				} else {
					tooltip.add(8, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(9, Component.m_237113_("\u00A7lSlash\u00A7r: 1.5 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(9, Component.m_237113_("Press [Control] to view resistances."));
				}
				// The CORROSION line is added in both branches, always at the last index of its
				// layout.
				tooltip.add(10, Component.m_237113_("[CORROSION (\u00A7c-45\u00A7r)]"));
			} else {
				// The collapsed EGO layout keeps the same order as the base set, with CORROSION
				// appended at 5.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"An endless swirl of gloom wrapped around me. But as it did, I got the feeling that maybe this thing was like me. Maybe, just like I did in the past... this thing once had a friend, but got driven out and abandoned. Thinking like that... Hah. It gave me motivation to fight. It helped me take down all the crooks trying to protect their damned technology and drown it all so they'd never see the light of day again. That's not gonna bring my colleagues back from the dead, of course. At least I'll reduce the number of people that'll end up like us a fair bit.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("\u00A7lSlash\u00A7r: 1.5 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
				tooltip.add(5, Component.m_237113_("[CORROSION (\u00A7c-45\u00A7r)]"));
			}
		}
		// The corrosion set shows three titled sections, so lore and resistances move to 11 and
		// 12, and it adds no CORROSION line.
		if (itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_HELMET.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_LEGGINGS.get()
				|| itemstack.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_BOOTS.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[\u00A73RAIN OF TEARS\u00A7r]"));
				tooltip.add(3, Component.m_237113_("- Periodically consume one stack of Sinking and lose SP equal to the current amount of Sinking stacks."));
				tooltip.add(4, Component.m_237113_("- Gain resistance equal to half of the current amount of Sinking stacks."));
				tooltip.add(5, Component.m_237113_("\u00A77- When hit, briefly gain strength III."));
				tooltip.add(6, Component.m_237113_("[\u00A73SKIES OF GLOOM\u00A7r]"));
				tooltip.add(7, Component.m_237113_("\u00A77- Influence the weather around you to cause a thunderstorm. While in rain, lose SP. Otherwise, restore SP."));
				tooltip.add(8, Component.m_237113_("\u00A77- Lightning periodically strikes random targets nearby."));
				tooltip.add(9, Component.m_237113_("[\u00A73DOWN WITH ME\u00A7r]"));
				// The SP comparison and WHITE damage are only described here; nothing in this
				// method computes them.
				tooltip.add(10, Component.m_237113_("\u00A77- If a nearby target has greater SP, drain it to match your current SP. (WHITE damage to targets without SP)"));
				if (Screen.m_96639_()) {
					tooltip.add(11, Component.m_237113_(
							"\u00A7o\"I worry that this seeping rain may leak through the umbrella. The air is too cold\u2026 and raindrops only grow thicker.\""));
				} else {
					tooltip.add(11, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(12, Component.m_237113_("\u00A7lSlash\u00A7r: 1.5 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(12, Component.m_237113_("Press [Control] to view resistances."));
				}
			} else {
				// The collapsed layout is identical in shape to the other two groups, so indexes
				// 2–4 match across all twelve items.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_("\u00A7o\"I worry that this seeping rain may leak through the umbrella. The air is too cold\u2026 and raindrops only grow thicker.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("\u00A7lSlash\u00A7r: 1.5 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
			}
		}
	}
}
