/*
 * Types the debug commands as the player through run and compares the chat lines they produce with
 * exact expected lists. setsp is checked on both the server player and the client player, and
 * refused arguments must leave the earlier value in place. The last test builds its own command
 * source at permission level 2 and dispatches through the server's command tree. There checkres is
 * refused while hideegolines still answers.
 */
package net.mcreator.qliphothprotocol.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import standin.Host;

/** The debug commands, typed by the player as the launcher does. */
class DebugCommandsTest extends ModTest {
	@Test
	void setspSetsTheVariableOnBothSides() {
		// The argument parses as a double, so 42 is echoed as 42.0, and the data dump shows
		// current_sp:42.0d.
		assertEquals(List.of("[chat] Debug: SP set to 42.0"), run("/setsp 42"));
		assertEquals(42, vars(Host.player).current_sp);
		assertEquals(42, vars(Minecraft.m_91087_().f_91074_).current_sp);
		assertTrue(run("data").get(0).contains("current_sp:42.0d"));
	}

	@Test
	void setspRefusesBadInputAndChangesNothing() {
		run("/setsp 7");
		// Each parse error yields two chat lines: the message, then the input up to the failing
		// point marked <--[HERE].
		assertEquals(List.of("[chat] Expected double", "[chat] setsp abc<--[HERE]"), run("/setsp abc"));
		assertEquals(List.of("[chat] Unknown or incomplete command, see below for error", "[chat] setsp<--[HERE]"), run("/setsp"));
		assertEquals(List.of("[chat] Expected whitespace to end one argument, but found trailing data", "[chat] setsp 8x<--[HERE]"),
				run("/setsp 8x"));
		// None of the three refused calls changed the 7 set at the start.
		assertEquals(7, vars(Host.player).current_sp);
	}

	@Test
	void checkresShowsTheResistances() {
		// Every resistance reads 1.0 on the player here.
		assertEquals(List.of("[chat] Debug: Resistances | Red: 1.0 | White: 1.0 | Black: 1.0 | Pale: 1.0"), run("/checkres"));
		assertEquals(List.of("[chat] Debug: Resistances | Slash: 1.0 | Pierce: 1.0 | Blunt: 1.0"), run("/checkresphys"));
	}

	@Test
	void hideegolinesSetsTheFlag() {
		assertEquals(List.of("[chat] Debug: Hide E.G.O. lines set to: true"), run("/hideegolines true"));
		assertTrue(vars(Host.player).hideegolines);
		// A missing or non-boolean argument is refused, and the flag keeps the true set above.
		assertEquals("[chat] Unknown or incomplete command, see below for error", run("/hideegolines").get(0));
		assertEquals("[chat] Invalid boolean, expected 'true' or 'false' but found 'maybe'", run("/hideegolines maybe").get(0));
		assertTrue(vars(Host.player).hideegolines);
	}

	@Test
	void unknownCommandIsRefused() {
		assertEquals(List.of("[chat] Unknown or incomplete command, see below for error", "[chat] nosuch<--[HERE]"), run("/nosuch"));
	}

	@Test
	void permissionFourIsNeededForTheDebugCommandsButNotForHideegolines() {
		Entity player = Host.player;
		// The source uses the player's position and entity, rotation Vec2.f_82462_, the level from
		// m_129783_, permission level 2 and the name Dev.
		CommandSourceStack notOp = new CommandSourceStack(player, player.m_20182_(), Vec2.f_82462_, Host.server.m_129783_(), 2, "Dev",
				Component.m_237113_("Dev"), Host.server, player);
		Host.server.m_129892_().m_230957_(notOp, "/checkres");
		// The refused command reports as unknown or incomplete, not as a permission error.
		assertEquals("[chat] Unknown or incomplete command, see below for error", Host.shown().get(0));
		Host.server.m_129892_().m_230957_(notOp, "/hideegolines false");
		// At level 2, hideegolines gives its normal reply and nothing else.
		assertEquals(List.of("[chat] Debug: Hide E.G.O. lines set to: false"), Host.shown());
	}
}
