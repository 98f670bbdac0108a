/*
 * Hurts the player with each of the mod's damage colours and compares health and sanity. It then
 * hits a dummy with a black weapon to check a mob's own multiplier. Each test starts from a fresh
 * survival player at 20 health and 100 sanity, with a dummy in the level.
 */
package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.minecraft.world.entity.LivingEntity;
import standin.Host;

/** Damage colours against the player's resistances, and weapon colours against a mob's. */
class ResistanceTest extends ModTest {
	@BeforeEach
	void attacker() {
		freshPlayer();
		run("/gamemode survival");
		// The dummy is spawned only when none is present, so repeated setup does not pile up
		// dummies.
		if (Host.player.m_9236_().allEntities().stream().noneMatch(e -> e.m_6095_().toString().equals("qliphoth_protocol:dummy")))
			run("spawn qliphoth_protocol:dummy");
		Host.player.m_21153_(20);
		run("tick 20");
		run("/setsp 100");
	}

	@Test
	void whiteDamageTakesSanityNotHealth() {
		run("hurt 4 qliphoth_protocol:white_mob_damage");
		assertEquals(96, vars().current_sp);
		assertEquals(20, Host.player.m_21223_());
	}

	@Test
	void redDamageScalesByTheRedResistance() {
		// A red resistance of 0.5 halves 4 damage to 2, leaving 18 of 20.
		vars().player_red_resist = 0.5;
		run("hurt 4 qliphoth_protocol:red_mob_damage");
		assertEquals(18, Host.player.m_21223_());
	}

	@Test
	void blackDamageTakesBoth() {
		// Black damage takes the full 4 from both health and sanity.
		run("hurt 4 qliphoth_protocol:black_mob_damage");
		assertEquals(16, Host.player.m_21223_());
		assertEquals(96, vars().current_sp);
	}

	@Test
	void paleDamageIsAShareOfMaxHealth() {
		// With a pale resistance of 2, 4 pale damage costs 8 of the 20 health.
		vars().player_pale_resist = 2;
		run("hurt 4 qliphoth_protocol:pale_mob_damage");
		assertEquals(12, Host.player.m_21223_());
	}

	@Test
	void aMobWithResistancesTakesItsBlackMultiplier() {
		LivingEntity dummy = (LivingEntity) Host.nearest("qliphoth_protocol:dummy");
		// Health of 100 keeps the dummy alive through the 27-damage hit, so the loss can be read.
		dummy.m_21153_(100);
		run("use qliphoth_protocol:fragment_from_somewhere");
		run("hit qliphoth_protocol:dummy");
		// 9 attack damage, black doubles it, the dummy's resist_black is 1.5
		assertEquals(100 - 27, dummy.m_21223_());
	}
}
