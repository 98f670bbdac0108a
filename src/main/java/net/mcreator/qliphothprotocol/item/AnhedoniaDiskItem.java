/*
 * Defines a music-disc item that plays the mod's anhedonia sound, stacks to one and shows uncommon
 * rarity.
 */
package net.mcreator.qliphothprotocol.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class AnhedoniaDiskItem extends RecordItem {

    /**
     * 0 is the comparator output; 7000 is the play length in ticks, 350 seconds at 20 ticks per
     * second. The sound is looked up by id only when the supplier is called.
     */
    public AnhedoniaDiskItem() {
        super(
                0,
                () -> ForgeRegistries.SOUND_EVENTS.getValue(
                        new ResourceLocation("qliphoth_protocol:anhedonia")
                ),
                new Item.Properties()
                        .m_41487_(1)
                        .m_41497_(Rarity.UNCOMMON),
                7000
        );
    }
}
