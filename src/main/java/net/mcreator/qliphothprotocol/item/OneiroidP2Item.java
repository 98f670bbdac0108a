/*
 * A RecordItem whose sound comes from the registry entry qliphoth_protocol:oneiroidp2.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class OneiroidP2Item extends RecordItem {
	public OneiroidP2Item() {
		// Because the sound sits behind a supplier, the lookup happens only when it is asked for,
		// not when the item is built.
		super(0, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:oneiroidp2")), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 100);
	}
}
