/*
 * Wears the mod's curios and checks the attribute each one changes after a few ticks. It also
 * opens the guide from the PDA and checks which files are visible and which are restricted. The
 * intro is passed once before any test runs.
 */
package net.mcreator.qliphothprotocol.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.QliphothGuideScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.Attributes;
import standin.Host;

/** The curios worn in their slots, and the PDA's guide. */
class EquipmentTest extends ModTest {
	@BeforeAll
	static void started() {
		pastTheIntro();
	}

	@Test
	void blindfoldWornOnTheHeadAddsItsModifiersOnce() {
		run("wear qliphoth_protocol:judgement_blindfold");
		// The value is read after three ticks, so a modifier added again on each tick would show
		// as more than 0.13.
		run("tick 3");
		assertEquals(0.13, Host.player.m_21133_(Attributes.f_22279_), 1e-9);
	}

	@Test
	void twilightWornOnTheBackRaisesMaxHealth() {
		run("wear qliphoth_protocol:throughthe_dark_twilight");
		run("tick 3");
		// Max health reads 34 after the cape has been worn on the back for three ticks.
		assertEquals(34, Host.player.m_21233_());
	}

	@Test
	void pdaOpensTheGuideWithTheLockedFilesRestricted() throws InterruptedException {
		assertTrue(run("use qliphoth_protocol:pda_item").contains("[screen] QliphothGuideScreen"));
		assertTrue(Minecraft.m_91087_().f_91080_ instanceof QliphothGuideScreen);
		// After a 300 ms wait the guide lists The Mindscape, and exactly two entries show as
		// RESTRICTED.
		Thread.sleep(300);
		List<String> texts = Host.screen().stream().map(t -> t.text()).toList();
		assertTrue(texts.contains("The Mindscape"));
		assertEquals(2, texts.stream().filter(t -> t.contains("[ RESTRICTED ]")).count());
	}
}
