/*
 * Checks each of the mod's mob effects by applying it to the player or a dummy mob, running ticks,
 * and reading back health, the player variables or the effect's amplifier. The tests share one
 * player set up once by pastTheIntro. A test that changes max_sp or armour puts it back before it
 * ends.
 */
package net.mcreator.qliphothprotocol.potion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** The mod's effects, applied as /effect does, and what their procedures do. */
class MobEffectsTest extends ModTest {
	@BeforeAll
	static void started() {
		// Runs once before all tests, so every test starts after the first-login intro.
		pastTheIntro();
	}

	@Test
	void bleedingDealsTwoEveryTwentyTicks() {
		// Health is set to 20 so that two bleeding pulses of 2, at ticks 20 and 40, leave 16.
		Host.player.m_21153_(20);
		run("effect qliphoth_protocol:bleeding 100 0");
		run("tick 40");
		assertEquals(16, Host.player.m_21223_());
	}

	@Test
	void gestaltRaisesMaxSanityUntilItEnds() {
		vars().max_sp = 100;
		// Max sanity of 100 rises to 140 as soon as the effect is applied, and drops back once its
		// 10 ticks run out.
		run("effect qliphoth_protocol:gestalt_stabilization 10 0");
		assertEquals(140, vars().max_sp);
		run("tick 10");
		assertEquals(100, vars().max_sp);
	}

	@Test
	void panicEndsWithRegenerationBackAndThirtySanity() {
		vars().sp_regen_paused = true;
		// Regeneration is paused beforehand, so the check shows the effect's end switching it back
		// on as well as setting sanity to 30.
		run("effect qliphoth_protocol:panicked_effect 5 0");
		run("tick 5");
		assertFalse(vars().sp_regen_paused);
		assertEquals(30, vars().current_sp);
	}

	@Test
	void sinkingTakesSanityWhenAttacked() {
		run("/setsp 50");
		// Amplifier 2 takes 3 sanity on the first hit, 50 to 47. Each hit lowers the amplifier, so
		// the second hit takes 2, 47 to 45.
		run("effect qliphoth_protocol:sinking 200 2");
		run("hurt 1");
		assertEquals(47, vars().current_sp);
		run("hurt 1");
		assertEquals(45, vars().current_sp);
	}

	@Test
	void sinkingHurtsAMobOnceAHit() {
		LivingEntity dummy = (LivingEntity) Host.spawn("qliphoth_protocol:dummy_two", null);
		dummy.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.SINKING.get(), 200, 2));
		run("hit qliphoth_protocol:dummy_two");
		// The amplifier falls from 2 to 1 after one hit, the same step the player's sanity loss
		// follows.
		assertEquals(1, dummy.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_());
	}

	@Test
	void sunshowerChestplateDrainTakesAStackOff() {
		run("wear qliphoth_protocol:sunshower_base_armor_chestplate");
		vars().max_sp = 0; // SP above its maximum does not regenerate meanwhile
		run("/setsp 50");
		run("effect qliphoth_protocol:sinking 2000 3");
		// The timer is zeroed so the drain fires within the 201 ticks. At amplifier 3 it takes 4
		// sanity, 50 to 46, and one level off the effect.
		Host.player.getPersistentData().m_128347_("sunshower_timer", 0);
		run("tick 201");
		assertEquals(46, vars().current_sp);
		assertEquals(2, Host.player.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_());
		// Max sanity and a fresh player are restored because the other tests in this class share
		// this player.
		vars().max_sp = 100;
		freshPlayer();
	}

	@Test
	void kCorpDecayEndingLowersTheDecayCount() {
		vars().k_corp_decay = 2;
		run("effect qliphoth_protocol:k_corp_decay 5 0");
		run("tick 5");
		assertEquals(1, vars().k_corp_decay);
	}

	@Test
	void theMarkerEffectsAreRegistered() {
		// Effects with no tested behaviour are only checked to be registered under the mod's
		// namespace, with the id as the failure message.
		for (String id : new String[] { "ego_cooldown", "rupture", "ghost_trail", "ego_active", "sanity_low", "sanity_critical", "waxen", "sunshower", "sunshower_corrosion" })
			assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("qliphoth_protocol", id)), id);
	}
}
