/*
 * Opens the compendium by key, switches to the ACTIVE tab and equips active cards, through the
 * screen and through a packet sent directly. The draw count set before each test decides which
 * slots are unlocked. The server accepts a card into a slot only if the card is owned and the slot
 * is unlocked.
 */
package net.mcreator.qliphothprotocol.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.network.ActiveSlotPacket;
import standin.Host;

/** The compendium and its ACTIVE tab. */
class CompendiumTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	private static void openActiveTab() throws InterruptedException {
		assertTrue(run("key compendium").contains("[screen] CardCompendiumScreen"));
		// The screen animates in real time; the UNIVERSAL label shows it has finished opening.
		letTimePass(1000);
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("UNIVERSAL")));
		click("ACTIVE");
		letTimePass(300);
	}

	@Test
	void anOwnedActiveCardGoesOnlyIntoAnUnlockedSlot() throws InterruptedException {
		// With 10 draws, slot 1 is unlocked and slot 2 is not, so choosing slot 2 leaves it at
		// none.
		vars().cognition_threshold_count = 10;
		run("/qp card giveall");
		openActiveTab();
		click("LILITH");
		click("DRAW 20");
		assertEquals("none", vars().player_active_slot_2);
		click("SLOT 1");
		assertEquals("consumptio", vars().player_active_slot_1);
	}

	@Test
	void theServerRefusesACardNotOwned() {
		vars().cognition_threshold_count = 10;
		run("/qp card reset");
		// Sending the packet directly skips the screen; with every card reset, the server leaves
		// the slot at none.
		ActiveSlotPacket.equip(1, "consumptio");
		run("tick");
		assertEquals("none", vars().player_active_slot_1);
	}
}
