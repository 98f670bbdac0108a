/*
 * Places the mod's blocks by launcher line and checks what ends up in the world and what using
 * them opens. One test compares the placed block with its registry entry. The terminal test reads
 * back the coordinates its menu took from the opening buffer. The armour test checks for its block
 * entity and its menu.
 */
package net.mcreator.qliphothprotocol.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.block.entity.CrumblingArmorTileEntity;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModBlocks;
import net.mcreator.qliphothprotocol.world.inventory.LCorpGUIMenu;
import net.minecraft.core.BlockPos;
import standin.Host;

/** The blocks place; the terminal and the crumbling armour open their menus. */
class BlocksTest extends ModTest {
	@Test
	void cogitoBricksPlace() {
		run("place qliphoth_protocol:cogito_bricks 1 64 1");
		// Reads the block state at the position from the player's level and compares its block
		// with the registered one.
		assertEquals(QliphothProtocolModBlocks.COGITO_BRICKS.get(), Host.player.m_9236_().m_8055_(new BlockPos(1, 64, 1)).m_60734_());
	}

	@Test
	void terminalOpensTheLCorpMenuAtItsPosition() {
		run("place qliphoth_protocol:l_corp_terminal 5 64 5");
		assertTrue(run("useblock 5 64 5").contains("[menu] qliphoth_protocol:l_corp_gui"));
		// The open menu is cast to read the position it stored; a different menu type would throw
		// ClassCastException.
		LCorpGUIMenu menu = (LCorpGUIMenu) Host.player.f_36096_;
		assertEquals(5, menu.x);
		assertEquals(64, menu.y);
	}

	@Test
	void crumblingArmorHoldsItsBlockEntityAndOpensItsMenu() {
		run("place qliphoth_protocol:crumbling_armor 6 64 5");
		// The block entity exists as soon as the block is placed, before any use.
		assertTrue(Host.player.m_9236_().m_7702_(new BlockPos(6, 64, 5)) instanceof CrumblingArmorTileEntity);
		assertTrue(run("useblock 6 64 5").contains("[menu] qliphoth_protocol:crumbling_armor_gui"));
	}
}
