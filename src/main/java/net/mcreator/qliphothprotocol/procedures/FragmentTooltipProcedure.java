/*
 * Adds description lines to client tooltips for the spear and for the chestplate and leggings. The
 * spear gets ability text behind Shift and lore behind Alt. Each armor piece gets either a
 * resistance line or a note that it is incomplete, depending on whether the viewing entity wears
 * both the chestplate and the leggings, plus lore behind Shift. Lines go in at fixed positions, so
 * the list must already hold enough lines for each index.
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
public class FragmentTooltipProcedure {

	/**
	 * Registered on the Forge event bus through the class annotation and limited to the client,
	 * since it reads keyboard state through Screen.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getEntity(), event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for callers without an event; it adds the same lines as the handler.
	 */
	public static void execute(Entity entity, ItemStack itemstack, List<Component> tooltiptext) {
		execute(null, entity, itemstack, tooltiptext);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack, List<Component> tooltiptext) {
		// With no entity or no list nothing is added, so a tooltip built without a viewing entity
		// gets none of these lines.
		if (entity == null || tooltiptext == null)
			return;
		if (itemstack.getItem() == QliphothProtocolModItems.FRAGMENT_FROM_SOMEWHERE.get()) {
			// List.add at an index needs the list to hold at least that many entries, otherwise it
			// throws IndexOutOfBoundsException. With Shift the ability lines land at 3 and 4,
			// which pushes the lore line to 5.
			if (Screen.hasShiftDown()) {
				tooltiptext.add(3, Component.literal("Passive: Hitting targets has a low chance to proc Gestalt Stabilization."));
				tooltiptext.add(4, Component.literal("Upon Right-Click: Slam the spear into the ground, marking, damaging, and slowing all nearby targets."));
			} else {
				tooltiptext.add(3, Component.literal("Press [Shift] to expand ability description."));
			}
			if (Screen.hasShiftDown()) {
				if (Screen.hasAltDown()) {
					tooltiptext.add(5, Component.literal(
							"\"Do not attempt to understand it, just use it. The spear often tries to lead the wielder into a long and endless realm of mind, but they must try to not be swayed by it. It took a different form every time it was produced, but we managed to stabilize the gestalt after a lot of effort and trouble. There is a rumor that this spear emits a bright light when it hears an echo from another world.\""));
				} else {
					tooltiptext.add(5, Component.literal("Press [Alt] to expand lore description."));
				}
			} else {
				// Without Shift only one prompt was added at 3, so the lore line goes to 4,
				// directly after it.
				if (Screen.hasAltDown()) {
					tooltiptext.add(4, Component.literal(
							"\"Do not attempt to understand it, just use it. The spear often tries to lead the wielder into a long and endless realm of mind, but they must try to not be swayed by it. It took a different form every time it was produced, but we managed to stabilize the gestalt after a lot of effort and trouble. There is a rumor that this spear emits a bright light when it hears an echo from another world.\""));
				} else {
					tooltiptext.add(4, Component.literal("Press [Alt] to expand lore description."));
				}
			}
		}
		// The set check reads what the viewer wears, not the stack being described, so the same
		// armor tooltip differs between a player wearing the full pair and one who isn't. A
		// non-living entity reads as empty slots and gets the incomplete note.
		if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == QliphothProtocolModItems.FRAGMENT_ARMOR_CHESTPLATE.get()
				&& (entity instanceof LivingEntity _livEnt6 ? _livEnt6.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == QliphothProtocolModItems.FRAGMENT_ARMOR_LEGGINGS.get()) {
			if (itemstack.getItem() == QliphothProtocolModItems.FRAGMENT_ARMOR_CHESTPLATE.get()) {
				// The section-sign formatting codes colour and bold each label and reset the style
				// before its number.
				tooltiptext.add(2, Component.literal("§c§lRED: §r§r1.0 §f§lWHITE: §r§r1.2 §5§lBLACK: §r§r0.6 §b§lPALE: §r§r2.0"));
				if (Screen.hasShiftDown()) {
					tooltiptext.add(3, Component.literal(
							"\"Do not attempt to understand it, just use it. Sometimes, the wielder may see things we have long forgotten. However, the details of these cannot be specified, as each employee seems to see something different. It took a different form every time it was produced, but we managed to stabilize the gestalt after a lot of effort and trouble.\""));
				} else {
					tooltiptext.add(3, Component.literal("Press [Shift] to expand lore description."));
				}
			}
			// The two armor checks are separate ifs, but a stack matches at most one item, so only
			// one block adds lines.
			if (itemstack.getItem() == QliphothProtocolModItems.FRAGMENT_ARMOR_LEGGINGS.get()) {
				tooltiptext.add(2, Component.literal("§c§lRED: §r§r1.0 §f§lWHITE: §r§r1.2 §5§lBLACK: §r§r0.6 §b§lPALE: §r§r2.0"));
				if (Screen.hasShiftDown()) {
					tooltiptext.add(3, Component.literal(
							"\"Do not attempt to understand it, just use it. Sometimes, the wielder may see things we have long forgotten. However, the details of these cannot be specified, as each employee seems to see something different. It took a different form every time it was produced, but we managed to stabilize the gestalt after a lot of effort and trouble.\""));
				} else {
					tooltiptext.add(3, Component.literal("Press [Shift] to expand lore description."));
				}
			}
		} else {
			// Reached when either piece is missing, so wearing only the chestplate still shows the
			// incomplete note on both pieces.
			if (itemstack.getItem() == QliphothProtocolModItems.FRAGMENT_ARMOR_CHESTPLATE.get()) {
				tooltiptext.add(2, Component.literal("§7§oThis E.G.O. is lacking its full potential..."));
				if (Screen.hasShiftDown()) {
					tooltiptext.add(3, Component.literal(
							"\"Do not attempt to understand it, just use it. Sometimes, the wielder may see things we have long forgotten. However, the details of these cannot be specified, as each employee seems to see something different. It took a different form every time it was produced, but we managed to stabilize the gestalt after a lot of effort and trouble.\""));
				} else {
					tooltiptext.add(3, Component.literal("Press [Shift] to expand lore description."));
				}
			}
			if (itemstack.getItem() == QliphothProtocolModItems.FRAGMENT_ARMOR_LEGGINGS.get()) {
				tooltiptext.add(2, Component.literal("§7§oThis E.G.O. is lacking its full potential..."));
				if (Screen.hasShiftDown()) {
					tooltiptext.add(3, Component.literal(
							"\"Do not attempt to understand it, just use it. Sometimes, the wielder may see things we have long forgotten. However, the details of these cannot be specified, as each employee seems to see something different. It took a different form every time it was produced, but we managed to stabilize the gestalt after a lot of effort and trouble.\""));
				} else {
					tooltiptext.add(3, Component.literal("Press [Shift] to expand lore description."));
				}
			}
		}
	}
}
