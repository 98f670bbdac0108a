package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.entity.CassianIntroEntity;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModBlocks;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.BlockPos;
import standin.Host;

/** J56: entering the Mindscape builds its hub once. */
class MindscapeTest extends ModTest {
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

		run("dim minecraft:overworld");
		run("dim qliphoth_protocol:mindscape");
		assertEquals(1, cassians());
	}

	@Test
	void anUnknownDimensionIsRefused() {
		assertEquals("Unknown dimension: qliphoth_protocol:caecus_aula", run("dim qliphoth_protocol:caecus_aula").get(0));
	}
}
