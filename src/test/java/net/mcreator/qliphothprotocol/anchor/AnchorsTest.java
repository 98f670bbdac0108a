/*
 * Opens each anchor terminal through a /qp command and operates it by clicking the texts it draws,
 * as a player would. open() waits out the boot sequence before any control is used. shows() and
 * text() find labels by exact match, while click() also accepts a contained label. The tests cover
 * the surface node's three link states, the NRI dials, the three primary-anchor subsystems and the
 * buttons of a verify step and a route.
 */
package net.mcreator.qliphothprotocol.anchor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.minecraft.client.gui.GuiGraphics;
import standin.Host;

/** The three anchor terminals the /qp commands open. */
class AnchorsTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	/** Opens a terminal and waits out its boot sequence. */
	private static void open(String command) throws InterruptedException {
		run("/qp " + command);
		// 7500 ms is 150 ticks of real time, long enough for the terminal's boot sequence to
		// finish and its controls to appear.
		letTimePass(7500);
	}

	private static boolean shows(String text) {
		return Host.screen().stream().anyMatch(t -> t.text().equals(text));
	}

	private static GuiGraphics.Text text(String text) {
		// get() throws when the label is absent, which fails the test at the lookup rather than at
		// a later click.
		return Host.screen().stream().filter(t -> t.text().equals(text)).findFirst().get();
	}

	@Test
	void theSurfaceNodeDescendsOnlyWhenLinkedAndReady() throws InterruptedException {
		// Unlinked, the node draws no descent button at all.
		open("aab_unlinked");
		assertFalse(Host.screen().stream().anyMatch(t -> t.text().contains("DESCENT ]")));
		// On cooldown the button reads UNAVAILABLE with a minutes:seconds countdown such as 1:30.
		open("aab_cooldown");
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().matches("\\[ UNAVAILABLE — \\d:\\d\\d \\]")));
		open("aab");
		List<String> heard = click("[ INITIATE DESCENT ]");
		// Only the fully linked, ready variant plays the sound and connects.
		assertTrue(heard.contains("[sound] minecraft:f_11736_"), heard.toString());
		assertTrue(shows("[ CONNECTION ESTABLISHED... ]"));
	}

	@Test
	void theDialsLockOnlyOnAListedNri() throws InterruptedException {
		open("aa");
		assertTrue(shows("NRI: 000"));
		// The first text drawn as "0" is the first dial's digit. Clicking the right half of its
		// knob raises it by one, turning NRI 000 into 100, which is unlisted.
		GuiGraphics.Text digit = Host.screen().stream().filter(t -> t.text().equals("0")).findFirst().get();
		// the knob's right half: its centre is under the digit, 21 above its letter
		run("click " + (digit.x() + 9) + " " + (text("H").y() - 21));
		assertTrue(shows("NRI: 100"));
		assertTrue(shows("-- NO MATCH --"));
		// Each scroll step raises the same dial again, so four steps turn 100 into 500, a listed
		// NRI that resolves to AA-5.
		for (int i = 0; i < 4; i++)
			run("scroll 1");
		assertTrue(shows("NRI: 500"), Host.screen().toString());
		assertTrue(shows("DESTINATION: AA-5"));
		click("[ CONNECT ]");
		assertTrue(shows("[ ROUTING... ]"));
	}

	@Test
	void thePrimaryAnchorsSubsystemsAnswerTheirControls() throws InterruptedException {
		open("pa1");
		assertTrue(shows(vars().agent_asset_id));
		click("[ INITIALIZE NOUS ]");
		letTimePass(500);
		boolean cycled = false;
		// Each AND gate is clicked just inside its label. A gate counts as cycled when an OR now
		// sits on the same row within 4 pixels, because the new label can be drawn slightly
		// shifted.
		for (GuiGraphics.Text gate : Host.screen().stream().filter(t -> t.text().equals("AND")).toList()) {
			run("click " + (gate.x() + 5) + " " + (gate.y() + 3));
			cycled |= Host.screen().stream().anyMatch(t -> Math.abs(t.x() - gate.x()) < 4 && t.y() == gate.y() && t.text().equals("OR"));
		}
		assertTrue(cycled);
		click("[ BACK ]");
		letTimePass(300);
		click("[ INITIALIZE LOGOS ]");
		letTimePass(500);
		GuiGraphics.Text phase = text("< 0° >");
		// 33 pixels in reaches the readout's right end, where its ">" is drawn, after which 0° is
		// no longer shown.
		run("click " + (phase.x() + 33) + " " + (phase.y() + 3));
		assertFalse(shows("< 0° >"));
		click("[ BACK ]");
		letTimePass(300);
		click("[ INITIALIZE PNEUMA ]");
		letTimePass(500);
		// Opening the intake valve first breaks the expected order, which plays the sound and
		// shows the reset message.
		assertTrue(click("[ OPEN PRIMARY INTAKE VALVE ]").contains("[sound] minecraft:f_12563_"));
		assertTrue(shows("SEQUENCE VIOLATION — RESETTING"));
	}

	@Test
	void aDoneVerifyStepStillFitsItsButton() throws InterruptedException {
		open("pa1_pneuma_off");
		click("[ INITIALIZE PNEUMA ]");
		letTimePass(500);
		// the first pressure slider, halfway between its 40 and 60
		run("click " + (text("40").x() + text("60").x()) / 2 + " " + (text("40").y() - 6));
		// The closing bracket is left off, so click() falls back to a contained match after the
		// done step's label has changed.
		click("[ VERIFY PRIMARY MANIFOLD");
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().startsWith("[OK] VERIFY")), Host.screen().toString());
	}

	@Test
	void aRouteIsPickedWhereItsButtonIsDrawn() throws InterruptedException {
		open("pa1_all_on");
		// The route label contains two spaces. Matching it exactly checks that a click where the
		// button is drawn selects that route and offers CONNECT.
		click("[ AA-7  NRI:008 ]");
		assertTrue(shows("[ CONNECT ]"));
	}
}
