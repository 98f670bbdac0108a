/*
 * At client setup, binds the judgement blindfold and punishing necklace items to their Curios
 * renderers. The constructor references let Curios create each renderer itself.
 */
package net.mcreator.qliphothprotocol;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CuriosClientRegistry {

    /**
     * The registered items are fetched with get() here, after item registration has run, not when
     * the class loads.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Связываем предметы с их рендерами Curios, чтобы игра знала, как их прорисовывать.
        
        CuriosRendererRegistry.register(QliphothProtocolModItems.JUDGEMENT_BLINDFOLD.get(), JudgementBlindfoldRenderer::new);
        CuriosRendererRegistry.register(QliphothProtocolModItems.PUNISHING_NECKLACE.get(), PunishingNecklaceRenderer::new);
    }
}
