/*
 * Drives the client's title flow with run, click and letTimePass and checks the screen names and
 * on-screen texts each step reports. Tests that need the terminal menu first call terminalMenu,
 * which opens the title, skips the boot with SPACE and waits for the options to fade in, because
 * the option labels are not shown before that. Two pieces of state are shared with later tests:
 * the custom-menu config value and the client's stopped flag. The tests that change them set them
 * back before returning, so the other tests still find the terminal menu and a running client.
 */
package net.mcreator.qliphothprotocol.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.configuration.ClientConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import standin.Host;

/** The terminal title menu, its shell, the world list and loading skins, and the rebirth screen. */
class TitleMenusTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	/**
	 * Collects the text of each element Host.screen() reports for the open screen, in order. The
	 * exact-match checks below go through this list.
	 */
	private static List<String> texts() {
		return Host.screen().stream().map(t -> t.text()).toList();
	}

	/**
	 * Substring match over texts(), for labels that carry extra text around them. texts().contains
	 * only matches a whole line.
	 */
	private static boolean shows(String text) {
		return texts().stream().anyMatch(t -> t.contains(text));
	}

	/** The title screen, as the terminal menu, with its boot skipped and its options faded in. */
	private static void terminalMenu() throws InterruptedException {
		assertTrue(run("title").contains("[screen] TerminalMainMenuScreen"));
		// Right after opening, the boot sequence is still playing, so the first option must not be
		// shown yet.
		assertFalse(shows("> INITIALIZE_WORLD"));
		run("press SPACE");
		// The 2100 ms wait after SPACE lets the options finish fading in before any test clicks
		// them.
		letTimePass(2100);
	}

	/**
	 * Types the whole command into the terminal input and then submits it with ENTER. Each
	 * terminal command in these tests goes through this pair of steps.
	 */
	private static void enter(String command) {
		run("type " + command);
		run("press ENTER");
	}

	@Test
	void theTitleScreenIsTheTerminalMenuWhoseOptionsOpenTheGamesScreens() throws InterruptedException {
		terminalMenu();
		assertTrue(shows("QLIPHOTH PROTOCOL"));
		// Back on the multiplayer screen returns to the terminal menu, not to the plain title
		// screen.
		assertTrue(click("> SYNCHRONIZE_NETWORK").contains("[screen] JoinMultiplayerScreen"));
		assertTrue(click("Back").contains("[screen] TerminalMainMenuScreen"));
		assertTrue(click("> TERMINAL_SETTINGS").contains("[screen] OptionsScreen"));
		// close dismisses the options screen so the next label can be clicked on the menu.
		run("close");
		// Severing the connection sets the client's stopped flag. The test clears the flag again
		// so later tests keep a running client.
		click("> SEVER_CONNECTION");
		assertTrue(Minecraft.m_91087_().stopped);
		Minecraft.m_91087_().stopped = false;
	}

	@Test
	void withTheCustomMenuOffTheTitleScreenAndWorldListStayPlain() {
		// The config value is shared by all tests, hence the finally block that turns it back on
		// even if an assertion fails.
		ClientConfig.ENABLE_CUSTOM_MAIN_MENU.set(false);
		try {
			assertTrue(run("title").contains("[screen] TitleScreen"));
			assertTrue(click("Singleplayer").contains("[screen] SelectWorldScreen"));
			assertTrue(shows("Play Selected World"));
			// The deployment label belongs to the relabelled world list, so it must be absent
			// while the custom menu is off.
			assertFalse(shows("> INITIATE_DEPLOYMENT"));
		} finally {
			ClientConfig.ENABLE_CUSTOM_MAIN_MENU.set(true);
		}
	}

	@Test
	void theTerminalAnswersItsCommandsAndEscapeGoesBack() throws InterruptedException {
		terminalMenu();
		assertTrue(click("> ACCESS_TERMINAL").contains("[screen] TerminalInterfaceScreen"));
		enter("help");
		assertTrue(shows("AVAILABLE COMMANDS"));
		enter("foo");
		// An unknown command is echoed back inside quotes.
		assertTrue(texts().contains("Command not recognized: 'foo'"));
		enter("sudo rm");
		assertTrue(texts().contains("ACCESS DENIED."));
		enter("cd");
		assertTrue(texts().contains("Usage: cd [directory]"));
		enter("cd ..");
		assertTrue(texts().contains("Already at root directory."));
		enter("cd nowhere");
		assertTrue(texts().contains("Directory not found: nowhere"));
		// Two levels are entered with one cd, and pwd then reports the full path under /root.
		enter("cd archive/prefall");
		enter("pwd");
		assertTrue(texts().contains("/root/archive/prefall"));
		// cd .. climbs exactly one level, from /root/archive/prefall to /root/archive.
		enter("cd ..");
		assertTrue(texts().contains("Directory changed to: /root/archive"));
		enter("cat nothing.txt");
		assertTrue(texts().contains("File not found: nothing.txt"));
		// ghost_asset.rec is answered with the upper-case FILE NOT FOUND text, not the generic
		// reply that nothing.txt got.
		enter("cat ghost_asset.rec");
		assertTrue(texts().contains("FILE NOT FOUND: ghost_asset.rec"));
		// An absolute path with a trailing slash is accepted, and reading manifest.log there must
		// not give the not-found reply.
		enter("cd /root/assets/");
		enter("cat manifest.log");
		assertFalse(texts().contains("File not found: manifest.log"));
		// Closing the terminal goes back to the menu that opened it.
		assertTrue(run("close").contains("[screen] TerminalMainMenuScreen"));
	}

	@Test
	void theWorldListIsRelabelledAndItsLabelsPressTheHiddenButtons() throws InterruptedException {
		terminalMenu();
		assertTrue(click("> INITIALIZE_WORLD").contains("[screen] SelectWorldScreen"));
		assertTrue(shows("[ LOCALIZED DEPLOYMENT ARCHIVE ]"));
		// RETURN and PURGE report no screen change, so the world list stays open for the
		// deployment click below.
		assertTrue(click("> RETURN").isEmpty());
		letTimePass(1500);
		assertTrue(click("> PURGE").isEmpty());
		// Deployment goes through the loading screen with its relabelled text. One tick later no
		// screen is open.
		assertTrue(click("> INITIATE_DEPLOYMENT").contains("[screen] LevelLoadingScreen"));
		assertTrue(texts().contains("[ SYNCHRONIZING SECTOR TOPOGRAPHY ]"));
		run("tick");
		assertNull(Minecraft.m_91087_().f_91080_);
	}

	@Test
	void debugRebirthOpensTheWellWhoseKeysPickAFactionAndSurrenderRunsTheCommandAgain() throws InterruptedException {
		// The reference to the well is kept so the test can later show that a different screen
		// replaced it.
		assertTrue(run("/debugrebirth").contains("[screen] RebirthScreen"));
		Screen well = Minecraft.m_91087_().f_91080_;
		// Each key press needs 1200 ms to settle. A picks X Corp., then W and D move the pick to B
		// Corp., whose description is shown.
		run("press A");
		letTimePass(1200);
		assertTrue(texts().contains("[ X Corp. ]"));
		run("press W");
		run("press D");
		letTimePass(1200);
		assertTrue(texts().contains("[ B Corp. ]"));
		assertTrue(shows("Anomalies, absolute laws"));
		// ENTER starts the assimilation. After 4100 ms the well has been replaced by another
		// screen that shows H Corp. and the SURRENDER COGNITION option.
		run("press ENTER");
		assertTrue(texts().contains("[ ASSIMILATING... ]"));
		letTimePass(4100);
		assertNotSame(well, Minecraft.m_91087_().f_91080_);
		assertTrue(texts().contains("[ H Corp. ]"));
		assertTrue(texts().contains("[ SURRENDER COGNITION ]"));
	}
}
