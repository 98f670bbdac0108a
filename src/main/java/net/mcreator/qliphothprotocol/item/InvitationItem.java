/*
 * A plain item with no behaviour beyond its tooltip, built with 1 passed to the properties builder
 * and UNCOMMON rarity. The tooltip appends three translation-keyed lines after the base Item's
 * lines.
 */
package net.mcreator.qliphothprotocol.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class InvitationItem extends Item {

	public InvitationItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		// These are translatable components, so a key missing from the language file displays as
		// the raw key text.
		list.add(Component.m_237115_("item.qliphoth_protocol.invitation.description_0"));
		list.add(Component.m_237115_("item.qliphoth_protocol.invitation.description_1"));
		list.add(Component.m_237115_("item.qliphoth_protocol.invitation.description_2"));
	}
}
