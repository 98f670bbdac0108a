/*
 * Listens for client key input and sends a CognitionClaimPacket only when mc.f_91074_ is set,
 * mc.f_91080_ is null, CognitionKeybind.COGNITION.m_90859_() returns true and CognitionClientCache
 * reports a pending claim; every other key event is ignored.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.network.CognitionClaimPacket;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CognitionKeybindHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        if (CognitionKeybind.COGNITION.m_90859_()) {
            if (CognitionClientCache.isPending()) {
                CognitionClaimPacket.send();
            }
        }
    }
}
