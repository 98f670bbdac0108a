/*
 * Reads the tooltip lines the mod's procedures write for weapons, armour, a case and a spawn egg,
 * with Shift and Alt held or not. It also checks the colours given to an item name and to a marker
 * word. Plain lines come back as text from the tooltip command for the held item. Where styles
 * matter, Components come from the item's own tooltip call. The class shares one player set up
 * past the intro.
 */
package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.qliphothprotocol.ModTest;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.TooltipFlag;
import standin.Host;

/** The tooltips the procedures write, by family, behind Shift and Alt; the marker words' colours. */
class TooltipsTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	/**
	 * Holds the item, then runs the tooltip command with the listed keys. trim drops the trailing
	 * space when keys is empty, so a plain tooltip is requested.
	 */
	private static List<String> tooltip(String item, String keys) {
		Host.hold(item);
		return run(("tooltip " + keys).trim());
	}

	@Test
	void aWeaponShowsItsAbilityOnShiftAndItsLoreOnAlt() {
		// Without keys both prompts show. Shift swaps the first prompt for the ability text and
		// keeps the Alt prompt, and Shift with Alt adds the lore, which starts with a quote mark.
		List<String> plain = tooltip("qliphoth_protocol:regret", "");
		assertTrue(plain.containsAll(List.of("Press [Shift] to expand ability description.", "Press [Alt] to expand lore description.")));
		List<String> shift = tooltip("qliphoth_protocol:regret", "shift");
		assertTrue(shift.contains("Upon right-click: Slam Regret into the ground, damaging and slowing those who are hit."));
		assertTrue(shift.contains("Press [Alt] to expand lore description."));
		assertTrue(tooltip("qliphoth_protocol:regret", "shift alt").stream().anyMatch(l -> l.startsWith("\"Bearing unlimited possibility")));
		// The fifth line of the sniper rifle's Shift tooltip carries the §o italic code.
		assertEquals("\u00A7oMake it count...", tooltip("qliphoth_protocol:full_stop_sniper_rifle", "shift").get(4));
	}

	@Test
	void armourACaseAndADummyEggEachExpandOnShift() {
		// Armour puts its Shift prompt third, and Shift lists the set's on-hit effects.
		assertEquals("Press [Shift] to view attributes.", tooltip("qliphoth_protocol:philip_base_armor_chestplate", "").get(2));
		assertTrue(tooltip("qliphoth_protocol:philip_base_armor_chestplate", "shift").contains("- Low chance on-hit cause Burning on target."));
		assertTrue(tooltip("qliphoth_protocol:stasis_waw_case", "").contains("Press [Shift] to view lore."));
		assertTrue(tooltip("qliphoth_protocol:stasis_waw_case", "shift").contains("(Combat Operations Field Failsafe and Inventory Node System)"));
		// The spawn egg's second line is its tier in green bold, and Shift lists resistances such
		// as RED 2.0.
		assertEquals("§a§lZAYIN", tooltip("qliphoth_protocol:dummy_spawn_egg", "").get(1));
		assertTrue(tooltip("qliphoth_protocol:dummy_spawn_egg", "shift").contains("§cRED: §r2.0"));
	}

	@Test
	void aWawWeaponsNameAndTheMarkerWordsAreRecoloured() {
		Host.hold("qliphoth_protocol:waw_weapon_test");
		// Styled Components are needed here, so the lines are asked of the held stack directly
		// with the normal tooltip flag.
		List<Component> lines = Minecraft.m_91087_().f_91074_.m_21205_().m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_);
		// The name's colour is compared as a packed RGB integer.
		assertEquals(0xFE00FE, ((MutableComponent) lines.get(0)).m_7383_().m_131135_().m_131265_());
		// a line that a tooltip procedure adds
		Host.hold("qliphoth_protocol:philip_base_armor_chestplate");
		// Shift is pressed by adding the GLFW key to the window's held keys, which InputConstants
		// reads. The set is cleared straight after so later tooltips are not expanded.
		Minecraft.m_91087_().m_91268_().heldKeys.add(GLFW.GLFW_KEY_LEFT_SHIFT);
		lines = Minecraft.m_91087_().f_91074_.m_21205_().m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_);
		Minecraft.m_91087_().m_91268_().heldKeys.clear();
		Component marked = lines.stream().filter(line -> line.getString().equals("- Low chance on-hit cause Burning on target.")).findFirst().get();
		// The marked line's siblings are searched for the one reading Burning, whose own style
		// holds the marker colour.
		MutableComponent burning = (MutableComponent) marked.m_7360_().stream().filter(part -> part.getString().equals("Burning")).findFirst().get();
		assertEquals(0x010204, burning.m_7383_().m_131135_().m_131265_());
	}
}
