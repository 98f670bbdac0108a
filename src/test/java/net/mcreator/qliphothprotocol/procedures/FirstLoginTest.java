/*
 * Checks the first-login intro and the lore unlocked by advancements, reading the player's
 * variables, game mode, advancements and the entities in the level. The intro check relies on the
 * player not having gone through it yet. It also shows that a second login event leaves the intro
 * state and the asset id as they were.
 */
package net.mcreator.qliphothprotocol.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.qliphothprotocol.ModTest;
import net.mcreator.qliphothprotocol.entity.XionGuideEntity;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import standin.Host;

/** The first-login intro, run once; advancements unlock the lore. */
class FirstLoginTest extends ModTest {
	/**
	 * Looks up the mod's advancement by id in the server's advancement list.
	 */
	private static Advancement advancement(String id) {
		return Host.server.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol", id));
	}

	@Test
	void theIntroRunsOnceForANewPlayer() {
		// A new player gets an id of the form Asset- followed by four digits and starts in
		// spectator behind the blackout. After 400 ticks the player is in survival with the
		// blackout off.
		assertTrue(vars().agent_asset_id.matches("Asset-\\d{4}"));
		assertTrue(vars().show_intro_blackout);
		assertEquals(GameType.SPECTATOR, Host.player.gameMode());
		run("tick 400");
		assertFalse(vars().show_intro_blackout);
		assertEquals(GameType.SURVIVAL, Host.player.gameMode());
		assertTrue(Host.player.m_8960_().m_135996_(advancement("qliphoth_protocol_advancement")).m_8193_());
		assertTrue(Host.player.m_9236_().allEntities().stream().anyMatch(e -> e instanceof XionGuideEntity));

		String id = vars().agent_asset_id;
		// Posting the login event again must not restart the intro or replace the asset id.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Host.player));
		assertFalse(vars().show_intro_blackout);
		assertEquals(id, vars().agent_asset_id);
	}

	@Test
	void grantingAnAdvancementUnlocksItsLore() {
		Advancement zayin = advancement("zayin_advancement");
		// Awarding the criterion named granted completes the ZAYIN advancement. Only its lore flag
		// is set, and TETH stays locked.
		Host.player.m_8960_().m_135988_(zayin, "granted");
		assertTrue(vars().unlocked_zayin);
		assertFalse(vars().unlocked_teth);
	}
}
