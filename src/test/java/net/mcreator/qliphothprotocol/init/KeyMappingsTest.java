/*
 * Presses the mod's keys, either through run key commands or by setting a mapping's pressed state
 * directly, and checks what the press changed on the player, its variables and the open screen.
 * Mappings are named with or without the key.qliphoth_protocol. prefix. Tests that depend on
 * sanity, health or gear start from freshPlayer. Tests that open a screen clear it at the end, so
 * the next test starts with none.
 */
package net.mcreator.qliphothprotocol.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.QliphothGuideScreen;
import net.mcreator.qliphothprotocol.client.CorticalStackScreen;
import net.mcreator.qliphothprotocol.world.inventory.CorticalBridgeMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import standin.Host;

/** The mod's keys, pressed as the keyboard presses them. */
class KeyMappingsTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	@Test
	void dodgeNeedsTenSanityAndWaitsOutItsCooldown() {
		freshPlayer();
		// At 9 sanity the dodge is refused and no cooldown starts. At 10 it goes through.
		vars().current_sp = 9;
		run("key key.qliphoth_protocol.dodge_keybind");
		assertEquals(0, vars().dodge_cooldown);
		run("tick 7");
		vars().current_sp = 10;
		run("key dodge_keybind");
		// A successful dash starts a 59-tick cooldown, lifts the player with 0.2 upward speed and
		// sets f_19802_ to 19.
		assertEquals(59, vars().dodge_cooldown);
		assertEquals(0.2, Host.player.m_20184_().f_82480_, 1e-9);
		// standing still, the dash goes where the player faces: yaw 0 looks along +z
		assertTrue(Host.player.m_20184_().f_82481_ > 0);
		assertEquals(19, Host.player.f_19802_);
		// After those 59 ticks the cooldown is back at 0.
		run("tick 59");
		assertEquals(0, vars().dodge_cooldown);
	}

	@Test
	void mindscapeChargesOnlyUnhurtAndStopsOnRelease() {
		freshPlayer();
		// At 10 health, holding the key for 40 ticks is refused with the wounds message.
		Host.player.m_21153_(10);
		assertTrue(run("key mindscape_keybind 40").contains("[action bar] §oI need to deal with these wounds first-!"));
		// Health and sanity are topped up first. Charging then follows the mapping's pressed
		// state, and each change needs one tick before is_charging_mindscape reflects it.
		Host.player.m_21153_(Host.player.m_21233_());
		vars().current_sp = vars().max_sp;
		QliphothProtocolModKeyMappings.MINDSCAPE_KEYBIND.m_7249_(true);
		run("tick");
		assertTrue(Host.player.getPersistentData().m_128471_("is_charging_mindscape"));
		QliphothProtocolModKeyMappings.MINDSCAPE_KEYBIND.m_7249_(false);
		run("tick");
		assertFalse(Host.player.getPersistentData().m_128471_("is_charging_mindscape"));
	}

	@Test
	void corticalStackKeyShowsTheHostVitals() throws InterruptedException {
		assertTrue(run("key cortical_stack_keybind").contains("[screen] CorticalStackScreen"));
		assertTrue(Host.player.f_36096_ instanceof CorticalBridgeMenu);
		Thread.sleep(300);
		List<String> texts = Host.screen().stream().map(t -> t.text()).toList();
		// The asset ID line pads its label with spaces before the player's agent_asset_id.
		assertTrue(texts.contains("ASSET ID:         " + vars().agent_asset_id));
		assertTrue(texts.contains("[ MAJOR ]"));
		// m_91152_(null) closes the screen so the following tests start without one.
		Minecraft.m_91087_().m_91152_(null);
	}

	@Test
	void egoKeyManifestsTheWornBaseSetOnceUnlocked() {
		freshPlayer();
		// The full base set is worn with the stigma blade held, and the waxen unlock is cleared so
		// the first press runs locked.
		run("wear qliphoth_protocol:philip_base_armor_chestplate");
		run("wear qliphoth_protocol:philip_base_armor_leggings");
		run("wear qliphoth_protocol:philip_base_armor_boots");
		Host.hold("qliphoth_protocol:standard_stigma_blade");
		vars().ego_unlocked_waxen = false;
		// While locked, the key leaves the base chestplate in place.
		run("key ego_transformation_keybind");
		assertEquals(QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get(), Host.player.m_6844_(EquipmentSlot.CHEST).m_41720_());
		vars().ego_unlocked_waxen = true;
		// Once unlocked, the chestplate becomes the EGO one, the held blade becomes the searing
		// sword and EGO_Active is set.
		run("key ego_transformation_keybind");
		assertEquals(QliphothProtocolModItems.PHILIP_EGO_ARMOR_CHESTPLATE.get(), Host.player.m_6844_(EquipmentSlot.CHEST).m_41720_());
		assertEquals(QliphothProtocolModItems.SEARING_SWORD.get(), Host.player.m_21205_().m_41720_());
		assertTrue(vars().EGO_Active);
		// freshPlayer again so the changed gear does not carry into later tests.
		freshPlayer();
	}

	@Test
	void guideKeyOpensTheDocument() {
		// The caecus_aula_temp_key mapping opens the same guide screen that the PDA opens.
		assertTrue(run("key caecus_aula_temp_key").contains("[screen] QliphothGuideScreen"));
		assertTrue(Minecraft.m_91087_().f_91080_ instanceof QliphothGuideScreen);
		Minecraft.m_91087_().m_91152_(null);
	}
}
