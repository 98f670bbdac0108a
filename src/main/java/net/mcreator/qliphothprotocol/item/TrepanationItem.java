/*
 * A RecordItem with comparator output 0 and a length of 1780 ticks (89 seconds at 20 ticks per
 * second). Its sound is looked up lazily by the id qliphoth_protocol:trepanation in the Forge
 * sound registry.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class TrepanationItem extends RecordItem {

	public TrepanationItem() {
		super(0, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:trepanation")), new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 1780);
	}

}
