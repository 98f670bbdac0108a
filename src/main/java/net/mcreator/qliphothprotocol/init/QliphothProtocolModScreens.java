/*
 * Links each of the mod's ten menu types to the screen class the client builds for it, during
 * client setup. When a menu of one of these types is opened for a player, the client uses this
 * pairing to construct the matching screen. A menu type left out of this list has no screen on the
 * client.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.client.gui.ALEPHCaseGUIScreen;
import net.mcreator.qliphothprotocol.client.gui.ArmorCaseGUIScreen;
import net.mcreator.qliphothprotocol.client.gui.CorticalBridgeScreen;
import net.mcreator.qliphothprotocol.client.gui.CrumblingArmorGUIScreen;
import net.mcreator.qliphothprotocol.client.gui.DialogueCassianIntroScreen;
import net.mcreator.qliphothprotocol.client.gui.DialogueTestScreen;
import net.mcreator.qliphothprotocol.client.gui.DialogueXionGuideScreen;
import net.mcreator.qliphothprotocol.client.gui.LCorpGUIScreen;
import net.mcreator.qliphothprotocol.client.gui.RebirthBridgeScreen;
import net.mcreator.qliphothprotocol.client.gui.WAWCaseGUIScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class QliphothProtocolModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Client setup handlers can run in parallel with those of other mods. The registrations
		// are therefore queued to run afterwards on the main thread, so the shared screen map is
		// never written concurrently.
		event.enqueueWork(() -> {
			// Each call hands MenuScreens a registered menu type together with the constructor
			// reference used to build its screen.
			MenuScreens.m_96206_(QliphothProtocolModMenus.CRUMBLING_ARMOR_GUI.get(), CrumblingArmorGUIScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.WAW_CASE_GUI.get(), WAWCaseGUIScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.L_CORP_GUI.get(), LCorpGUIScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.DIALOGUE_TEST.get(), DialogueTestScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.DIALOGUE_CASSIAN_INTRO.get(), DialogueCassianIntroScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.DIALOGUE_XION_GUIDE.get(), DialogueXionGuideScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.ALEPH_CASE_GUI.get(), ALEPHCaseGUIScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.ARMOR_CASE_GUI.get(), ArmorCaseGUIScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.REBIRTH_BRIDGE.get(), RebirthBridgeScreen::new);
			MenuScreens.m_96206_(QliphothProtocolModMenus.CORTICAL_BRIDGE.get(), CorticalBridgeScreen::new);
		});
	}
}
