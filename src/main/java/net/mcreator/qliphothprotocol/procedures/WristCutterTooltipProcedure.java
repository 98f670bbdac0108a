/*
 * Adds extra tooltip lines for the WRIST_CUTTER item and for the WRIST_ARMOR chestplate and
 * leggings whenever an item tooltip is built on the client. The event handler forwards to a
 * private execute, which inserts lines at fixed list positions rather than appending, so the new
 * text sits among the tooltip's existing lines. Ability and lore text is chosen by Screen.m_96638_
 * and Screen.m_96639_, with a key prompt shown otherwise. Armor text also depends on what the
 * viewing entity wears in its chest and leg slots.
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
public class WristCutterTooltipProcedure {
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onItemTooltip(ItemTooltipEvent event) {
        // The event supplies the viewing entity, the stack and the mutable tooltip list. If
        // getEntity returns null, the private execute returns without adding anything.
        execute(event, event.getEntity(), event.getItemStack(), event.getToolTip());
    }

    public static void execute(Entity entity, ItemStack itemstack, List<Component> tooltip) {
        // Entry point for callers that have no event; it passes null, and the private method never
        // reads the event argument.
        execute(null, entity, itemstack, tooltip);
    }

    private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack, List<Component> tooltip) {
        // Returning here leaves the tooltip untouched, so no item gets extra lines when no entity
        // is present.
        if (entity == null || tooltip == null)
            return;
        // Inserting at index 3 and then at index 4 requires the list to already hold at least
        // three lines, or List.add throws IndexOutOfBoundsException. The second insert lands
        // directly after the first.
        if (itemstack.m_41720_() == QliphothProtocolModItems.WRIST_CUTTER.get()) {
            if (Screen.m_96638_()) {
                tooltip.add(3, Component.m_237113_("Passive: Low chance to cause Bleeding on-hit."));
            } else {
                tooltip.add(3, Component.m_237113_("Press [Shift] to expand ability description."));
            }
            if (Screen.m_96639_()) {
                tooltip.add(4, Component.m_237113_("\"It bears bloodstains as if it were gripped by hands soaked in ever-lasting red."
                        + " To ease the pain of its victim, its sharp blade can make a clean cut through bone like a hot knife through butter,"
                        + " leaving a wound that will never heal. It will also permanently cut off the will to pursue happiness.\""));
            } else {
                tooltip.add(4, Component.m_237113_("Press [Alt] to expand lore description."));
            }
        }
        // Full-set check: the chest slot and the legs slot must both hold the wrist armor pieces.
        // An entity that is not a LivingEntity is tested against ItemStack.f_41583_ instead of
        // worn gear.
        if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41720_() == QliphothProtocolModItems.WRIST_ARMOR_CHESTPLATE.get()) && (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41720_() == QliphothProtocolModItems.WRIST_ARMOR_LEGGINGS.get())) {
            // With the full set worn, either armor piece shows the four damage-type values at
            // index 2, then lore or a Shift prompt at index 3. The chestplate and leggings
            // branches are identical, so a change to one must be copied to the other.
            if (itemstack.m_41720_() == QliphothProtocolModItems.WRIST_ARMOR_CHESTPLATE.get()) {
                tooltip.add(2, Component.m_237113_("§c§lRED: §r§r1.0 §f§lWHITE: §r§r0.6 §5§lBLACK: §r§r1.2 §b§lPALE: §r§r2.0"));
                if (Screen.m_96638_()) {
                    tooltip.add(3, Component.m_237113_("\"The flesh cleanly cut by a sharp tool creates a grotesque pattern with the bloodstains on the suit. The suit itself holds deep sorrow and agony, which will shield the wearer against most WHITE attacks. When worn by employees with high mental corruption levels, it may cause recurring sorrowful dreams that they shan’t recall once they wake up.\""));
                } else {
                    tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
                }
            }
            if (itemstack.m_41720_() == QliphothProtocolModItems.WRIST_ARMOR_LEGGINGS.get()) {
                tooltip.add(2, Component.m_237113_("§c§lRED: §r§r1.0 §f§lWHITE: §r§r0.6 §5§lBLACK: §r§r1.2 §b§lPALE: §r§r2.0"));
                if (Screen.m_96638_()) {
                    tooltip.add(3, Component.m_237113_("\"The flesh cleanly cut by a sharp tool creates a grotesque pattern with the bloodstains on the suit. The suit itself holds deep sorrow and agony, which will shield the wearer against most WHITE attacks. When worn by employees with high mental corruption levels, it may cause recurring sorrowful dreams that they shan’t recall once they wake up.\""));
                } else {
                    tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
                }
            }
        } else {
            // Without the full set, index 2 holds the incomplete-set notice instead of the values,
            // while index 3 keeps the same lore or Shift prompt as the full-set branch.
            if (itemstack.m_41720_() == QliphothProtocolModItems.WRIST_ARMOR_CHESTPLATE.get()) {
                tooltip.add(2, Component.m_237113_("§7§oThis E.G.O. is lacking its full potential..."));
                if (Screen.m_96638_()) {
                    tooltip.add(3, Component.m_237113_("\"The flesh cleanly cut by a sharp tool creates a grotesque pattern with the bloodstains on the suit. The suit itself holds deep sorrow and agony, which will shield the wearer against most WHITE attacks. When worn by employees with high mental corruption levels, it may cause recurring sorrowful dreams that they shan’t recall once they wake up.\""));
                } else {
                    tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
                }
            }
            if (itemstack.m_41720_() == QliphothProtocolModItems.WRIST_ARMOR_LEGGINGS.get()) {
                tooltip.add(2, Component.m_237113_("§7§oThis E.G.O. is lacking its full potential..."));
                if (Screen.m_96638_()) {
                    tooltip.add(3, Component.m_237113_("\"The flesh cleanly cut by a sharp tool creates a grotesque pattern with the bloodstains on the suit. The suit itself holds deep sorrow and agony, which will shield the wearer against most WHITE attacks. When worn by employees with high mental corruption levels, it may cause recurring sorrowful dreams that they shan’t recall once they wake up.\""));
                } else {
                    tooltip.add(3, Component.m_237113_("Press [Shift] to expand lore description."));
                }
            }
        }
    }
}
