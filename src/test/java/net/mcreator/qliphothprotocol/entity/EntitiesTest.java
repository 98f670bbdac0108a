/*
 * Spawns the mod's entities through Host.spawn and run, then checks what they carry. That covers
 * the dummy's resistances and HP name, the frost bullet's freeze on a target, and the dialogue
 * menu an NPC opens. The frost bullet is built, placed and launched by hand rather than through a
 * command.
 */
package net.mcreator.qliphothprotocol.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModEntities;
import net.mcreator.qliphothprotocol.world.inventory.DialogueCassianIntroMenu;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import standin.Host;

/** The dummies and the frost bullet; the NPCs open their dialogue menus. */
class EntitiesTest extends ModTest {
	@Test
	void dummySpawnsWithResistancesAndShowsItsHealth() {
		Entity dummy = Host.spawn("qliphoth_protocol:dummy", null);
		assertEquals(2, dummy.getPersistentData().m_128459_("resist_red"));
		assertEquals(0.5, dummy.getPersistentData().m_128459_("resist_white"));
		run("tick");
		// After one tick the dummy's name shows full health, 100 of 100.
		assertEquals("HP: 100 / 100", dummy.m_7770_().getString());
		run("use qliphoth_protocol:wrist_cutter");
		run("hit qliphoth_protocol:dummy");
		run("tick");
		// The prefix check accepts any health starting with 9, such as 90 to 99 after one hit with
		// the wrist cutter.
		assertTrue(dummy.m_7770_().getString().startsWith("HP: 9"));
	}

	@Test
	void frostBulletFreezesWhatItHitsForEightyTicks() {
		// The target stands at x=10 and the bullet starts at x=4, one block up, aimed along +x
		// with 2 and 0 as the last launch values. Four ticks are enough for the bullet to reach
		// the target.
		Entity target = Host.spawn("qliphoth_protocol:malachi_censor", new Vec3(10, 0, 0));
		FrostBulletProjEntity bullet = QliphothProtocolModEntities.FROST_BULLET_PROJ.get().m_20615_(Host.player.m_9236_());
		bullet.m_6034_(4, 1, 0);
		bullet.m_6686_(1, 0, 0, 2, 0);
		Host.player.m_9236_().m_7967_(bullet);
		run("tick 4");
		// The target's m_146888_ value reads 260 just after the hit and 0 after 80 more ticks.
		assertEquals(260, target.m_146888_());
		run("tick 80");
		assertEquals(0, target.m_146888_());
	}

	@Test
	void cassianOpensItsDialogueMenu() {
		Host.spawn("qliphoth_protocol:cassian_intro", null);
		assertTrue(run("interact qliphoth_protocol:cassian_intro").contains("[menu] qliphoth_protocol:dialogue_cassian_intro"));
		assertTrue(Host.player.f_36096_ instanceof DialogueCassianIntroMenu);
	}
}
