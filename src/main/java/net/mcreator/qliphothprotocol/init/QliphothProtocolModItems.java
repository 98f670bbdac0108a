/*
 * Declares the items of the qliphoth_protocol namespace as entries in one Forge DeferredRegister.
 * Each entry is kept in a public static RegistryObject that other code reads with get(). The
 * register calls run in textual order while the class initialises, but each lambda only builds its
 * item later, when Forge fires the item registry event for REGISTRY. Block items reach their
 * blocks, and spawn eggs reach their entity types, through RegistryObjects from
 * QliphothProtocolModBlocks and QliphothProtocolModEntities, so those objects are only resolved
 * inside the suppliers. The private block helper turns a block entry into a plain BlockItem named
 * from that block's id.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.block.display.CrumblingArmorDisplayItem;
import net.mcreator.qliphothprotocol.item.ALEPHLogoItem;
import net.mcreator.qliphothprotocol.item.ALEPHWeaponTestItem;
import net.mcreator.qliphothprotocol.item.AnhedoniaDiskItem;
import net.mcreator.qliphothprotocol.item.BorisGlassesItem;
import net.mcreator.qliphothprotocol.item.BulletAtelierItem;
import net.mcreator.qliphothprotocol.item.BulletFlameItem;
import net.mcreator.qliphothprotocol.item.BulletFrostItem;
import net.mcreator.qliphothprotocol.item.BulletNormalItem;
import net.mcreator.qliphothprotocol.item.CognitionFragmentCassianItem;
import net.mcreator.qliphothprotocol.item.CognitionFragmentLargeItem;
import net.mcreator.qliphothprotocol.item.CognitionFragmentMediumItem;
import net.mcreator.qliphothprotocol.item.CognitionFragmentSmallItem;
import net.mcreator.qliphothprotocol.item.DaredevilArmorItem;
import net.mcreator.qliphothprotocol.item.ELogoItem;
import net.mcreator.qliphothprotocol.item.EasternThumbRifleItem;
import net.mcreator.qliphothprotocol.item.EnkephalinBoxItem;
import net.mcreator.qliphothprotocol.item.FragmentArmorItem;
import net.mcreator.qliphothprotocol.item.FragmentFromSomewhereItem;
import net.mcreator.qliphothprotocol.item.FullStopSniperRifleItem;
import net.mcreator.qliphothprotocol.item.HELogoItem;
import net.mcreator.qliphothprotocol.item.InvitationItem;
import net.mcreator.qliphothprotocol.item.JudgementBlindfoldItem;
import net.mcreator.qliphothprotocol.item.KCorpAmpuleC1Item;
import net.mcreator.qliphothprotocol.item.KCorpAmpuleC3Item;
import net.mcreator.qliphothprotocol.item.KCorpAmpuleItem;
import net.mcreator.qliphothprotocol.item.KatrielGlassesItem;
import net.mcreator.qliphothprotocol.item.LifeForADaredevilItem;
import net.mcreator.qliphothprotocol.item.MiddleChainsItem;
import net.mcreator.qliphothprotocol.item.OneiroidItem;
import net.mcreator.qliphothprotocol.item.OneiroidP2Item;
import net.mcreator.qliphothprotocol.item.PDAItemItem;
import net.mcreator.qliphothprotocol.item.PhilipBaseArmorItem;
import net.mcreator.qliphothprotocol.item.PhilipEGOArmorItem;
import net.mcreator.qliphothprotocol.item.PunishingNecklaceItem;
import net.mcreator.qliphothprotocol.item.QliphothLogoItem;
import net.mcreator.qliphothprotocol.item.RegretArmorItem;
import net.mcreator.qliphothprotocol.item.RegretItem;
import net.mcreator.qliphothprotocol.item.SearingSwordItem;
import net.mcreator.qliphothprotocol.item.StandardStigmaBladeItem;
import net.mcreator.qliphothprotocol.item.StasisALEPHCaseItem;
import net.mcreator.qliphothprotocol.item.StasisArmorCaseItem;
import net.mcreator.qliphothprotocol.item.StasisWAWCaseItem;
import net.mcreator.qliphothprotocol.item.StatusItemTestItem;
import net.mcreator.qliphothprotocol.item.SunshowerBaseArmorItem;
import net.mcreator.qliphothprotocol.item.SunshowerEGOArmorItem;
import net.mcreator.qliphothprotocol.item.SunshowerEGOCorrosionArmorItem;
import net.mcreator.qliphothprotocol.item.SunshowerWeaponItem;
import net.mcreator.qliphothprotocol.item.TETHLogoItem;
import net.mcreator.qliphothprotocol.item.TerminalLucidityItem;
import net.mcreator.qliphothprotocol.item.ThroughtheDarkTwilightItem;
import net.mcreator.qliphothprotocol.item.ThumbCoatItem;
import net.mcreator.qliphothprotocol.item.ThumbCoatKaloItem;
import net.mcreator.qliphothprotocol.item.ThumbMusketItem;
import net.mcreator.qliphothprotocol.item.TrepanationItem;
import net.mcreator.qliphothprotocol.item.UnrefinedCogitoItem;
import net.mcreator.qliphothprotocol.item.WAWLogoItem;
import net.mcreator.qliphothprotocol.item.WAWWeaponTestItem;
import net.mcreator.qliphothprotocol.item.WristArmorItem;
import net.mcreator.qliphothprotocol.item.WristCutterItem;
import net.mcreator.qliphothprotocol.item.ZAYINLogoItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members and is never instantiated. Field order matters, because every
 * initializer below calls register on REGISTRY in the order written.
 */
