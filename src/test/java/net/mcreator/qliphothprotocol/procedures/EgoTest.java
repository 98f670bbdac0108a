/*
 * Drives the E.G.O. armour sets through manifesting, lapsing and cooling down by wearing items and
 * running ticks. It checks the worn items, effects, variables, advancements and the lines the
 * client shows. Each test starts from freshPlayer in survival mode.
 */
package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import standin.Host;

/** Wearing a full E.G.O. set manifests it until its time runs out; the armour passives behind it. */
class EgoTest extends ModTest {
	@BeforeEach
	void newLife() {
		freshPlayer();
		run("/gamemode survival");
	}

	/**
	 * The Philip set used here is chestplate, leggings and boots with no helmet, and these three
	 * are enough for it to manifest.
	 */
	private static void wearPhilipEgo() {
		run("wear qliphoth_protocol:philip_ego_armor_chestplate");
		run("wear qliphoth_protocol:philip_ego_armor_leggings");
		run("wear qliphoth_protocol:philip_ego_armor_boots");
	}

	@Test
	void philipEgoManifestsThenEndsAfterItsTime() {
		wearPhilipEgo();
		// One tick is enough for the set to manifest. run returns the lines shown, which are
		// searched for the action bar quote and the post-processing shader.
		List<String> shown = run("tick");
		assertTrue(shown.contains("[action bar] [FIRE] I\u2019ll end this fight for sure this time."));
		assertTrue(shown.contains("[post effect] minecraft:shaders/post/deconverge.json"));
		assertTrue(vars().EGO_Active);
		assertTrue(Host.player.m_8960_().m_135996_(Host.server.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:ego_activation_advancement"))).m_8193_());
		// Waxen is on within 120 ticks of manifesting.
		run("tick 120");
		assertTrue(Host.player.m_21023_(QliphothProtocolModMobEffects.WAXEN.get()));

		// After 1700 more ticks the manifestation has run out: the chestplate is back to its base
		// item and the cooldown effect is on.
		run("tick 1700");
		assertEquals(QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get(), Host.player.m_6844_(EquipmentSlot.CHEST).m_41720_());
		assertTrue(Host.player.m_21023_(QliphothProtocolModMobEffects.EGO_COOLDOWN.get()));
		run("tick 5");
		assertTrue(Host.player.m_150109_().m_36063_(new net.minecraft.world.item.ItemStack(QliphothProtocolModItems.STANDARD_STIGMA_BLADE.get())));
		// once the cooldown is over, the set manifests again
		run("tick 6000");
		// The set is worn again because it was reverted to its base items. After the 6000-tick
		// wait, one tick manifests it anew.
		wearPhilipEgo();
		assertTrue(run("tick").contains("[action bar] [FIRE] I\u2019ll end this fight for sure this time."));
	}

	@Test
	void breakingTheSetKeepsTheNewlyWornPiece() {
		wearPhilipEgo();
		run("tick");
		// Replacing the manifested chestplate breaks the set. The new chestplate stays on, while
		// the other E.G.O. pieces go back to their base items, as the leggings show.
		run("wear qliphoth_protocol:thumb_coat_kalo_chestplate");
		run("tick");
		assertEquals(QliphothProtocolModItems.THUMB_COAT_KALO_CHESTPLATE.get(), Host.player.m_6844_(EquipmentSlot.CHEST).m_41720_());
		assertEquals(QliphothProtocolModItems.PHILIP_BASE_ARMOR_LEGGINGS.get(), Host.player.m_6844_(EquipmentSlot.LEGS).m_41720_());
	}

	@Test
	void hiddenLinesKeepTheWaxenEffectAway() {
		// The flag is set before wearing so the manifestation runs with the lines hidden. It is
		// set back at the end because this flag is kept across lives.
		run("/hideegolines true");
		wearPhilipEgo();
		run("tick 121");
		assertTrue(vars().EGO_Active);
		assertFalse(Host.player.m_21023_(QliphothProtocolModMobEffects.WAXEN.get()));
		run("/hideegolines false");
	}

	@Test
	void sunshowerEgoManifests() {
		for (String piece : new String[] { "helmet", "chestplate", "leggings", "boots" })
			run("wear qliphoth_protocol:sunshower_ego_armor_" + piece);
		assertTrue(run("tick").stream().anyMatch(line -> line.startsWith("[action bar] [WATER]")));
		assertTrue(vars().EGO_Active);
		// Sanity below zero while the Sunshower E.G.O. is active turns the helmet into its
		// corrosion form within one tick.
		run("/setsp -50");
		run("tick");
		assertEquals(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_HELMET.get(), Host.player.m_6844_(EquipmentSlot.HEAD).m_41720_());
		// the corrosion form runs out, and after the cooldown an E.G.O. manifests again
		run("tick 3200");
		// 3200 ticks bring the corrosion form back to the base helmet. The further 6000 ticks
		// clear the cooldown, so another set, here Philip, can manifest.
		assertEquals(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get(), Host.player.m_6844_(EquipmentSlot.HEAD).m_41720_());
		run("tick 6000");
		wearPhilipEgo();
		assertTrue(run("tick").contains("[action bar] [FIRE] I\u2019ll end this fight for sure this time."));
	}

	@Test
	void corrosionNeedsTheSunshowerEgo() {
		// With no armour worn, sanity of -50 leaves the head slot empty, so corrosion comes only
		// from the Sunshower E.G.O.
		run("/setsp -50");
		run("tick");
		assertTrue(Host.player.m_6844_(EquipmentSlot.HEAD).m_41619_());
	}

	@Test
	void bossOrdersChestGivesResistanceWhenHurt() {
		run("wear qliphoth_protocol:thumb_coat_kalo_chestplate");
		// With the Kalo chestplate on and a dummy spawned, one tick followed by 2 damage is enough
		// for the resistance effect.
		run("spawn qliphoth_protocol:dummy");
		run("tick");
		run("hurt 2");
		assertTrue(Host.player.m_21023_(net.minecraft.world.effect.MobEffects.f_19606_));
	}
}
