package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import standin.Host;

/** J39, J87: the tooltips the procedures write, by family, behind Shift and Alt; the marker words' colours. */
class TooltipsTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	private static List<String> tooltip(String item, String keys) {
		Host.hold(item);
		return run(("tooltip " + keys).trim());
	}

	@Test
	void aWeaponShowsItsAbilityOnShiftAndItsLoreOnAlt() {
		List<String> plain = tooltip("qliphoth_protocol:regret", "");
		assertTrue(plain.containsAll(List.of("Press [Shift] to expand ability description.", "Press [Alt] to expand lore description.")));
		List<String> shift = tooltip("qliphoth_protocol:regret", "shift");
		assertTrue(shift.contains("Upon right-click: Slam Regret into the ground, damaging and slowing those who are hit."));
		assertTrue(shift.contains("Press [Alt] to expand lore description."));
		assertTrue(tooltip("qliphoth_protocol:regret", "shift alt").stream().anyMatch(l -> l.startsWith("\"Bearing unlimited possibility")));
	}

	@Test
	void armourACaseAndADummyEggEachExpandOnShift() {
		assertEquals("Press [Shift] to view attributes.", tooltip("qliphoth_protocol:philip_base_armor_chestplate", "").get(2));
		assertTrue(tooltip("qliphoth_protocol:philip_base_armor_chestplate", "shift").contains("- Low chance on-hit cause Burning on target."));
		assertTrue(tooltip("qliphoth_protocol:stasis_waw_case", "").contains("Press [Shift] to view lore."));
		assertTrue(tooltip("qliphoth_protocol:stasis_waw_case", "shift").contains("(Combat Operations Field Failsafe and Inventory Node System)"));
		assertEquals("§a§lZAYIN", tooltip("qliphoth_protocol:dummy_spawn_egg", "").get(1));
		assertTrue(tooltip("qliphoth_protocol:dummy_spawn_egg", "shift").contains("§cRED: §r2.0"));
	}

	@Test
	void aWawWeaponsNameAndTheMarkerWordsAreRecoloured() {
		Host.hold("qliphoth_protocol:waw_weapon_test");
		List<Component> lines = Minecraft.m_91087_().f_91074_.m_21205_().m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_);
		assertEquals(0xFE00FE, ((MutableComponent) lines.get(0)).m_7383_().m_131135_().m_131265_());
		List<Component> marked = new java.util.ArrayList<>(List.of(Component.m_237113_("Name"), Component.m_237113_("Inflicts 3 Bleeding on hit")));
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(Minecraft.m_91087_().f_91074_.m_21205_(), Minecraft.m_91087_().f_91074_, marked, TooltipFlag.f_256752_));
		assertEquals("Inflicts 3 Bleeding on hit", marked.get(1).getString());
		MutableComponent bleeding = (MutableComponent) marked.get(1).m_7360_().stream().filter(part -> part.getString().equals("Bleeding")).findFirst().get();
		assertEquals(0x010205, bleeding.m_7383_().m_131135_().m_131265_());
	}
}
