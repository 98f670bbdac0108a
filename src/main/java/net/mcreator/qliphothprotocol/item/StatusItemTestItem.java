/*
 * A tooltip-only item with no use behaviour, built with 1 passed to the properties builder and
 * COMMON rarity. It appends five translation-keyed lines after the base Item's lines, which is
 * more than the other tooltip items here.
 */
package net.mcreator.qliphothprotocol.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class StatusItemTestItem extends Item {
	public StatusItemTestItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		// The keys run from description_0 to description_4 and display in that order. A new line
		// needs both a new key here and a matching entry in the language files.
		list.add(Component.m_237115_("item.qliphoth_protocol.status_item_test.description_0"));
		list.add(Component.m_237115_("item.qliphoth_protocol.status_item_test.description_1"));
		list.add(Component.m_237115_("item.qliphoth_protocol.status_item_test.description_2"));
		list.add(Component.m_237115_("item.qliphoth_protocol.status_item_test.description_3"));
		list.add(Component.m_237115_("item.qliphoth_protocol.status_item_test.description_4"));
	}
}
