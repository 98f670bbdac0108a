/*
 * Covers travel to the Mindscape dimension, by the dim command and by holding the mindscape key,
 * and the hub built on the first arrival. The hub is recognised by the L Corp terminal block at 6,
 * 160, 20, the single Cassian entity and the world-level mindscape_hub_built flag.
 */
package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.entity.CassianIntroEntity;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModBlocks;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import standin.Host;

/** Holding V crosses into the Mindscape, and entering it builds its hub once. */
class MindscapeTest extends ModTest {
	/**
	 * Counts Cassian intro entities in the player's current level, so a second hub build would
	 * raise the count to 2.
	 */
	private static long cassians() {
		return Host.player.m_9236_().allEntities().stream().filter(e -> e instanceof CassianIntroEntity).count();
	}

	@Test
	void theHubIsBuiltOnTheFirstVisitOnly() {
		run("dim qliphoth_protocol:mindscape");
		assertEquals(QliphothProtocolModBlocks.L_CORP_TERMINAL.get(), Host.player.m_9236_().m_8055_(new BlockPos(6, 160, 20)).m_60734_());
		assertEquals(1, cassians());
		assertTrue(QliphothProtocolModVariables.MapVariables.get(Host.player.m_9236_()).mindscape_hub_built);
		assertTrue(vars().unlocked_mindscape);

		// Leaving and coming back must not build the hub again, so the count stays at 1.
		run("dim minecraft:overworld");
		run("dim qliphoth_protocol:mindscape");
		assertEquals(1, cassians());
	}

	@Test
	void holdingVThreeSecondsCrossesIntoTheMindscapeAndBack() {
		freshPlayer();
		// 50 ticks of holding fall short of the three seconds, so the player stays in the
		// overworld. Each run of 60 ticks then crosses, first in and then back out.
		run("key mindscape_keybind 50");
		assertEquals(Level.f_46428_, Host.player.m_9236_().m_46472_());
		run("key mindscape_keybind 60");
		assertEquals(new ResourceLocation("qliphoth_protocol:mindscape"), Host.player.m_9236_().m_46472_().m_135782_());
		assertEquals(QliphothProtocolModBlocks.L_CORP_TERMINAL.get(), Host.player.m_9236_().m_8055_(new BlockPos(6, 160, 20)).m_60734_());
		run("key mindscape_keybind 60");
		assertEquals(Level.f_46428_, Host.player.m_9236_().m_46472_());
		// The return lands the player at x 0.5, the centre of a block.
		assertEquals(0.5, Host.player.m_20185_());
	}

	@Test
	void anUnknownDimensionIsRefused() {
		// The dim command answers with this line for an id that is not a registered dimension.
		assertEquals("Unknown dimension: qliphoth_protocol:caecus_aula", run("dim qliphoth_protocol:caecus_aula").get(0));
	}
}
