/*
 * Exercises the /qp debug tree and checks both the chat replies and the stored values: cards, tree
 * and nodes, cognition and its pending state, Ahn, rerolls, status and the full reset. owns reads
 * the card capability of the server player. The card and cognition client caches are checked
 * alongside to show the same changes on the client. The last test calls
 * CognitionManager.getThresholdForDraw directly.
 */
package net.mcreator.qliphothprotocol.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.capability.CardCapabilityProvider;
import net.mcreator.qliphothprotocol.client.CardClientCache;
import net.mcreator.qliphothprotocol.client.CognitionClientCache;
import net.mcreator.qliphothprotocol.cognition.CognitionManager;
import standin.Host;

/** The /qp debug tree. */
class QpCommandsTest extends ModTest {
	private static boolean owns(String card) {
		// resolve() gives an Optional, and get() throws if the player has no card capability
		// attached.
		return Host.player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).resolve().get().getAllCards().contains(card);
	}

	@Test
	void cardsAreGivenListedAndReset() {
		assertEquals(List.of("[chat] [QP] Gave card: dead_reckoning"), run("/qp card give dead_reckoning"));
		// An unknown card name gets its own reply and is not stored.
		assertEquals(List.of("[chat] [QP] Unknown card: nosuch"), run("/qp card give nosuch"));
		// The list indents each card name with two spaces.
		assertTrue(run("/qp card list").contains("[chat]   dead_reckoning"));
		assertTrue(CardClientCache.hasCard("dead_reckoning"));
		// giveall includes second_wind among the cards it gives.
		run("/qp card giveall");
		assertTrue(owns("second_wind"));
		// After a reset the list has no entries and replies No cards.
		assertEquals(List.of("[chat] [QP] Cards reset."), run("/qp card reset"));
		assertEquals(List.of("[chat] [QP] No cards."), run("/qp card list"));
	}

	@Test
	void treeAndNodesAreSetOnlyToTheirNames() {
		// The tree only accepts life or death. Any other name is refused with this message.
		assertEquals(List.of("[chat] [QP] Must be 'life' or 'death'."), run("/qp tree set foo"));
		assertEquals(List.of("[chat] [QP] Tree set to: life"), run("/qp tree set life"));
		assertEquals(List.of("[chat] [QP] Node 2 set to: hod"), run("/qp node set 2 hod"));
		assertEquals("hod", vars().player_node_2);
		// Both resets put the values back to the string none, not to null or an empty string.
		run("/qp node reset");
		run("/qp tree reset");
		assertEquals("none", vars().player_node_2);
		assertEquals("none", vars().player_tree);
	}

	@Test
	void cognitionIsSetAddedAndForcedPending() {
		// Setting 100 and adding 50 gives 150, which the threshold line shows against the draw 1
		// threshold of 500.
		run("/qp cognition set 100");
		assertEquals(List.of("[chat] [QP] Added cognition: 50.0"), run("/qp cognition add 50"));
		assertEquals(List.of("[chat] [QP] Draw 1 threshold: 500 | Current: 150"), run("/qp cognition threshold"));
		// Forcing pending sets the flag on the server variables and in the client cache.
		run("/qp cognition pending");
		assertTrue(vars().cognition_pending);
		assertTrue(CognitionClientCache.isPending());
		// The cognition reset clears the pending flag and sets cognition to 0.
		run("/qp cognition reset");
		assertFalse(vars().cognition_pending);
		assertEquals(0, vars().player_cognition);
	}

	@Test
	void ahnRerollsStatusAndResetall() {
		// 20 set plus 5 added gives 25 Ahn.
		run("/qp ahn set 20");
		assertEquals(List.of("[chat] [QP] Added Ahn: 5"), run("/qp ahn add 5"));
		assertEquals(25, vars().player_ahn);
		run("/qp rerolls add 3");
		assertEquals(3, vars().player_rerolls);
		run("/qp card give dead_reckoning");
		// The status reply spans several chat lines, so they are joined before the Ahn line is
		// searched.
		assertTrue(String.join("\n", run("/qp status")).contains("Ahn: 25"));
		// resetall zeroes Ahn and removes owned cards.
		assertEquals(List.of("[chat] [QP] Full progression reset."), run("/qp resetall"));
		assertEquals(0, vars().player_ahn);
		assertFalse(owns("dead_reckoning"));
	}

	@Test
	void thresholdsGrowWithEachDraw() {
		// The expected values fit 500 + 110·(draw−1)^1.6: draw 2 gives 610 and draw 3 about 833.5.
		// Draw 0 still gives 500, the same as draw 1.
		assertEquals(500, CognitionManager.getThresholdForDraw(1));
		assertEquals(500, CognitionManager.getThresholdForDraw(0));
		assertEquals(610, CognitionManager.getThresholdForDraw(2), 1e-9);
		assertEquals(500 + 110 * Math.pow(2, 1.6), CognitionManager.getThresholdForDraw(3), 1e-9);
	}
}
