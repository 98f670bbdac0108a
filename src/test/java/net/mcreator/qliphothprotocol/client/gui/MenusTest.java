/*
 * Opens the mod's block, NPC and item menus through run commands and checks the screens, item
 * counts, player variables and persistent data that the button clicks change. dropped counts the
 * item entities of one item in the player's level, and boxes sums the enkephalin box stack sizes
 * in the inventory list f_35974_. Tests that assert absolute counts or levels start from
 * freshPlayer. Each test ends by closing its screen.
 */
package net.mcreator.qliphothprotocol.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import standin.Host;

/** The menus the terminal, the NPCs, the crumbling armour and the stasis cases open, and their buttons. */
class MenusTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	/**
	 * Counts ItemEntity instances whose stack holds the given item and that pass m_6084_. Tests
	 * compare counts taken before and after an action, so items dropped earlier cancel out.
	 */
	private static long dropped(Item item) {
		return Host.player.m_9236_().allEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item && e.m_6084_()).count();
	}

	private static long boxes() {
		// Adds up stack sizes instead of counting stacks, so a single stack of 26 boxes counts as
		// 26.
		return Host.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == QliphothProtocolModItems.ENKEPHALIN_BOX.get()).mapToInt(s -> s.m_41613_()).sum();
	}

	@Test
	void terminalSpendsFourBoxesOnTheFirstFortitudeLevel() {
		freshPlayer();
		run("place qliphoth_protocol:l_corp_terminal 3 64 3");
		run("give qliphoth_protocol:enkephalin_box 3");
		assertTrue(run("useblock 3 64 3").contains("[screen] LCorpGUIScreen"));
		// The screen shows the box count, 3, as a text element of its own.
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("3")));
		// With 3 boxes the first click still reaches level 1 and no box is taken. After 27 more
		// boxes (30 in all) the next click reaches level 2 with 24 max health and leaves 26, so
		// that level cost 4.
		click("l_corp_gui.button_empty", 1);
		assertEquals(1, vars().player_fortitude_level);
		assertEquals(3, boxes());
		run("give qliphoth_protocol:enkephalin_box 27");
		click("l_corp_gui.button_empty", 1);
		assertEquals(2, vars().player_fortitude_level);
		assertEquals(24, Host.player.m_21233_());
		assertEquals(26, boxes());
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("§cFortitude:§r II")));
		run("close");
		// Closing clears both the open screen and the player's open menu, f_36096_.
		assertEquals(null, Minecraft.m_91087_().f_91080_);
		assertEquals(null, Host.player.f_36096_);
	}

	@Test
	void cassianWalksTheIntroToItsDirective() {
		freshPlayer();
		run("spawn qliphoth_protocol:cassian_intro");
		assertTrue(run("interact qliphoth_protocol:cassian_intro").contains("[screen] DialogueCassianIntroScreen"));
		// 60 ticks let the first line finish typing before the test checks it.
		run("tick 60");
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("You finally woke up.")));
		// Each choice is matched by its label and followed by 120 ticks, so the next line is typed
		// before its button is clicked.
		for (String choice : new String[] { "> Hello.", "Where", "What", "Understood" }) {
			click(choice);
			run("tick 120");
		}
		// Walking the dialogue to its end hands out 4 boxes, adds the Following Orders directive
		// and sets cassian_intro_complete.
		assertEquals(4, boxes());
		assertTrue(vars().q_directives_data.contains("Following Orders"));
		assertTrue(Host.player.getPersistentData().m_128471_("cassian_intro_complete"));
		run("close");
	}

	@Test
	void xionHandsOverAPdaAndTakesNoForAnAnswer() {
		// This test does not call freshPlayer, so the PDA count is taken first and the check is
		// relative to it.
		run("spawn qliphoth_protocol:xion_guide");
		long pdas = dropped(QliphothProtocolModItems.PDA_ITEM.get());
		run("interact qliphoth_protocol:xion_guide");
		assertEquals(pdas + 1, dropped(QliphothProtocolModItems.PDA_ITEM.get()));
		run("tick 40");
		// The first empty button moves dialogue_state to 1.
		click("dialogue_xion_guide.button_empty", 1);
		assertEquals(1, Host.player.getPersistentData().m_128459_("dialogue_state"));
		run("tick 120");
		// The second button is found by the text containing button_empty1 and clicked one pixel
		// inside its reported top-left corner. This click moves the state straight to 20.
		run("click " + (Host.screen().stream().filter(t -> t.text().contains("button_empty1")).findFirst().get().x() + 1) + " "
				+ (Host.screen().stream().filter(t -> t.text().contains("button_empty1")).findFirst().get().y() + 1));
		assertEquals(20, Host.player.getPersistentData().m_128459_("dialogue_state"));
		run("tick 40");
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("All good.")));
		run("close");
	}

	@Test
	void dummyShowsHelloOnlyOnceItsLinesAreTyped() {
		freshPlayer();
		vars().player_fortitude_level = 1;
		run("spawn qliphoth_protocol:dialogue_dummy");
		run("interact qliphoth_protocol:dialogue_dummy");
		// Right after the interaction the hello button is absent. It appears once 60 ticks of
		// typing have passed.
		assertFalse(Host.screen().stream().anyMatch(t -> t.text().contains("button_hello")));
		run("tick 60");
		click("button_hello", 1);
		assertEquals(1, Host.player.getPersistentData().m_128459_("dialogue_state"));
		run("close");
	}

	@Test
	void crumblingArmourAndTheCasesOpenTheirScreens() {
		run("place qliphoth_protocol:crumbling_armor 5 64 5");
		assertTrue(run("useblock 5 64 5").contains("[screen] CrumblingArmorGUIScreen"));
		// The four choices are clicked in turn on the same screen. Only the screen that opens is
		// checked, not what each choice does.
		for (String choice : new String[] { "examine", "speak", "stand_your_ground", "back_away" })
			click(choice);
		run("close");
		// Each case item opens its own screen, one after another, and only the last one's title is
		// checked.
		assertTrue(run("use qliphoth_protocol:stasis_waw_case").contains("[screen] WAWCaseGUIScreen"));
		assertTrue(run("use qliphoth_protocol:stasis_aleph_case").contains("[screen] ALEPHCaseGUIScreen"));
		assertTrue(run("use qliphoth_protocol:stasis_armor_case").contains("[screen] ArmorCaseGUIScreen"));
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("Stasis Armor Case")));
		run("close");
	}
}