public class QliphothProtocolModItems {
	/**
	 * Must stay the first field. Every later initializer, including those that go through block(),
	 * calls REGISTRY.register during static initialisation, and a field declared above this one
	 * would see it still null and throw. The string is the namespace for every name registered
	 * here, so "regret" becomes qliphoth_protocol:regret. The register still has to be attached to
	 * the mod event bus for any supplier to run.
	 */
	public static final DeferredRegister<Item>
			REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "qliphoth_protocol");
	/**
	 * The register call stores only the name and the supplier, so new RegretItem() is not
	 * constructed until the registry event. Calling REGRET.get() before then fails because the
	 * entry is not yet filled. Names must be unique within this register, since DeferredRegister
	 * rejects a repeated name when its field initialises.
	 */
	public static final RegistryObject<Item> REGRET = REGISTRY.register("regret", () -> new RegretItem());
	/**
	 * The entity type is passed as the QliphothProtocolModEntities RegistryObject itself, which is
	 * a supplier, so ForgeSpawnEggItem looks the type up after entity registration instead of at
	 * construction. The two ints are the egg's primary and secondary colours as packed ints; -1 is
	 * 0xFFFFFFFF, with every bit set.
	 */
	public static final RegistryObject<Item> DUMMY_SPAWN_EGG = REGISTRY.register("dummy_spawn_egg",
			() -> new ForgeSpawnEggItem(QliphothProtocolModEntities.DUMMY, -1, -1, new Item.Properties()));
	/**
	 * Armor pieces here come from nested per-slot classes of one armor class. This file registers
	 * only a chestplate and leggings for this set, each under its own name, so each piece is a
	 * separate item with its own RegistryObject.
	 */
	public static final RegistryObject<Item> REGRET_ARMOR_CHESTPLATE =
			REGISTRY.register("regret_armor_chestplate", () -> new RegretArmorItem.Chestplate());
	public static final RegistryObject<Item> REGRET_ARMOR_LEGGINGS =
			REGISTRY.register("regret_armor_leggings", () -> new RegretArmorItem.Leggings());
	public static final RegistryObject<Item> FRAGMENT_FROM_SOMEWHERE =
			REGISTRY.register("fragment_from_somewhere", () -> new FragmentFromSomewhereItem());
	public static final RegistryObject<Item> WRIST_CUTTER =
			REGISTRY.register("wrist_cutter", () -> new WristCutterItem());
	public static final RegistryObject<Item> LIFE_FOR_A_DAREDEVIL =
			REGISTRY.register("life_for_a_daredevil", () -> new LifeForADaredevilItem());
	public static final RegistryObject<Item> FRAGMENT_ARMOR_CHESTPLATE =
			REGISTRY.register("fragment_armor_chestplate", () -> new FragmentArmorItem.Chestplate());
	public static final RegistryObject<Item> FRAGMENT_ARMOR_LEGGINGS =
			REGISTRY.register("fragment_armor_leggings", () -> new FragmentArmorItem.Leggings());
	public static final RegistryObject<Item> WRIST_ARMOR_CHESTPLATE =
			REGISTRY.register("wrist_armor_chestplate", () -> new WristArmorItem.Chestplate());
	public static final RegistryObject<Item> WRIST_ARMOR_LEGGINGS =
			REGISTRY.register("wrist_armor_leggings", () -> new WristArmorItem.Leggings());
	public static final RegistryObject<Item> QLIPHOTH_LOGO = REGISTRY.register("qliphoth_logo", () -> new QliphothLogoItem());
	public static final RegistryObject<Item> DAREDEVIL_ARMOR_CHESTPLATE =
			REGISTRY.register("daredevil_armor_chestplate", () -> new DaredevilArmorItem.Chestplate());
	public static final RegistryObject<Item> DAREDEVIL_ARMOR_LEGGINGS =
			REGISTRY.register("daredevil_armor_leggings", () -> new DaredevilArmorItem.Leggings());
	public static final RegistryObject<Item> ENKEPHALIN_BOX = REGISTRY.register("enkephalin_box", () -> new EnkephalinBoxItem());
	/**
	 * Unlike the entries made through block(), this block's item is a CrumblingArmorDisplayItem
	 * rather than a plain BlockItem, though it is named the same way, from the block entry's id
	 * through m_135815_. getId() can be read during class initialisation because a RegistryObject
	 * knows its id from the moment it is registered. CRUMBLING_ARMOR.get() stays inside the
	 * supplier because the block only exists after block registration, which Forge runs before
	 * item registration.
	 */
	public static final RegistryObject<Item> CRUMBLING_ARMOR = REGISTRY.register(QliphothProtocolModBlocks.CRUMBLING_ARMOR.getId().m_135815_(),
			() -> new CrumblingArmorDisplayItem(QliphothProtocolModBlocks.CRUMBLING_ARMOR.get(), new Item.Properties()));
	/**
	 * Each dummy egg points at a different entity RegistryObject. A copied egg line that kept the
	 * old entity argument would make two eggs spawn the same type.
	 */
	public static final RegistryObject<Item> DUMMY_TWO_SPAWN_EGG = REGISTRY.register("dummy_two_spawn_egg",
			() -> new ForgeSpawnEggItem(QliphothProtocolModEntities.DUMMY_TWO, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> DUMMY_THREE_SPAWN_EGG = REGISTRY.register("dummy_three_spawn_egg",
			() -> new ForgeSpawnEggItem(QliphothProtocolModEntities.DUMMY_THREE, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> STASIS_WAW_CASE = REGISTRY.register("stasis_waw_case", () -> new StasisWAWCaseItem());
	public static final RegistryObject<Item> WAW_WEAPON_TEST = REGISTRY.register("waw_weapon_test", () -> new WAWWeaponTestItem());
	public static final RegistryObject<Item> STASIS_ALEPH_CASE =
			REGISTRY.register("stasis_aleph_case", () -> new StasisALEPHCaseItem());
	public static final RegistryObject<Item> ALEPH_WEAPON_TEST =
			REGISTRY.register("aleph_weapon_test", () -> new ALEPHWeaponTestItem());
	public static final RegistryObject<Item> STASIS_ARMOR_CASE =
			REGISTRY.register("stasis_armor_case", () -> new StasisArmorCaseItem());
	public static final RegistryObject<Item> THUMB_COAT_CHESTPLATE =
			REGISTRY.register("thumb_coat_chestplate", () -> new ThumbCoatItem.Chestplate());
	public static final RegistryObject<Item> THUMB_MUSKET = REGISTRY.register("thumb_musket", () -> new ThumbMusketItem());
	public static final RegistryObject<Item> BULLET_NORMAL = REGISTRY.register("bullet_normal", () -> new BulletNormalItem());
	public static final RegistryObject<Item> BULLET_FLAME = REGISTRY.register("bullet_flame", () -> new BulletFlameItem());
	public static final RegistryObject<Item> BULLET_FROST = REGISTRY.register("bullet_frost", () -> new BulletFrostItem());
	public static final RegistryObject<Item> THUMB_COAT_KALO_CHESTPLATE =
			REGISTRY.register("thumb_coat_kalo_chestplate", () -> new ThumbCoatKaloItem.Chestplate());
	public static final RegistryObject<Item> BORIS_GLASSES_HELMET =
			REGISTRY.register("boris_glasses_helmet", () -> new BorisGlassesItem.Helmet());
	public static final RegistryObject<Item> KATRIEL_GLASSES_HELMET =
			REGISTRY.register("katriel_glasses_helmet", () -> new KatrielGlassesItem.Helmet());
	public static final RegistryObject<Item> PHILIP_BASE_ARMOR_CHESTPLATE =
			REGISTRY.register("philip_base_armor_chestplate", () -> new PhilipBaseArmorItem.Chestplate());
	public static final RegistryObject<Item> PHILIP_BASE_ARMOR_LEGGINGS =
			REGISTRY.register("philip_base_armor_leggings", () -> new PhilipBaseArmorItem.Leggings());
	public static final RegistryObject<Item> PHILIP_BASE_ARMOR_BOOTS =
			REGISTRY.register("philip_base_armor_boots", () -> new PhilipBaseArmorItem.Boots());
	/**
	 * These four EGO pieces are typed as RegistryObject of PhilipEGOArmorItem rather than Item, so
	 * callers get the armor class from get() without a cast. The slot comes from the
	 * ArmorItem.Type argument instead of from a nested class. Each properties object here also
	 * gets m_41486_(), which the Sunshower pieces below do not.
	 */
	public static final RegistryObject<PhilipEGOArmorItem> PHILIP_EGO_ARMOR_HELMET =
			REGISTRY.register("philip_ego_armor_helmet", () -> new PhilipEGOArmorItem(ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
	public static final RegistryObject<PhilipEGOArmorItem> PHILIP_EGO_ARMOR_CHESTPLATE =
			REGISTRY.register("philip_ego_armor_chestplate", () -> new PhilipEGOArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
	public static final RegistryObject<PhilipEGOArmorItem> PHILIP_EGO_ARMOR_LEGGINGS =
			REGISTRY.register("philip_ego_armor_leggings", () -> new PhilipEGOArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_()));
	public static final RegistryObject<PhilipEGOArmorItem> PHILIP_EGO_ARMOR_BOOTS =
			REGISTRY.register("philip_ego_armor_boots", () -> new PhilipEGOArmorItem(ArmorItem.Type.BOOTS, new Item.Properties().m_41486_()));
	public static final RegistryObject<Item> SEARING_SWORD =
			REGISTRY.register("searing_sword", () -> new SearingSwordItem());
	public static final RegistryObject<Item> E_LOGO = REGISTRY.register("e_logo", () -> new ELogoItem());
	public static final RegistryObject<Item> ZAYIN_LOGO = REGISTRY.register("zayin_logo", () -> new ZAYINLogoItem());
	public static final RegistryObject<Item> TETH_LOGO = REGISTRY.register("teth_logo", () -> new TETHLogoItem());
	public static final RegistryObject<Item> HE_LOGO = REGISTRY.register("he_logo", () -> new HELogoItem());
	public static final RegistryObject<Item> WAW_LOGO = REGISTRY.register("waw_logo", () -> new WAWLogoItem());
	public static final RegistryObject<Item> ALEPH_LOGO = REGISTRY.register("aleph_logo", () -> new ALEPHLogoItem());
	/**
	 * Plain block items go through block(), which names each item from its block entry rather than
	 * from a literal here. These five entries therefore take their names from
	 * QliphothProtocolModBlocks.
	 */
	public static final RegistryObject<Item> COGITO_BRICKS = block(QliphothProtocolModBlocks.COGITO_BRICKS);
	public static final RegistryObject<Item> COGITO_CRACKED_BRICKS = block(QliphothProtocolModBlocks.COGITO_CRACKED_BRICKS);
	public static final RegistryObject<Item> UNSTABLE_COGITO = block(QliphothProtocolModBlocks.UNSTABLE_COGITO);
	public static final RegistryObject<Item> CHISELED_COGITO = block(QliphothProtocolModBlocks.CHISELED_COGITO);
	public static final RegistryObject<Item> L_CORP_TERMINAL = block(QliphothProtocolModBlocks.L_CORP_TERMINAL);
	public static final RegistryObject<Item> UNREFINED_COGITO =
			REGISTRY.register("unrefined_cogito", () -> new UnrefinedCogitoItem());
	public static final RegistryObject<Item> EASTERN_THUMB_RIFLE =
			REGISTRY.register("eastern_thumb_rifle", () -> new EasternThumbRifleItem());
	public static final RegistryObject<Item> MINDSCAPE_DUMMY_SPAWN_EGG =
			REGISTRY.register("mindscape_dummy_spawn_egg", () -> new ForgeSpawnEggItem(QliphothProtocolModEntities.MINDSCAPE_DUMMY,
					-1, -1, new Item.Properties()));
	public static final RegistryObject<Item> STANDARD_STIGMA_BLADE =
			REGISTRY.register("standard_stigma_blade", () -> new StandardStigmaBladeItem());
	public static final RegistryObject<Item> MIDDLE_CHAINS = REGISTRY.register("middle_chains", () -> new MiddleChainsItem());
	public static final RegistryObject<Item> DIALOGUE_DUMMY_SPAWN_EGG = REGISTRY.register("dialogue_dummy_spawn_egg",
			() -> new ForgeSpawnEggItem(QliphothProtocolModEntities.DIALOGUE_DUMMY, -1, -1, new Item.Properties()));
	/**
	 * Traced as packed colours, -16777216 is 0xFF000000 and -13434880 is 0xFF330000. The two
	 * colours differ in a single byte, whereas the earlier eggs use -1 for both.
	 */
	public static final RegistryObject<Item> CASSIAN_INTRO_SPAWN_EGG = REGISTRY.register("cassian_intro_spawn_egg",
			() -> new ForgeSpawnEggItem(QliphothProtocolModEntities.CASSIAN_INTRO, -16777216, -13434880, new Item.Properties()));
	public static final RegistryObject<Item> FULL_STOP_SNIPER_RIFLE =
			REGISTRY.register("full_stop_sniper_rifle", () -> new FullStopSniperRifleItem());
	public static final RegistryObject<Item> BULLET_ATELIER =
			REGISTRY.register("bullet_atelier", () -> new BulletAtelierItem());
	public static final RegistryObject<Item> K_CORP_AMPULE =
			REGISTRY.register("k_corp_ampule", () -> new KCorpAmpuleItem());
	public static final RegistryObject<Item> K_CORP_AMPULE_C_1 =
			REGISTRY.register("k_corp_ampule_c_1", () -> new KCorpAmpuleC1Item());
	public static final RegistryObject<Item> K_CORP_AMPULE_C_3 =
			REGISTRY.register("k_corp_ampule_c_3", () -> new KCorpAmpuleC3Item());
	/**
	 * Each Sunshower piece passes its ArmorItem.Type to one constructor instead of using a nested
	 * per-slot class. This gives three four-slot sets (base, EGO and EGO corrosion) that differ
	 * only in the class constructed, and each piece gets a fresh default Item.Properties.
	 */
	public static final RegistryObject<SunshowerBaseArmorItem> SUNSHOWER_BASE_ARMOR_HELMET =
			REGISTRY.register("sunshower_base_armor_helmet", () -> new SunshowerBaseArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<SunshowerBaseArmorItem> SUNSHOWER_BASE_ARMOR_CHESTPLATE =
			REGISTRY.register("sunshower_base_armor_chestplate", () -> new SunshowerBaseArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<SunshowerBaseArmorItem> SUNSHOWER_BASE_ARMOR_LEGGINGS =
			REGISTRY.register("sunshower_base_armor_leggings", () -> new SunshowerBaseArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<SunshowerBaseArmorItem> SUNSHOWER_BASE_ARMOR_BOOTS =
			REGISTRY.register("sunshower_base_armor_boots", () -> new SunshowerBaseArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<SunshowerEGOArmorItem> SUNSHOWER_EGO_ARMOR_HELMET =
			REGISTRY.register("sunshower_ego_armor_helmet", () -> new SunshowerEGOArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<SunshowerEGOArmorItem> SUNSHOWER_EGO_ARMOR_CHESTPLATE =
			REGISTRY.register("sunshower_ego_armor_chestplate", () -> new SunshowerEGOArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<SunshowerEGOArmorItem> SUNSHOWER_EGO_ARMOR_LEGGINGS =
			REGISTRY.register("sunshower_ego_armor_leggings", () -> new SunshowerEGOArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<SunshowerEGOArmorItem> SUNSHOWER_EGO_ARMOR_BOOTS =
			REGISTRY.register("sunshower_ego_armor_boots", () -> new SunshowerEGOArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * The corrosion pieces are registered as items distinct from the EGO pieces above, under their
	 * own names. An EGO piece and its corrosion counterpart therefore never share an id or a
	 * RegistryObject.
	 */
	public static final RegistryObject<SunshowerEGOCorrosionArmorItem> SUNSHOWER_EGO_CORROSION_ARMOR_HELMET =
			REGISTRY.register("sunshower_ego_corrosion_armor_helmet", () -> new SunshowerEGOCorrosionArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<SunshowerEGOCorrosionArmorItem> SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE =
			REGISTRY.register("sunshower_ego_corrosion_armor_chestplate", () -> new SunshowerEGOCorrosionArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<SunshowerEGOCorrosionArmorItem> SUNSHOWER_EGO_CORROSION_ARMOR_LEGGINGS =
			REGISTRY.register("sunshower_ego_corrosion_armor_leggings", () -> new SunshowerEGOCorrosionArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<SunshowerEGOCorrosionArmorItem> SUNSHOWER_EGO_CORROSION_ARMOR_BOOTS =
			REGISTRY.register("sunshower_ego_corrosion_armor_boots", () -> new SunshowerEGOCorrosionArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> TERMINAL_LUCIDITY =
			REGISTRY.register("terminal_lucidity", () -> new TerminalLucidityItem());
	public static final RegistryObject<Item> ONEIROID =
			REGISTRY.register("oneiroid", () -> new OneiroidItem());
	public static final RegistryObject<Item> ONEIROID_P_2 =
			REGISTRY.register("oneiroid_p_2", () -> new OneiroidP2Item());
	public static final RegistryObject<Item> TREPANATION =
			REGISTRY.register("trepanation", () -> new TrepanationItem());
	public static final RegistryObject<Item> ANHEDONIA_DISK =
			REGISTRY.register("anhedonia_disk", () -> new AnhedoniaDiskItem());
	public static final RegistryObject<Item> SUNSHOWER_WEAPON =
			REGISTRY.register("sunshower_weapon", () -> new SunshowerWeaponItem());
	/**
	 * As packed colours, -3407872 is 0xFFCC0000 and -16777216 is 0xFF000000.
	 */
	public static final RegistryObject<Item> XION_GUIDE_SPAWN_EGG =
			REGISTRY.register("xion_guide_spawn_egg", () -> new ForgeSpawnEggItem(QliphothProtocolModEntities.XION_GUIDE, -3407872, -16777216, new Item.Properties()));
	public static final RegistryObject<Item> STATUS_ITEM_TEST =
			REGISTRY.register("status_item_test", () -> new StatusItemTestItem());
	public static final RegistryObject<Item> PDA_ITEM =
			REGISTRY.register("pda_item", () -> new PDAItemItem());
	public static final RegistryObject<Item> THROUGHTHE_DARK_TWILIGHT =
			REGISTRY.register("throughthe_dark_twilight", () -> new ThroughtheDarkTwilightItem());
	public static final RegistryObject<Item> JUDGEMENT_BLINDFOLD =
			REGISTRY.register("judgement_blindfold", () -> new JudgementBlindfoldItem());
	public static final RegistryObject<Item> PUNISHING_NECKLACE =
			REGISTRY.register("punishing_necklace", () -> new PunishingNecklaceItem());
	/**
	 * -52429 works out as 16777216 minus 52429, which is 0xFF3333 below the top byte, so the
	 * secondary colour is 0xFFFF3333 and the primary is 0xFFFFFFFF.
	 */
	public static final RegistryObject<Item> MALACHI_CENSOR_SPAWN_EGG =
			REGISTRY.register("malachi_censor_spawn_egg", () -> new ForgeSpawnEggItem(QliphothProtocolModEntities.MALACHI_CENSOR, -1, -52429, new Item.Properties()));
	/**
	 * The four cognition fragment entries are independent items, each with its own class and name,
	 * and nothing in this file links them.
	 */
	public static final RegistryObject<Item> COGNITION_FRAGMENT_SMALL = REGISTRY.register("cognition_fragment_small", () -> new CognitionFragmentSmallItem());
	public static final RegistryObject<Item> COGNITION_FRAGMENT_MEDIUM = REGISTRY.register("cognition_fragment_medium", () -> new CognitionFragmentMediumItem());
	public static final RegistryObject<Item> COGNITION_FRAGMENT_CASSIAN = REGISTRY.register("cognition_fragment_cassian", () -> new CognitionFragmentCassianItem());
	public static final RegistryObject<Item> COGNITION_FRAGMENT_LARGE = REGISTRY.register("cognition_fragment_large", () -> new CognitionFragmentLargeItem());
	/**
	 * This is the last literal entry. A new item added after it needs only a unique name and a
	 * supplier, since every field registers itself as the class initialises.
	 */
	public static final RegistryObject<Item> INVITATION = REGISTRY.register("invitation", () -> new InvitationItem());

	/**
	 * Builds and registers a BlockItem for a block entry, named from block.getId() through
	 * m_135815_. It calls REGISTRY.register itself, so it depends on REGISTRY already being set
	 * when the field initialisers above call it.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// block.get() stays inside the lambda. Evaluated here, it would run during class
		// initialisation, before Forge has filled the block entry, and it would fail. Each call of
		// the supplier creates a new BlockItem with default properties.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
