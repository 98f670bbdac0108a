package net.mcreator.qliphothprotocol.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.minecraft.client.Minecraft;
import standin.Host;

/** The player variables across death: kept ones are cloned to the new player and synced; per-life ones reset. */
class PlayerVariablesTest extends ModTest {
	@Test
	void keptVariablesSurviveDeathAndTheRestReset() {
		run("/hideegolines true");
		run("/setsp 12");
		run("die");
		run("respawn");
		assertTrue(vars().hideegolines);
		assertEquals(100, vars().current_sp);
		assertTrue(vars(Minecraft.m_91087_().f_91074_).hideegolines);
		assertEquals(Host.player, Host.server.m_6846_().m_11314_().get(0));
	}
}
