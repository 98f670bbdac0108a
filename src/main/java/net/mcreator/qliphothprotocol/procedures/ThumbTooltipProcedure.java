/*
 * Adds extra lines to the tooltips of six specific mod items, chosen by comparing the stack's item
 * against registry entries in QliphothProtocolModItems. The Forge handler unpacks the tooltip
 * event and passes the stack and line list to the private execute, and a public overload lets
 * other code do the same without an event. For a matching item, lines are inserted starting at
 * index 2. Three independent Screen checks (m_96638_, m_96639_, m_96637_) choose between detail
 * text and "Press [...]" prompts. Nothing is kept between calls; the list passed in is changed in
 * place.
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
public class ThumbTooltipProcedure {
	/**
	 * Limited to the client distribution because tooltips and the Screen key queries used below
	 * belong to the client; the handler does no work itself and forwards the stack and live
	 * tooltip list.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for callers that have no event; it passes null for the event, which execute
	 * never reads.
	 */
	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	/**
	 * Works directly on the tooltip list it receives. The six item checks are separate ifs rather
	 * than else-ifs. itemstack is dereferenced without a check, so it must be non-null. Every
	 * insertion starts at index 2, so the list must already hold at least two lines; List.add(int,
	 * E) throws IndexOutOfBoundsException when the index is greater than the size.
	 */
	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// A null list has nothing to add to, so the call ends before any item comparison.
		if (tooltip == null)
			return;
		// For this item, when m_96638_ is true, eight lines go in at indices 2 to 9: three
		// tag/description pairs, then lore-or-prompt at 8 and resistances-or-prompt at 9. Each
		// index is one past the previous insert, so the lines keep their written order, and a line
		// that was at index 2 before the call ends up at index 10.
		if ((itemstack).m_41720_() == QliphothProtocolModItems.THUMB_COAT_CHESTPLATE.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[\u00A7aRANGED\u00A7r]"));
				tooltip.add(3, Component.m_237113_("Able to use ranged Fixer equipment."));
				tooltip.add(4, Component.m_237113_("[\u00A75SPEED\u00A7r]"));
				tooltip.add(5, Component.m_237113_("Applies Speed I while worn."));
				tooltip.add(6, Component.m_237113_("[\u00A7aAMMO SUPPLY\u00A7r]"));
				tooltip.add(7, Component.m_237113_("After every three melee hits, add a random ammunition to hand. (Requires ranged weapon)"));
				// m_96639_ is tested on its own, not nested under m_96638_, so the lore can be
				// shown in either layout. Both branches use the same quote and differ only in the
				// index.
				if (Screen.m_96639_()) {
					tooltip.add(8, Component.m_237113_("\"The Thumb has the strongest organizational power among the Fingers. It controls a legion of subsidiary Syndicates, and the members of the Thumb itself are not rallied for trivial matters.\""));
				} else {
					tooltip.add(8, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(9, Component.m_237113_("\u00A7lSlash\u00A7r: 1.0 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 1.0"));
				} else {
					tooltip.add(9, Component.m_237113_("Press [Control] to view resistances."));
				}
			} else {
				// When m_96638_ is false, the attribute pairs are replaced by a single prompt at
				// index 2, so lore and resistances move up to indices 3 and 4. Only three lines
				// are inserted in this layout.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_("\"The Thumb has the strongest organizational power among the Fingers. It controls a legion of subsidiary Syndicates, and the members of the Thumb itself are not rallied for trivial matters.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("\u00A7lSlash\u00A7r: 1.0 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 1.0"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
			}
		}
		// This item has two tag/description pairs at indices 2 to 5, with lore at 6 and
		// resistances at 7. Its resistances differ from the previous item only in Blunt 0.5.
		if ((itemstack).m_41720_() == QliphothProtocolModItems.BORIS_GLASSES_HELMET.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[\u00A75SPEED\u00A7r]"));
				tooltip.add(3, Component.m_237113_("Applies Speed I while worn."));
				tooltip.add(4, Component.m_237113_("[\u00A75GRIT\u00A7r]"));
				tooltip.add(5, Component.m_237113_("Reduce all incoming damage by 1."));
				if (Screen.m_96639_()) {
					tooltip.add(6, Component.m_237113_(
							"\"The Thumb uses various types of bullets. We pick the right ammo for the right situation. But, as you can guess, the price of those bullets is a serious drawback. Not even the Thumb, one of the Five Fingers sitting at the apex of the Backstreets, can just waste bullets willy-nilly\u2026 That\u2019s how costly it gets. You can\u2019t get trigger happy. Because of that, the Thumb fight with the bayonet and buttstock of their guns most of the time, and only fire bullets when it\u2019s absolutely necessary. The buttstock is built to be solid enough to crush most things to a pulp, and the bayonet is pretty handy as a sword. Some just stick to raw strength, though.\""));
				} else {
					tooltip.add(6, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(7, Component.m_237113_("\u00A7lSlash\u00A7r: 1.0 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(7, Component.m_237113_("Press [Control] to view resistances."));
				}
			} else {
				// The compact layout is identical in shape for every armour item here: prompt at
				// 2, lore-or-prompt at 3, resistances-or-prompt at 4.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"The Thumb uses various types of bullets. We pick the right ammo for the right situation. But, as you can guess, the price of those bullets is a serious drawback. Not even the Thumb, one of the Five Fingers sitting at the apex of the Backstreets, can just waste bullets willy-nilly\u2026 That\u2019s how costly it gets. You can\u2019t get trigger happy. Because of that, the Thumb fight with the bayonet and buttstock of their guns most of the time, and only fire bullets when it\u2019s absolutely necessary. The buttstock is built to be solid enough to crush most things to a pulp, and the bayonet is pretty handy as a sword. Some just stick to raw strength, though.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("\u00A7lSlash\u00A7r: 1.0 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
			}
		}
		// This item has four pairs at indices 2 to 9, pushing lore to 10 and resistances to 11.
		// Its Pierce value is 0.5 and the other two are 1.0.
		if ((itemstack).m_41720_() == QliphothProtocolModItems.KATRIEL_GLASSES_HELMET.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[\u00A7aRANGED\u00A7r]"));
				tooltip.add(3, Component.m_237113_("Able to use ranged Fixer equipment."));
				tooltip.add(4, Component.m_237113_("[\u00A75SPEED\u00A7r]"));
				tooltip.add(5, Component.m_237113_("Applies Speed I while worn."));
				tooltip.add(6, Component.m_237113_("[\u00A7aAMMO SUPPLY\u00A7r]"));
				tooltip.add(7, Component.m_237113_("After every three melee hits, add a random ammunition to hand. (Requires ranged weapon)"));
				tooltip.add(8, Component.m_237113_("[\u00A79EMPOWERED FIRST SHOT\u00A7r]"));
				tooltip.add(9, Component.m_237113_("After entering combat, gain strength I briefly."));
				if (Screen.m_96639_()) {
					tooltip.add(10, Component.m_237113_(
							"\"The Thumb\u2019s chain of command is simple: Obey the orders issued by your superior unconditionally, and do not question the intentions of your superior. Kill if you\u2019re told to kill, and die if you\u2019re told to die. You cannot defy the orders no matter how baffling it may seem. Those who violate them are punished on the spot. Even if the order is made by someone whose rank is only one step higher than yours, you\u2019re still obligated to follow it. There\u2019s nothing you can do about it, unless another person whose position in the pecking order is even higher than your commander\u2019s decides to step in and take your side.\""));
				} else {
					tooltip.add(10, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(11, Component.m_237113_("\u00A7lSlash\u00A7r: 1.0 \u00A7lPierce\u00A7r: 0.5 \u00A7lBlunt\u00A7r: 1.0"));
				} else {
					tooltip.add(11, Component.m_237113_("Press [Control] to view resistances."));
				}
			} else {
				// The compact branch uses the same quote as the detailed branch above, so a change
				// to the lore text must be made in both places.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"The Thumb\u2019s chain of command is simple: Obey the orders issued by your superior unconditionally, and do not question the intentions of your superior. Kill if you\u2019re told to kill, and die if you\u2019re told to die. You cannot defy the orders no matter how baffling it may seem. Those who violate them are punished on the spot. Even if the order is made by someone whose rank is only one step higher than yours, you\u2019re still obligated to follow it. There\u2019s nothing you can do about it, unless another person whose position in the pecking order is even higher than your commander\u2019s decides to step in and take your side.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("\u00A7lSlash\u00A7r: 1.0 \u00A7lPierce\u00A7r: 0.5 \u00A7lBlunt\u00A7r: 1.0"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
			}
		}
		// This item has the longest detailed layout: five pairs at indices 2 to 11, lore at 12 and
		// resistances at 13. With all three checks true, twelve lines are inserted, against three
		// in the compact layout.
		if ((itemstack).m_41720_() == QliphothProtocolModItems.THUMB_COAT_KALO_CHESTPLATE.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("[\u00A7aRANGED\u00A7r]"));
				tooltip.add(3, Component.m_237113_("Able to use ranged Fixer equipment."));
				tooltip.add(4, Component.m_237113_("[\u00A7eSPEED III\u00A7r]"));
				tooltip.add(5, Component.m_237113_("Applies Speed II while worn. While below 25% HP, gain Speed III."));
				tooltip.add(6, Component.m_237113_("[\u00A7aAMMO SUPPLY\u00A7r]"));
				tooltip.add(7, Component.m_237113_("After every three melee hits, add a random ammunition to hand. (Requires ranged weapon)"));
				tooltip.add(8, Component.m_237113_("[\u00A7eTHE BOSS'S ORDERS\u00A7r]"));
				tooltip.add(9, Component.m_237113_("At the start of combat, gain resistance I for 15 seconds. Also, share the same buff with nearby allies. (Cooldown)"));
				tooltip.add(10, Component.m_237113_("[\u00A7eTHREEFOLD TENACITY\u00A7r]"));
				tooltip.add(11, Component.m_237113_("Every three hits, gain strength I briefly."));
				if (Screen.m_96639_()) {
					tooltip.add(12, Component.m_237113_(
							"\"Capo dei capi, Sottocapo, Capo, and Soldato\u2026 The Thumb is divided into these four echelons. This hierarchical structure is still effective outside of the Syndicate. For example, a common Fixer is comparable to a Soldato, an Associate Fixer to a Capo, a board member of a Wing to a Sottocapo\u2026 This is how the hierarchy is to be interpreted. No outsider is exempt from this rule. No matter how you usually behave, you must remember your place and respect our rules when you\u2019re dealing with the Thumb.\""));
				} else {
					tooltip.add(12, Component.m_237113_("Press [Alt] to view lore."));
				}
				// The resistance values here (Blunt 0.5) are repeated in the compact branch below;
				// both copies must stay in step.
				if (Screen.m_96637_()) {
					tooltip.add(13, Component.m_237113_("\u00A7lSlash\u00A7r: 1.0 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(13, Component.m_237113_("Press [Control] to view resistances."));
				}
			} else {
				tooltip.add(2, Component.m_237113_("Press [Shift] to view attributes."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"Capo dei capi, Sottocapo, Capo, and Soldato\u2026 The Thumb is divided into these four echelons. This hierarchical structure is still effective outside of the Syndicate. For example, a common Fixer is comparable to a Soldato, an Associate Fixer to a Capo, a board member of a Wing to a Sottocapo\u2026 This is how the hierarchy is to be interpreted. No outsider is exempt from this rule. No matter how you usually behave, you must remember your place and respect our rules when you\u2019re dealing with the Thumb.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
				if (Screen.m_96637_()) {
					tooltip.add(4, Component.m_237113_("\u00A7lSlash\u00A7r: 1.0 \u00A7lPierce\u00A7r: 1.0 \u00A7lBlunt\u00A7r: 0.5"));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Control] to view resistances."));
				}
			}
		}
		// This item has no resistance line. The detailed layout puts two usage lines at 2 and 3
		// and lore-or-prompt at 4. The compact layout puts a prompt at 2 and lore-or-prompt at 3,
		// so it inserts two lines instead of three.
		if ((itemstack).m_41720_() == QliphothProtocolModItems.THUMB_MUSKET.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("Upon Right Click: Load ammo into the firearm. Frost > Flame > Regular."));
				tooltip.add(3, Component.m_237113_("Upon Second Right Click: Aim and fire the firearm."));
				if (Screen.m_96639_()) {
					tooltip.add(4, Component.m_237113_(
							"\"It might look simple at a glance, but it contains the technologies of several workshops. Acceleration and mass manipulation are a given! They can purge anybody they want for a reason. The buttstock is designed to be a good tool for bashing anyone\u2019s jaw, too!\""));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Alt] to view lore."));
				}
			} else {
				// Here the prompt says "weapon details" rather than "attributes", which sets the
				// two items without resistances apart from the armour entries above.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view weapon details."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"It might look simple at a glance, but it contains the technologies of several workshops. Acceleration and mass manipulation are a given! They can purge anybody they want for a reason. The buttstock is designed to be a good tool for bashing anyone\u2019s jaw, too!\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
			}
		}
		// Same layout as the previous item: two usage lines, then lore, and no resistance line in
		// either branch.
		if ((itemstack).m_41720_() == QliphothProtocolModItems.EASTERN_THUMB_RIFLE.get()) {
			if (Screen.m_96638_()) {
				tooltip.add(2, Component.m_237113_("Upon Right Click: Ready the rifle into a wide stance, then slash three times. Enhanced if Propellant is loaded."));
				tooltip.add(3, Component.m_237113_(
						"Upon Shift Right Click: Ready the rifle into a forward stance, then dash forwards and thrust. Enhanced if Propellant is loaded."));
				if (Screen.m_96639_()) {
					tooltip.add(4, Component.m_237113_(
							"\"Anyone in the Thumb has to know how to wield bayonets. Nothing like the sharp blade and the hard stock of a rifle in situations when we can't use ammunition. It's also something The Thumb's eastern branch specializes in, in combination with the usage of propellant rounds\u2026 so we're pretty good at it.\""));
				} else {
					tooltip.add(4, Component.m_237113_("Press [Alt] to view lore."));
				}
			} else {
				// The compact layout matches the previous item's: a prompt at 2 and lore-or-prompt
				// at 3.
				tooltip.add(2, Component.m_237113_("Press [Shift] to view weapon details."));
				if (Screen.m_96639_()) {
					tooltip.add(3, Component.m_237113_(
							"\"Anyone in the Thumb has to know how to wield bayonets. Nothing like the sharp blade and the hard stock of a rifle in situations when we can't use ammunition. It's also something The Thumb's eastern branch specializes in, in combination with the usage of propellant rounds\u2026 so we're pretty good at it.\""));
				} else {
					tooltip.add(3, Component.m_237113_("Press [Alt] to view lore."));
				}
			}
		}
	}
}
