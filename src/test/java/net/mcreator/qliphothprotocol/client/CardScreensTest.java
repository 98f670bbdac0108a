/*
 * Walks the card draw screens by clicking fixed points on a 640 by 360 window: draw and confirm,
 * the RETAIN, EXCISE and REDRAW buttons, the tree and node choices, and the follow-up screen
 * chosen by the draw count. Each test starts with /qp resetall. drawAfter() presets the count of
 * draws already made, so a single confirm reaches the fifth or tenth draw.
 */
package net.mcreator.qliphothprotocol.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.capability.CardCapability;
import net.mcreator.qliphothprotocol.capability.CardCapabilityProvider;
import net.minecraft.client.Minecraft;
import standin.Host;

/** The draw sequence and its screens. */
class CardScreensTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	private static CardCapability cards() {
		return Host.player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).resolve().get();
	}

	/** The middle of the i-th of four cards dealt on the 640 by 360 window (RETAIN is at 95 339, EXCISE 545 339, REDRAW 320 344). */
	private static void clickCard(int i) {
		// Cards start at x 73 and sit 128 pixels apart, with 55 as the offset to a card's middle:
		// card 1 is at 73 + 128 + 55 = 256.
		run("click " + (73 + i * 128 + 55) + " 205");
	}

	@Test
	void aPendingCognitionDrawsFourCardsAndConfirmingUnlocksOne() throws InterruptedException {
		run("/qp resetall");
		// With nothing pending, the key opens nothing.
		assertTrue(run("key cognition").isEmpty());
		// 2000 experience crosses a threshold and marks a draw pending; the key then spends that
		// flag.
		run("xp 2000");
		assertTrue(vars().cognition_pending);
		assertTrue(run("key cognition").contains("[screen] CardSelectionScreen"));
		assertFalse(vars().cognition_pending);
		letTimePass(1000);
		// Two clicks on the same card 400 ms apart, then CONFIRM, unlock exactly one card and
		// count one draw.
		clickCard(1);
		letTimePass(400);
		clickCard(1);
		click("CONFIRM");
		Set<String> owned = cards().getAllCards();
		assertEquals(1, owned.size());
		assertEquals(owned, CardClientCache.getAllCards());
		assertEquals(1, vars().cognition_threshold_count);
	}

	@Test
	void retainExciseAndRedrawDoWhatTheirButtonsSay() throws InterruptedException {
		run("/qp resetall");
		run("/testcard");
		letTimePass(1000);
		// RETAIN is clicked first, and the card clicked next becomes the frozen one.
		run("click 95 339");
		clickCard(0);
		String frozen = vars().player_frozen_card;
		assertNotEquals("none", frozen);
		// EXCISE then card 3 puts exactly one card among the burnt ones.
		run("click 545 339");
		clickCard(3);
		assertEquals(1, cards().getBurntCards().size());
		// One reroll is granted so that REDRAW can spend it, leaving 0 while the selection screen
		// stays open.
		run("/qp rerolls add 1");
		letTimePass(100);
		run("click 320 344");
		assertEquals(0, vars().player_rerolls);
		assertTrue(Minecraft.m_91087_().f_91080_ instanceof CardSelectionScreen);
	}

	@Test
	void theTreeAndNodeChoicesTakeAHeldConfirm() throws InterruptedException {
		run("/qp resetall");
		assertTrue(run("/testtree").contains("[screen] TreeSelectionScreen"));
		letTimePass(900);
		click("TIFERET");
		// A 1000 ms hold on confirm is too short to choose, while 3000 ms sets the tree.
		run("hold 320 321 1000");
		assertEquals("none", vars().player_tree);
		run("hold 320 321 3000");
		assertEquals("life", vars().player_tree);
		run("/testnode");
		letTimePass(900);
		// This click picks the node, and the 2500 ms hold confirms hod.
		run("click 278 237");
		letTimePass(700);
		run("hold 320 317 2500");
		assertEquals("hod", vars().player_node_1);
	}

	/** Draws with the given number already made, and confirms the second card offered. */
	private static void drawAfter(int draws) throws InterruptedException {
		// The confirm is draw number draws + 1, so 4 gives the fifth draw and 9 the tenth.
		vars().cognition_threshold_count = draws;
		run("/qp cognition pending");
		run("key cognition");
		letTimePass(1000);
		clickCard(1);
		letTimePass(400);
		clickCard(1);
		click("CONFIRM");
	}

	@Test
	void theFifthDrawOffersTheTreesAndTheTenthANode() throws InterruptedException {
		run("/qp resetall");
		drawAfter(4);
		assertTrue(Minecraft.m_91087_().f_91080_ instanceof TreeSelectionScreen);
		// The tree screen is closed and a tree set, so the tenth draw offers a node instead.
		Minecraft.m_91087_().m_91152_(null);
		run("/qp tree set life");
		drawAfter(9);
		assertTrue(Minecraft.m_91087_().f_91080_ instanceof NodeSelectionScreen);
	}
}
