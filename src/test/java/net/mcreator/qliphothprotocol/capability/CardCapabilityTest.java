/*
 * Follows the player's card set through death, respawn and rebirth, checking the server capability
 * and the client cache against each other. A death keeps the cards. A rebirth (the item, then a
 * respawn) keeps them only while iron_memory is held, and it also clears the tree and the pending
 * rebirth flag.
 */
package net.mcreator.qliphothprotocol.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.client.CardClientCache;
import standin.Host;

/** Cards across death, respawn and rebirth. */
class CardCapabilityTest extends ModTest {
	private static Set<String> cards() {
		// resolve().get() throws when the capability is absent, which fails the test.
		return Host.player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).resolve().get().getAllCards();
	}

	private static void rebirth() {
		// Using the item starts the rebirth, and the respawn completes it.
		run("use qliphoth_protocol:unrefined_cogito");
		run("respawn");
	}

	@Test
	void cardsOutliveDeathAndARebirthWipesThemUnlessIronMemoryIsHeld() {
		run("/qp card give dead_reckoning");
		run("/qp card give iron_memory");
		freshPlayer();
		assertEquals(Set.of("dead_reckoning", "iron_memory"), cards());
		assertEquals(cards(), CardClientCache.getAllCards());
		run("/qp tree set life");
		// With iron_memory held, the rebirth keeps both cards while resetting the tree to "none".
		rebirth();
		assertEquals(Set.of("dead_reckoning", "iron_memory"), cards());
		assertEquals("none", vars().player_tree);
		assertFalse(vars().pending_rebirth_gui);
		run("/qp card reset");
		run("/qp card give dead_reckoning");
		// Without iron_memory the rebirth empties the set, while a plain death afterwards still
		// keeps the one card given.
		rebirth();
		assertEquals(Set.of(), cards());
		run("/qp card give dead_reckoning");
		freshPlayer();
		assertEquals(Set.of("dead_reckoning"), cards());
	}
}
