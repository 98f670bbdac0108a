/*
 * Checks player state kept up by the procedures. It covers max health restored after respawn on
 * both the server and the client player, the dodge direction saved in persistent data, and the
 * player_fixer_ranged flag set by worn gear.
 */
package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.minecraft.world.entity.ai.attributes.Attributes;
import standin.Host;

/** Stats back after respawn, the dodge direction, and who may use ranged Fixer gear. */
class PlayerStateTest extends ModTest {
	@Test
	void fortitudeHealthIsBackAfterRespawn() {
		// Fortitude level 3 gives a maximum health of 28, which must be applied again after
		// respawn.
		vars().player_fortitude_level = 3;
		run("die");
		run("respawn");
		assertEquals(28, Host.player.m_21233_());
		assertEquals(28, net.minecraft.client.Minecraft.m_91087_().f_91074_.m_21233_());
	}

	@Test
	void movingRecordsTheDodgeDirection() {
		run("/gamemode survival");
		run("tick");
		// The move is saved as a unit vector: 0.6 and 0.8 are the direction of a 3 by 4 step
		// divided by its length, 5. last_move_time is saved as the current tick count.
		run("/tp 3 0 4");
		run("tick");
		assertEquals(0.6, Host.player.getPersistentData().m_128459_("dodge_dir_x"), 1e-9);
		assertEquals(0.8, Host.player.getPersistentData().m_128459_("dodge_dir_z"), 1e-9);
		assertEquals(Host.player.f_19797_, Host.player.getPersistentData().m_128459_("last_move_time"));
	}

	@Test
	void rangedGearNeedsTheCoatButNotBorisGlasses() {
		run("wear qliphoth_protocol:thumb_coat_chestplate");
		run("tick 20");
		assertTrue(vars().player_fixer_ranged);
		// Wearing the glasses with the coat takes the ranged flag away. The 20 ticks let the check
		// run after each change.
		run("wear qliphoth_protocol:boris_glasses_helmet");
		run("tick 20");
		assertFalse(vars().player_fixer_ranged);
	}
}
