/*
 * Uses or inspects the mod's consumables and description items and checks their effects. That
 * covers the cognition a fragment adds, the tracks behind two music discs, the line counts of two
 * tooltips, and the rebirth that drinking unrefined cogito starts.
 */
package net.mcreator.qliphothprotocol.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import standin.Host;

/** Cognition fragments, music discs, tooltip-only items and the unrefined cogito. */
class ConsumablesTest extends ModTest {
	@Test
	void cognitionFragmentAddsCognitionAndPlaysItsEffect() {
		double before = vars().player_cognition;
		run("give qliphoth_protocol:cognition_fragment_small 3");
		// Selects hotbar slot 0, so the bare use command below acts on whatever is held there.
		Host.player.m_150109_().f_35977_ = 0;
		List<String> shown = run("use");
		// One use adds 50 cognition, takes one of the 3 fragments, plays the sound and spawns
		// particles.
		assertEquals(before + 50, vars().player_cognition);
		assertEquals(2, Host.player.m_21205_().m_41613_());
		assertTrue(shown.contains("[sound] minecraft:f_144050_"));
		assertFalse(Minecraft.m_91087_().f_91061_.particles().isEmpty());
	}

	@Test
	void discsPlayTheirTracks() {
		// Each disc's sound event location names its track.
		assertEquals("qliphoth_protocol:anhedonia", ((RecordItem) QliphothProtocolModItems.ANHEDONIA_DISK.get()).m_43051_().m_11660_().toString());
		assertEquals("qliphoth_protocol:oneiroidp2", ((RecordItem) QliphothProtocolModItems.ONEIROID_P_2.get()).m_43051_().m_11660_().toString());
	}

	@Test
	void tooltipOnlyItemsDescribeThemselves() {
		// The box's tooltip has 3 lines and the status item's has 5.
		assertEquals(3, tooltip(QliphothProtocolModItems.ENKEPHALIN_BOX.get()).size());
		assertEquals(5, tooltip(QliphothProtocolModItems.STATUS_ITEM_TEST.get()).size());
	}

	/**
	 * Calls m_7373_ on a fresh stack with the player's level and TooltipFlag.f_256752_, and
	 * returns the lines it appended to an empty list.
	 */
	private static List<Component> tooltip(net.minecraft.world.item.Item item) {
		List<Component> lines = new ArrayList<>();
		item.m_7373_(new ItemStack(item), Host.player.m_9236_(), lines, TooltipFlag.f_256752_);
		return lines;
	}

	@Test
	void drinkingUnrefinedCogitoEndsThisLifeAsARebirth() {
		// Drinking kills the player and sets pending_rebirth_gui.
		run("use qliphoth_protocol:unrefined_cogito");
		assertTrue(vars().pending_rebirth_gui);
		assertTrue(Host.player.isDead());
	}
}
