/*
 * Uses, swings and holds each weapon through run commands and reads back what its procedures left
 * behind. That includes sanity in current_sp, the item cooldown, timers and animation names in the
 * held stack's tag, effects, and ammunition counted across the inventory. Each use command swaps
 * the held item, so cooldown() and held() always refer to the weapon used last.
 */
package net.mcreator.qliphothprotocol.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import standin.Host;

/** Each weapon's right-click, hit and inventory-tick procedure, run through its item. */
class WeaponsTest extends ModTest {
	private static ItemStack held() {
		return Host.player.m_21205_();
	}

	private static int cooldown() {
		// Remaining cooldown ticks for the held item's type, or 0 when none is running.
		return Host.player.m_36335_().remaining(held().m_41720_());
	}

	@Test
	void fragmentCostsSanityAndRefusesWhenEmpty() {
		run("/setsp 100");
		run("use qliphoth_protocol:fragment_from_somewhere");
		// One use at 100 sanity costs 20, starts a 350-tick cooldown, sets echo_slam_timer to 1
		// and applies MobEffects.f_19597_.
		assertEquals(80, vars().current_sp);
		assertEquals(350, cooldown());
		assertEquals(1, held().m_41784_().m_128459_("echo_slam_timer"));
		assertTrue(Host.player.m_21023_(MobEffects.f_19597_));
		// on cooldown the weapon does nothing
		run("use");
		assertEquals(80, vars().current_sp);

		// Once the 350 ticks have passed, a use at 0 sanity shows Insufficient Sanity and neither
		// spends sanity nor starts a cooldown.
		run("tick 350");
		run("/setsp 0");
		assertTrue(run("use qliphoth_protocol:fragment_from_somewhere").contains("[action bar] \u00a7c\u00a7l\u00a7oInsufficient Sanity"));
		assertEquals(0, vars().current_sp);
		assertEquals(0, cooldown());
	}

	@Test
	void daredevilHitCostsTheAttackerSanity() {
		// A hit with it at 50 sanity leaves the attacker at 45, a cost of 5 for the hit.
		run("/setsp 50");
		run("spawn qliphoth_protocol:dummy");
		run("use qliphoth_protocol:life_for_a_daredevil");
		run("hit qliphoth_protocol:dummy");
		assertEquals(45, vars().current_sp);
	}

	@Test
	void thumbMusketHandsOutABulletEveryThirdHit() {
		run("spawn qliphoth_protocol:dummy_two");
		// The thumb coat goes straight into the chest slot before the musket is taken up. The
		// three hits follow, 20 ticks apart.
		Host.player.m_8061_(net.minecraft.world.entity.EquipmentSlot.CHEST, new ItemStack(QliphothProtocolModItems.THUMB_COAT_CHESTPLATE.get()));
		run("use qliphoth_protocol:thumb_musket");
		int before = bullets();
		for (int hit = 0; hit < 3; hit++) {
			run("hit qliphoth_protocol:dummy_two");
			run("tick 20");
		}
		// Three hits hand out exactly one bullet, counted over all three bullet kinds.
		assertEquals(before + 1, bullets());
	}

	private static int bullets() {
		// Normal, flame and frost bullets are counted together, so a bullet of any of the three
		// kinds counts.
		return Host.player.m_150109_().m_36022_(s -> s.m_41720_() == QliphothProtocolModItems.BULLET_NORMAL.get() || s.m_41720_() == QliphothProtocolModItems.BULLET_FLAME.get()
				|| s.m_41720_() == QliphothProtocolModItems.BULLET_FROST.get(), 0, null);
	}

	@Test
	void easternRifleNeedsRangedTrainingAndSpendsFlameRounds() {
		// Without ranged training the rifle only shows the refusal in the action bar.
		vars().player_fixer_ranged = false;
		assertTrue(run("use qliphoth_protocol:eastern_thumb_rifle").contains("[action bar] \u00a7oI don't know how to use this..."));

		// The training flag is set on both the server and the client player before the rifle is
		// used.
		vars().player_fixer_ranged = true;
		vars(net.minecraft.client.Minecraft.m_91087_().f_91074_).player_fixer_ranged = true;
		run("give qliphoth_protocol:bullet_flame 5");
		int rounds = flameRounds();
		// One shot with flame rounds in the inventory sets East_Swing_Type to 2, starts a 95-tick
		// cooldown and spends 3 rounds.
		run("use qliphoth_protocol:eastern_thumb_rifle");
		assertEquals(2, held().m_41784_().m_128459_("East_Swing_Type"));
		assertEquals(95, cooldown());
		assertEquals(rounds - 3, flameRounds());
	}

	private static int flameRounds() {
		return Host.player.m_150109_().m_36022_(s -> s.m_41720_() == QliphothProtocolModItems.BULLET_FLAME.get(), 0, null);
	}

	@Test
	void stigmaChainsAndUmbrellaSetTheirAnimationsAndCooldowns() {
		// Each use swaps the held item, so cooldown() reads the new weapon. The stigma blade gives
		// 160, then the chains and the umbrella give 45 each, and each weapon writes its animation
		// name to geckoAnim.
		run("use qliphoth_protocol:standard_stigma_blade");
		assertEquals("animation.standardstigma.flame", held().m_41784_().m_128461_("geckoAnim"));
		assertEquals(1, held().m_41784_().m_128459_("stigma_timer"));
		assertEquals(160, cooldown());
		run("use qliphoth_protocol:middle_chains");
		assertEquals(45, cooldown());
		run("use qliphoth_protocol:sunshower_weapon");
		assertEquals(45, cooldown());
		assertEquals("animation.SunshowerUmbrella.thwack", held().m_41784_().m_128461_("geckoAnim"));
	}

	@Test
	void kCorpAmpuleRegeneratesAndStepsUpTheDecay() {
		// After 20 ticks, regeneration is active and K_CORP_DECAY starts at amplifier 0.
		run("use qliphoth_protocol:k_corp_ampule");
		run("tick 20");
		assertTrue(Host.player.m_21023_(MobEffects.f_19605_));
		assertEquals(0, Host.player.m_21124_(QliphothProtocolModMobEffects.K_CORP_DECAY.get()).m_19564_());
		// After 60 more ticks the ampule is used up and the held stack is empty.
		run("tick 60");
		assertTrue(held().m_41619_());
		// A second ampule taken while the decay is still active raises its amplifier to 1.
		run("use qliphoth_protocol:k_corp_ampule");
		run("tick 20");
		assertEquals(1, Host.player.m_21124_(QliphothProtocolModMobEffects.K_CORP_DECAY.get()).m_19564_());
	}
}
