/*
 * Checks the per-tick sanity upkeep on a fresh player each time. It covers regeneration, the panic
 * at exactly zero, and the SANITY_LOW and SANITY_CRITICAL markers below zero.
 */
package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.minecraft.world.effect.MobEffects;
import standin.Host;

/** Sanity upkeep each tick: regeneration, panic at zero, and the marker effects below zero. */
class SanityTest extends ModTest {
	@BeforeEach
	void newLife() {
		freshPlayer();
	}

	@Test
	void sanityRegeneratesOneEverySecond() {
		run("/setsp 50");
		// 40 ticks are two seconds, so sanity rises from 50 to 52.
		run("tick 40");
		assertEquals(52, vars().current_sp);
	}

	@Test
	void zeroSanityPanics() {
		run("/setsp 0");
		// One tick at zero plays the break sound, applies the panic effect along with two vanilla
		// effects, and pauses regeneration.
		assertTrue(run("tick").contains("[sound] qliphoth_protocol:sanity_break"));
		assertTrue(Host.player.m_21023_(QliphothProtocolModMobEffects.PANICKED_EFFECT.get()));
		assertTrue(Host.player.m_21023_(MobEffects.f_19597_));
		assertTrue(Host.player.m_21023_(MobEffects.f_19610_));
		assertTrue(vars().sp_regen_paused);
	}

	@Test
	void belowZeroTheMarkersShow() {
		// At -1 only the low marker is on. The critical marker shows by -45.
		run("/setsp -1");
		run("tick");
		assertTrue(Host.player.m_21023_(QliphothProtocolModMobEffects.SANITY_LOW.get()));
		assertFalse(Host.player.m_21023_(QliphothProtocolModMobEffects.SANITY_CRITICAL.get()));
		run("/setsp -45");
		run("tick");
		assertTrue(Host.player.m_21023_(QliphothProtocolModMobEffects.SANITY_CRITICAL.get()));
	}
}
