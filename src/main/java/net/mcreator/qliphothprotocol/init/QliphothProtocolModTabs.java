/*
 * Registers the mod's single creative-menu tab through a Forge deferred register and fills it with
 * the mod's items and block items. The tab's title comes from a translation key, its icon is the
 * logo item, and its contents come from a lambda that looks up each registered item or block only
 * when the tab is filled. As with any DeferredRegister, nothing here takes effect until REGISTRY
 * is registered on the mod event bus, and every item and block read below must be registered in
 * the same load.
 */
package net.mcreator.qliphothprotocol.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class QliphothProtocolModTabs {
	/**
	 * Creative-tab register in the qliphoth_protocol namespace, so the tab below gets the id
	 * qliphoth_protocol:qliphoth_tab.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "qliphoth_protocol");
	/**
	 * The builder sets the title from a translation key, then a lazy icon supplier, then the
	 * content generator, and finally builds the tab. The supplier given to register runs during
	 * the registry event, and the icon and content lambdas run later still, which is why calling
	 * get() on the item and block RegistryObjects inside them is valid.
	 */
	public static final RegistryObject<CreativeModeTab> QLIPHOTH_TAB = REGISTRY.register("qliphoth_tab",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.qliphoth_protocol.qliphoth_tab")).m_257737_(() -> new ItemStack((ItemLike) QliphothProtocolModItems.QLIPHOTH_LOGO.get())).m_257501_((parameters, tabData) -> {
				// Each call adds one entry, and entries show in the tab in exactly this order, so
				// moving a line moves the item in the menu. The parameters argument is unused, so
				// the list never varies with it.
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.REGRET.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.REGRET_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.REGRET_ARMOR_LEGGINGS.get());
				// Entries are grouped by set, with a weapon or key item followed by its matching
				// armor pieces; keep new pieces next to their set to preserve that layout.
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.FRAGMENT_FROM_SOMEWHERE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.FRAGMENT_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.FRAGMENT_ARMOR_LEGGINGS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.WRIST_CUTTER.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.WRIST_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.WRIST_ARMOR_LEGGINGS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.LIFE_FOR_A_DAREDEVIL.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.DAREDEVIL_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.DAREDEVIL_ARMOR_LEGGINGS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.ENKEPHALIN_BOX.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.STASIS_WAW_CASE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.STASIS_ALEPH_CASE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.THUMB_COAT_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.THUMB_MUSKET.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.EASTERN_THUMB_RIFLE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.BORIS_GLASSES_HELMET.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.KATRIEL_GLASSES_HELMET.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.THUMB_COAT_KALO_CHESTPLATE.get());
				// The bullet variants sit together just before the sniper rifle entry.
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.BULLET_NORMAL.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.BULLET_FLAME.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.BULLET_FROST.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.BULLET_ATELIER.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.FULL_STOP_SNIPER_RIFLE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.MIDDLE_CHAINS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PHILIP_BASE_ARMOR_LEGGINGS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PHILIP_BASE_ARMOR_BOOTS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PHILIP_EGO_ARMOR_HELMET.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PHILIP_EGO_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PHILIP_EGO_ARMOR_LEGGINGS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PHILIP_EGO_ARMOR_BOOTS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.STANDARD_STIGMA_BLADE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SEARING_SWORD.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_WEAPON.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_HELMET.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_LEGGINGS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_BOOTS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_HELMET.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_LEGGINGS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_BOOTS.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.K_CORP_AMPULE_C_1.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.K_CORP_AMPULE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.K_CORP_AMPULE_C_3.get());
				// Blocks are not added directly; each block is converted to its item form first,
				// and that form is what the tab holds.
				tabData.m_246326_(((Block) QliphothProtocolModBlocks.COGITO_BRICKS.get()).m_5456_());
				tabData.m_246326_(((Block) QliphothProtocolModBlocks.COGITO_CRACKED_BRICKS.get()).m_5456_());
				tabData.m_246326_(((Block) QliphothProtocolModBlocks.UNSTABLE_COGITO.get()).m_5456_());
				tabData.m_246326_(((Block) QliphothProtocolModBlocks.CHISELED_COGITO.get()).m_5456_());
				tabData.m_246326_(((Block) QliphothProtocolModBlocks.L_CORP_TERMINAL.get()).m_5456_());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.UNREFINED_COGITO.get());
				// Spawn eggs are listed by their item registry objects, not by the entity types
				// they spawn.
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.DUMMY_SPAWN_EGG.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.DUMMY_TWO_SPAWN_EGG.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.DUMMY_THREE_SPAWN_EGG.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.MINDSCAPE_DUMMY_SPAWN_EGG.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.DIALOGUE_DUMMY_SPAWN_EGG.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.TERMINAL_LUCIDITY.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.ONEIROID.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.ONEIROID_P_2.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.TREPANATION.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.ANHEDONIA_DISK.get());
				// CRUMBLING_ARMOR comes from the block registry, not the item registry, so it
				// takes the block-to-item route despite its name.
				tabData.m_246326_(((Block) QliphothProtocolModBlocks.CRUMBLING_ARMOR.get()).m_5456_());
				// Test items share the tab with the regular items, because nothing in this list
				// filters them out.
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.WAW_WEAPON_TEST.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.ALEPH_WEAPON_TEST.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.STATUS_ITEM_TEST.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.XION_GUIDE_SPAWN_EGG.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PDA_ITEM.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.THROUGHTHE_DARK_TWILIGHT.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.JUDGEMENT_BLINDFOLD.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.PUNISHING_NECKLACE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.CASSIAN_INTRO_SPAWN_EGG.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.MALACHI_CENSOR_SPAWN_EGG.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.COGNITION_FRAGMENT_SMALL.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.COGNITION_FRAGMENT_MEDIUM.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.COGNITION_FRAGMENT_LARGE.get());
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.COGNITION_FRAGMENT_CASSIAN.get());
				// Last entry: an item appended after this line appears at the end of the tab.
				tabData.m_246326_((ItemLike) QliphothProtocolModItems.INVITATION.get());
			}).m_257652_());
}
