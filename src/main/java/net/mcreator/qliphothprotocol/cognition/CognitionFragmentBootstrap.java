/*
 * Fills CognitionFragmentRegistry with its presets during common setup; enqueueWork defers the
 * bootstrap call to the main thread instead of the parallel setup worker.
 */
package net.mcreator.qliphothprotocol.cognition;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CognitionFragmentBootstrap {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(CognitionFragmentRegistry::bootstrap);
    }
}
