/*
 * Checks the radio transmissions queued by the comm test key and the directives shown by the
 * cortical stack screen. transmissions() counts the pending queue plus the occupied active slots.
 * The directive test stores one open and one completed directive, then switches the screen's tabs
 * to find each.
 */
package net.mcreator.qliphothprotocol.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import standin.Host;

/** The radio transmissions; the directives and the cortical stack's tabs. */
class CommsTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	private static long transmissions() {
		// Null entries are empty active slots, so only filled ones are counted.
		return CommsManager.PENDING_QUEUE.size() + Arrays.stream(CommsManager.ACTIVE_SLOTS).filter(Objects::nonNull).count();
	}

	@Test
	void theCommTestKeyQueuesNineTransmissionsOncePerCooldown() throws InterruptedException {
		run("key comm_test_keybind");
		run("tick 10");
		assertEquals(9, transmissions());
		// A second press inside the cooldown queues nothing, so the count stays at 9.
		run("key comm_test_keybind");
		run("tick 10");
		assertEquals(9, transmissions());
		// Sleeping lets the HUD's real-time animation draw the transmission text.
		Thread.sleep(100);
		List<String> hud = Host.hud().stream().map(t -> t.text()).toList();
		assertTrue(hud.contains("SYSTEM | Automated Threat Alert"), hud.toString());
		assertTrue(hud.contains("[L-Corp Remnant]"));
		run("tick 40");
		// 40 more ticks later the toggleconvo flag in persistent data reads false.
		assertFalse(Host.player.getPersistentData().m_128471_("toggleconvo"));
	}

	@Test
	void directivesAreStoredAndListedByTab() throws InterruptedException {
		DirectiveManager.addDirective(Host.player, true, "Hold the Line", "Stay");
		// The directive added with false and then completed shows only after choosing COMPLETED
		// and then MINOR.
		DirectiveManager.addDirective(Host.player, false, "Sweep Sector V", "Clean up");
		DirectiveManager.completeDirective(Host.player, "Sweep Sector V");
		assertTrue(vars().q_directives_data.contains("Hold the Line"));
		run("key cortical_stack_keybind");
		Thread.sleep(300);
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().contains("Hold the Line")));
		assertFalse(Host.screen().stream().anyMatch(t -> t.text().contains("Sweep Sector V")));
		click("[ COMPLETED ]");
		click("MINOR");
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().contains("Sweep Sector V")));
	}
}
