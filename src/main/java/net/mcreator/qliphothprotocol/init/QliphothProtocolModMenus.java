/*
 * Registers the mod's container menu types in a deferred register under the mod namespace. Each
 * entry wraps a menu class's constructor with IForgeMenuType.create, which gives the type a
 * factory that also receives a byte buffer, so code opening one of these menus on the server can
 * pass extra data to the client-side instance.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.world.inventory.ALEPHCaseGUIMenu;
import net.mcreator.qliphothprotocol.world.inventory.ArmorCaseGUIMenu;
import net.mcreator.qliphothprotocol.world.inventory.CorticalBridgeMenu;
import net.mcreator.qliphothprotocol.world.inventory.CrumblingArmorGUIMenu;
import net.mcreator.qliphothprotocol.world.inventory.DialogueCassianIntroMenu;
import net.mcreator.qliphothprotocol.world.inventory.DialogueTestMenu;
import net.mcreator.qliphothprotocol.world.inventory.DialogueXionGuideMenu;
import net.mcreator.qliphothprotocol.world.inventory.LCorpGUIMenu;
import net.mcreator.qliphothprotocol.world.inventory.RebirthBridgeMenu;
import net.mcreator.qliphothprotocol.world.inventory.WAWCaseGUIMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class QliphothProtocolModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES,
			"qliphoth_protocol");
	/**
	 * The constructor reference must accept a window id, the player inventory and a
	 * FriendlyByteBuf, the shape IForgeMenuType.create expects; a menu class without that
	 * constructor would not compile here.
	 */
	public static final RegistryObject<MenuType<CrumblingArmorGUIMenu>> CRUMBLING_ARMOR_GUI = REGISTRY.register(
			"crumbling_armor_gui", () -> IForgeMenuType.create(CrumblingArmorGUIMenu::new));
	public static final RegistryObject<MenuType<WAWCaseGUIMenu>> WAW_CASE_GUI = REGISTRY.register("waw_case_gui",
			() -> IForgeMenuType.create(WAWCaseGUIMenu::new));
	public static final RegistryObject<MenuType<LCorpGUIMenu>> L_CORP_GUI = REGISTRY.register("l_corp_gui",
			() -> IForgeMenuType.create(LCorpGUIMenu::new));
	public static final RegistryObject<MenuType<DialogueTestMenu>> DIALOGUE_TEST = REGISTRY.register("dialogue_test",
			() -> IForgeMenuType.create(DialogueTestMenu::new));
	public static final RegistryObject<MenuType<DialogueCassianIntroMenu>> DIALOGUE_CASSIAN_INTRO = REGISTRY
			.register("dialogue_cassian_intro", () -> IForgeMenuType.create(DialogueCassianIntroMenu::new));
	public static final RegistryObject<MenuType<DialogueXionGuideMenu>> DIALOGUE_XION_GUIDE = REGISTRY
			.register("dialogue_xion_guide", () -> IForgeMenuType.create(DialogueXionGuideMenu::new));
	public static final RegistryObject<MenuType<ALEPHCaseGUIMenu>> ALEPH_CASE_GUI = REGISTRY.register("aleph_case_gui",
			() -> IForgeMenuType.create(ALEPHCaseGUIMenu::new));
	public static final RegistryObject<MenuType<ArmorCaseGUIMenu>> ARMOR_CASE_GUI = REGISTRY.register("armor_case_gui",
			() -> IForgeMenuType.create(ArmorCaseGUIMenu::new));
	/**
	 * Paths such as "rebirth_bridge" become ids like qliphoth_protocol:rebirth_bridge, and code
	 * reading these RegistryObjects with get() needs the menu registry event to have run first, or
	 * there is no value to return.
	 */
	public static final RegistryObject<MenuType<RebirthBridgeMenu>> REBIRTH_BRIDGE = REGISTRY.register("rebirth_bridge",
			() -> IForgeMenuType.create(RebirthBridgeMenu::new));
	public static final RegistryObject<MenuType<CorticalBridgeMenu>> CORTICAL_BRIDGE = REGISTRY.register(
			"cortical_bridge", () -> IForgeMenuType.create(CorticalBridgeMenu::new));
}
