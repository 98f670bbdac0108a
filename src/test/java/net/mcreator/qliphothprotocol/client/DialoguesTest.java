/*
 * Plays the JSON dialogues through keys and key presses, checking the text drawn, how a choice
 * branches, and the server's rewards for a chosen flag. DialogueManager.activeSession holds the
 * phase that readToTheChoices() loops on. A missing file produces a chat line and opens no screen.
 * parseMarkup turns tagged text into per-letter records.
 */
package net.mcreator.qliphothprotocol.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.network.DialoguePacket;
import net.mcreator.qliphothprotocol.procedures.DialogueTestDummyMenuProcedure;
import net.minecraft.client.Minecraft;
import standin.Host;

/** The JSON dialogues, their choices and the flags the server rewards. */
class DialoguesTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	private static boolean onScreen(String text) {
		return Host.screen().stream().anyMatch(t -> t.text().contains(text));
	}

	/** Space finishes each line and moves on, until the choices of a two-line node show. */
	private static void readToTheChoices() {
		// Loops until the choice phase, so it must be called only on a node that has choices.
		while (DialogueManager.activeSession.phase != DialogueManager.DialogueSession.Phase.CHOICE)
			run("press SPACE");
	}

	@Test
	void malachiOpensOnTheKeyAndBranchesOnTheSecondChoice() {
		assertTrue(run("key dialogue_system_test_keybind").contains("[screen] DialogueScreen"));
		assertTrue(onScreen("Malachi | Chief Administrator"));
		readToTheChoices();
		assertTrue(onScreen("Who are you?"));
		// The number key picks the choice with that position, here the second.
		run("press 2");
		run("press SPACE");
		assertTrue(onScreen("Malachi. That is all you need."));
		// Escape does not close the dialogue mid-way; the last SPACE ends it, and the next tick
		// clears the screen.
		run("press ESCAPE");
		assertTrue(Minecraft.m_91087_().f_91080_ instanceof DialogueScreen);
		run("press SPACE");
		run("tick");
		assertNull(Minecraft.m_91087_().f_91080_);
		assertFalse(DialogueManager.isActive());
	}

	@Test
	void understoodFlagsTheServerToHandOverBoxesAndOrders() {
		freshPlayer();
		run("key dialogue_system_test_keybind");
		readToTheChoices();
		// Choice 1 sets a flag that the server handles within 20 ticks: it clears the flag, gives
		// 4 boxes and adds the directive.
		run("press 1");
		run("tick 20");
		assertFalse(Host.player.getPersistentData().m_128471_("dlg_flag_cassian_give_pe_boxes"));
		// Counts sum over all matching stacks, so 4 boxes split across stacks still pass.
		assertEquals(4, Host.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == QliphothProtocolModItems.ENKEPHALIN_BOX.get()).mapToInt(s -> s.m_41613_()).sum());
		assertTrue(vars().q_directives_data.contains("Following Orders"));
		List<String> hud = Host.hud().stream().map(t -> t.text()).toList();
		assertTrue(hud.contains("[\"Following Orders\" - Added]"), hud.toString());
	}

	@Test
	void aDialogueOpensOnlyWhenItsFileReads() {
		DialogueTestDummyMenuProcedure.execute(Host.player);
		run("press SPACE");
		assertTrue(onScreen("Placeholder | Cafe Owner"));
		assertTrue(onScreen("Welcome in, " + vars().agent_asset_id));
		Minecraft.m_91087_().m_91152_(null);
		// Draining the earlier output leaves only the not-found line to compare.
		Host.shown();
		DialoguePacket.send(Host.player, "no_such_dialogue", "Nobody", "Nothing", "Nowhere");
		assertEquals(List.of("[chat] [QP] Dialogue not found: no_such_dialogue"), Host.shown());
		assertNull(Minecraft.m_91087_().f_91080_);
		// A file that fails to read yields a null first node.
		assertNull(DialogueLoader.getFirstNode("bad_colour"));
	}

	@Test
	void markupSetsEachTagOnTheCharactersItSpans() {
		// Each tag covers one letter: a is red, b shakes, c is scaled 2, and d has speed 0 with a
		// 5 pause. The unknown <odd> tag drops out of the text, leaving e at speed 1 and the base
		// colour for b.
		List<DialogueManager.RenderChar> chars = DialogueManager.parseMarkup("<c:FF0000>a</c><shake>b</shake><size:2>c</size><speed:fast>d<pause:5></speed><odd>e", 0xFFFFFFFF);
		assertEquals("abcde", chars.stream().map(c -> String.valueOf(c.letter)).reduce("", String::concat));
		assertEquals(0xFFFF0000, chars.get(0).color);
		assertEquals(0xFFFFFFFF, chars.get(1).color);
		assertTrue(chars.get(1).shake && !chars.get(2).shake);
		assertEquals(2f, chars.get(2).scale);
		assertEquals(0, chars.get(3).speed);
		assertEquals(5, chars.get(3).pause);
		assertEquals(1, chars.get(4).speed);
	}
}
