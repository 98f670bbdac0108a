/*
 * Plays another mod's use of the interaction and thought API: a menu built with QPInteraction, a
 * thought sent with QPThoughts, and the server-side session checks in QPInteractionServer. Each
 * test starts in survival three blocks from the lamp's position. The Java option records the
 * position it is given into ran, and the command option switches the game mode. The tests cover
 * choosing options, cancelling by sneaking or walking away, rejecting stale sessions or
 * out-of-range indexes, and refusing players that are not server players.
 */
package net.mcreator.qliphothprotocol.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.client.QPInteractionClient;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.GameType;
import standin.Host;

/** Another mod's interactions and thoughts, as the example plays them. */
class InteractionApiTest extends ModTest {
	/**
	 * An instance field, so it is empty at the start of each test under JUnit's per-test
	 * instances. One entry is added per handler call.
	 */
	private final List<String> ran = new ArrayList<>();

	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	@BeforeEach
	void standByTheLamp() {
		// Survival is restored because the first test ends in creative.
		run("/gamemode survival");
		run("/tp 0 64 0");
		run("tick");
	}

	private void showLamp() {
		QPInteraction.open(Host.player, 0, 65, 3).title("Old Lamp")
				.option("Look closer", (player, x, y, z) -> ran.add(x + " " + y + " " + z))
				.optionCommand("Take a seat", "gamemode creative").show();
		// One tick delivers the menu to the client.
		run("tick");
	}

	private static List<String> hud() {
		return Host.hud().stream().map(t -> t.text()).toList();
	}

	@Test
	void aThoughtAndAnInteractionReachTheClientAndTheChoiceRunsOnTheServer() {
		QPThoughts.think(Host.player, "The lamp is still warm.").tone("amber").effect("type").send();
		showLamp();
		// 45 ticks let the typed thought and the menu finish appearing before the HUD is read.
		run("tick 45");
		assertTrue(hud().containsAll(List.of("The lamp is still warm.", "Old Lamp", "Look closer", "Take a seat")), hud().toString());
		// With no scrolling the first option is chosen. Its handler receives the position as
		// doubles, hence 0.0 65.0 3.0.
		run("key key.attack");
		assertEquals(List.of("0.0 65.0 3.0"), ran);
		assertFalse(QPInteractionClient.isOpen());
		showLamp();
		// Scrolling by -1 moves the choice to the second option, whose command sets creative on
		// the server.
		run("scroll -1");
		run("key key.attack");
		assertEquals(GameType.CREATIVE, Host.player.gameMode());
	}

	@Test
	void sneakingOrWalkingAwayCancels() {
		showLamp();
		run("key key.sneak");
		assertFalse(QPInteractionClient.isOpen());
		showLamp();
		// Moving 17 blocks away closes the menu on the next tick, and the attack afterwards runs
		// nothing.
		run("/tp 0 64 20");
		run("tick");
		assertFalse(QPInteractionClient.isOpen());
		run("key key.attack");
		assertTrue(ran.isEmpty());
	}

	@Test
	void aStaleSessionOrAnIndexOutOfRangeRunsNothing() {
		Outcome record = (player, x, y, z) -> ran.add("ran");
		// Opening a second session makes the first one stale. The three choices (stale, index 1 of
		// a one-option list, then index 0) are all expected to run nothing.
		int stale = QPInteractionServer.open(Host.player, 0, 65, 3, List.of(record));
		int current = QPInteractionServer.open(Host.player, 0, 65, 3, List.of(record));
		QPInteractionServer.choose(Host.player, stale, 0);
		QPInteractionServer.choose(Host.player, current, 1);
		QPInteractionServer.choose(Host.player, current, 0);
		assertTrue(ran.isEmpty());
	}

	@Test
	void onlyAServerPlayerIsShownAnything() {
		// The client's own player is passed here, and it is not a server player, so neither the
		// menu nor the thought is sent.
		QPInteraction.open(Minecraft.m_91087_().f_91074_, 0, 65, 3).option("Look closer").show();
		QPThoughts.think(Minecraft.m_91087_().f_91074_, "Nobody hears this.").send();
		run("tick");
		assertFalse(QPInteractionClient.isOpen());
		assertFalse(hud().contains("Nobody hears this."));
	}
}
