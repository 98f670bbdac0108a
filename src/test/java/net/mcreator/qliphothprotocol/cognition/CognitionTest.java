/*
 * Checks that cognition grows from experience and fragments and stops at the draw 1 threshold of
 * 500 with a draw pending. It also checks that the client cache, particles and HUD follow the
 * server value, and which cards CognitionSequencePacket.buildCardPoolPublic offers. Each test
 * begins with /qp resetall, so cognition, owned cards and pending state start cleared.
 */
package net.mcreator.qliphothprotocol.cognition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.client.CognitionClientCache;
import net.mcreator.qliphothprotocol.client.particle.CognitionParticle;
import net.mcreator.qliphothprotocol.network.CognitionSequencePacket;
import net.minecraft.client.Minecraft;
import standin.Host;

/** What raises cognition, the counters, and which cards a draw may offer. */
class CognitionTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	@Test
	void experienceAndFragmentsRaiseCognitionUpToTheThreshold() throws InterruptedException {
		run("/qp resetall");
		// From the reset, 100 experience points give exactly 50 cognition.
		run("xp 100");
		assertEquals(50, vars().player_cognition);
		run("use qliphoth_protocol:cognition_fragment_small");
		assertTrue(vars().player_cognition > 50);
		assertEquals(vars().player_cognition, CognitionClientCache.getCurrent());
		assertTrue(Minecraft.m_91087_().f_91061_.particles().stream().anyMatch(p -> p instanceof CognitionParticle));
		// 2000 more experience would overshoot, but cognition stops at 500 and sets
		// cognition_pending. While that draw waits, further experience adds nothing.
		run("xp 2000");
		assertEquals(500, vars().player_cognition);
		assertTrue(vars().cognition_pending);
		run("xp 100");
		assertEquals(500, vars().player_cognition);
		run("/qp ahn add 7");
		// After 2500 ms the HUD shows both the 500 cognition and the 7 Ahn added just above.
		letTimePass(2500);
		List<String> hud = Host.hud().stream().map(t -> t.text()).toList();
		assertTrue(hud.stream().anyMatch(t -> t.contains("500")), hud.toString());
		assertTrue(hud.stream().anyMatch(t -> t.contains("7")), hud.toString());
	}

	@Test
	void aDrawOffersOnlyCardsNotOwnedAndTheRetainedOneFirst() {
		run("/qp resetall");
		// Draw 1 offers 4 cards, all different.
		List<String> offered = CognitionSequencePacket.buildCardPoolPublic(Host.player, 1);
		assertEquals(4, offered.size());
		assertEquals(4, offered.stream().distinct().count());
		// The first offered card is now owned and the second is frozen. Across 20 draws, each must
		// lead with the frozen card and leave out the owned one, which a single lucky draw could
		// not prove.
		run("/qp card give " + offered.get(0));
		vars().player_frozen_card = offered.get(1);
		for (int i = 0; i < 20; i++) {
			List<String> again = CognitionSequencePacket.buildCardPoolPublic(Host.player, 2);
			assertEquals(offered.get(1), again.get(0));
			assertFalse(again.contains(offered.get(0)));
		}
	}
}
