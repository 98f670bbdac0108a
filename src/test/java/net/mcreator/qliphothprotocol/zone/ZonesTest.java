/*
 * Builds a café zone from two markers set through the marker screen. It then checks the zone's
 * box, the marker block's rules, entering and leaving with the HUD and music, and the protections
 * inside. The zone is marked once before all tests and shared by them. Only the server stop
 * carries an Order, Integer.MAX_VALUE, so it runs after the rest. Steps that need creative mode
 * switch back to survival afterwards, because later checks depend on survival rules.
 */
package net.mcreator.qliphothprotocol.zone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.block.entity.ZoneMarkerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import standin.Host;

/** Zone markers, entering and leaving a zone, and the zone's protection rules. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ZonesTest extends ModTest {
	/**
	 * A block position inside the café box, used as the part of the explosion that must be spared.
	 */
	private static final BlockPos INSIDE = new BlockPos(12, 65, 12);

	/** A creative player sets two markers of the café's pair 1, corners A and B, through their screens. */
	@BeforeAll
	static void markTheCafe() {
		// Markers can only be set in creative mode, so the player switches for the marking and
		// goes back to survival after.
		pastTheIntro();
		run("/gamemode creative");
		run("/tp 8 64 8");
		// The corners at 10, 64, 10 and 14, 66, 14 span the box, which covers the whole block at
		// corner B, as 14.9 in the box check shows.
		mark(new BlockPos(10, 64, 10), false);
		mark(new BlockPos(14, 66, 14), true);
		run("/gamemode survival");
	}

	private static void mark(BlockPos pos, boolean cornerB) {
		// Places the marker, opens its screen by using it, and fills in the zone id. Clicking the
		// Corner: A button switches the marker to corner B, and Save stores it.
		run("place qliphoth_protocol:zone_marker " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
		run("useblock " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
		click("Zone ID (e.g. cafe)");
		run("type cafe");
		if (cornerB)
			click("Corner: A");
		click("Save");
	}

	@Test
	void twoMarkersOfAPairMakeTheZoneBox() {
		ZoneMarkerBlockEntity marker = (ZoneMarkerBlockEntity) Host.player.m_9236_().m_7702_(new BlockPos(14, 66, 14));
		assertEquals("cafe", marker.getZoneId());
		assertFalse(marker.isCornerA());
		// The two ZoneManager instances, from get(false) and get(true), must hold the same zone
		// ids.
		ZoneManager zones = ZoneManager.get(false);
		Level level = Host.player.m_9236_();
		// 14.9 and 10.1 fall within the blocks spanned by the corners, while 16.1 lies past them.
		assertEquals(java.util.Set.of("cafe"), zones.getZonesAtPosition(level, 14.9, 66.5, 10.1));
		assertTrue(zones.getZonesAtPosition(level, 16.1, 65, 12).isEmpty());
		assertEquals(zones.getAllZones(level).keySet(), ZoneManager.get(true).getAllZones(level).keySet());
	}

	@Test
	void aMarkerBreaksOnlyInCreativeMode() {
		run("place qliphoth_protocol:zone_marker 40 64 40");
		run("break 40 64 40");
		// In survival the break leaves the marker standing. Only the creative break clears it to
		// air.
		assertFalse(Host.player.m_9236_().m_8055_(new BlockPos(40, 64, 40)).m_60734_() == Blocks.f_50016_);
		run("/gamemode creative");
		run("break 40 64 40");
		run("/gamemode survival");
		assertTrue(Host.player.m_9236_().m_8055_(new BlockPos(40, 64, 40)).m_60734_() == Blocks.f_50016_);
	}

	@Test
	void theMarkerScreenIsForCreativePlayersAndTakesOnlyDigitsForThePair() {
		// Using the marker in survival opens nothing, so the command prints no lines.
		assertTrue(run("useblock 10 64 10").isEmpty());
		run("/gamemode creative");
		run("useblock 10 64 10");
		// Keys typed after clicking the corner button do not reach the pair field, which still
		// reads 1. Once the field is clicked, a letter is refused and a digit is taken after
		// Backspace clears it.
		click("Corner: A");
		run("type x");
		run("press BACKSPACE");
		run("type 2");
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("1")));
		click("1");
		run("type x");
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("1")));
		run("press BACKSPACE");
		run("type 2");
		assertTrue(Host.screen().stream().anyMatch(t -> t.text().equals("2")));
		// The screen is closed without saving, so pair 1 stays as marked.
		run("close");
		run("/gamemode survival");
	}

	@Test
	void enteringShowsTheZoneAndPlaysItsMusicUntilLeaving() throws InterruptedException {
		// Starting outside for 40 ticks makes the next teleport a real entry.
		run("/tp 30 65 30");
		run("tick 40");
		// Lines are collected from both the teleport and the tick after it, since the theme sound
		// may come in either.
		List<String> entered = run("/tp 12 65 12");
		entered.addAll(run("tick"));
		assertTrue(entered.contains("[sound] qliphoth_protocol:hod_theme"), entered.toString());
		// Time passes so the HUD's zone title has shown before it is read.
		letTimePass(700);
		List<String> hud = Host.hud().stream().map(t -> t.text()).toList();
		assertTrue(hud.containsAll(List.of("The Café", "Hod's Theme  |  Project Moon", "The air here feels still.")), hud.toString());
		assertTrue(ZoneManager.get(false).isInZone(Host.player, "cafe"));
		run("/tp 30 65 30");
		// 31 ticks after leaving, the theme has stopped and the player is in no zone.
		assertTrue(run("tick 31").contains("[sound stopped] qliphoth_protocol:hod_theme"));
		assertFalse(ZoneManager.get(false).isInAnyZone(Host.player));
	}

	@Test
	void theCafeProtectsItsBlocksAndForbidsFighting() {
		run("/tp 12 65 12");
		run("tick");
		// A survival placement inside the café is undone, leaving air. The creative placement
		// stays, and a survival break cannot remove it.
		run("place qliphoth_protocol:cogito_bricks 12 64 12");
		assertTrue(Host.player.m_9236_().m_8055_(new BlockPos(12, 64, 12)).m_60734_() == Blocks.f_50016_);
		run("/gamemode creative");
		run("place qliphoth_protocol:cogito_bricks 12 64 12");
		run("/gamemode survival");
		run("break 12 64 12");
		assertFalse(Host.player.m_9236_().m_8055_(new BlockPos(12, 64, 12)).m_60734_() == Blocks.f_50016_);

		// A second player stands inside the café. The attack event being cancelled shows that
		// fighting is forbidden.
		ServerPlayer other = new ServerPlayer(Host.server, Host.server.m_129783_(), "Other");
		other.m_6034_(13, 65, 13);
		assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(Host.player, other)));

		// The list is mutable because the Detonate handler removes protected positions from it,
		// leaving only 40, 64, 40, which is outside the zone.
		List<BlockPos> blown = new ArrayList<>(List.of(INSIDE, new BlockPos(40, 64, 40)));
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(Host.player.m_9236_(), blown));
		assertEquals(List.of(new BlockPos(40, 64, 40)), blown);

		Entity mob = Host.spawn("qliphoth_protocol:dummy", new net.minecraft.world.phys.Vec3(12, 65, 12));
		// Mob griefing by a dummy inside the café is set to DENY.
		EntityMobGriefingEvent griefing = new EntityMobGriefingEvent(mob);
		MinecraftForge.EVENT_BUS.post(griefing);
		assertEquals(Event.Result.DENY, griefing.getResult());

		run("place qliphoth_protocol:l_corp_terminal 13 65 13");
		Host.hold("qliphoth_protocol:cogito_bricks");
		// Using a block inside the café with bricks in hand does nothing and prints no lines.
		assertTrue(run("useblock 13 65 13").isEmpty());
	}

	@Test
	void theSameSpotInAnotherDimensionIsOutsideTheCafe() {
		run("/tp 12 65 12");
		run("tick");
		// The same coordinates in the Mindscape are outside the zone, so the theme stops and
		// bricks can be placed there.
		run("dim qliphoth_protocol:mindscape");
		assertTrue(run("tick 31").contains("[sound stopped] qliphoth_protocol:hod_theme"));
		assertFalse(ZoneManager.get(false).isInAnyZone(Host.player));
		run("place qliphoth_protocol:cogito_bricks 12 64 12");
		assertFalse(Host.player.m_9236_().m_8055_(new BlockPos(12, 64, 12)).m_60734_() == Blocks.f_50016_);
		run("dim minecraft:overworld");
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void stoppingTheServerForgetsTheZones() {
		// Host.stop must leave the zone manager with no zones, which is why this test runs last.
		Host.stop();
		assertTrue(ZoneManager.get(false).getAllZones(Host.player.m_9236_()).isEmpty());
	}
}
