package net.mcreator.qliphothprotocol.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens for the COMPENDIUM key and opens the Card Compendium.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class CompendiumKeybindHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();

        // Only open in-world with no other screen showing
        if (mc.f_91074_ == null) return;
        // Both guards return before the key is checked, so a press made while a screen is open is
        // not acted on here.
        if (mc.f_91080_ != null) return;  // already in a screen

        if (CompendiumKeybind.COMPENDIUM.m_90859_()) {
            // A new screen object is created on each press.
            mc.m_91152_(new CardCompendiumScreen());
        }
    }
}
