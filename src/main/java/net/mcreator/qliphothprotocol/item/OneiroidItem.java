/*
 * A RecordItem whose sound is looked up in the registry under qliphoth_protocol:oneiroid.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class OneiroidItem extends RecordItem {
	public OneiroidItem() {
		// The supplier defers the registry lookup until the sound is requested, rather than doing
		// it at construction.
		super(0, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:oneiroid")), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 100);
	}
}
