/*
 * Drives the running game through launcher lines and reads back the text the HUD draws, to check
 * the sanity overlay, its four display modes, the heart-effects toggle, fire lines, the intro
 * blackout, burning item overlays and curio post effects. The intro is played once for the class,
 * and hud() flattens each frame's texts to plain strings. whileTheSanityKeyIsHeld() takes its
 * snapshot in the middle of a key press. Several tests change shared state (hideHeartEffects,
 * SANITY_GUI_MODE, current_sp) and set it back at their end, so later tests start from the
 * defaults.
 */
package net.mcreator.qliphothprotocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.qliphothprotocol.client.SanityCheckKeybind;
import net.mcreator.qliphothprotocol.configuration.ClientConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import standin.Host;

/** The HUD's overlays, their commands and the client's visual effects. */
class HudTest extends ModTest {
	@BeforeAll
	static void started() {
		// Runs once per class, so the intro's 421 ticks are not replayed before each test.
		pastTheIntro();
	}

	private static List<String> hud() {
		// Positions are dropped and only the strings are kept, so every check in this class
		// matches by content alone.
		return Host.hud().stream().map(t -> t.text()).toList();
	}

	@Test
	void theHeartEffectsCommandTogglesOrSets() {
		// Reading the flag first lets the test pass whatever an earlier test left. With no
		// argument the command flips the flag, so the chat line reports its negation.
		boolean before = SanityHudManager.hideHeartEffects;
		assertEquals(List.of("[chat] §b[Qliphoth Protocol] §fHeart effects hidden: §a" + !before), run("/hidehearteffects"));
		run("/hidehearteffects false");
		assertFalse(SanityHudManager.hideHeartEffects);
		// A word that is not a boolean is rejected with an error and leaves the flag unchanged, as
		// the next assertion confirms.
		assertTrue(run("/hidehearteffects maybe").get(0).contains("Invalid boolean"));
		assertFalse(SanityHudManager.hideHeartEffects);
	}

	/** What each mode shows at full SP: a calm line, the line over a bar, the numbers; the fourth shows nothing. */
	private static boolean showsMode(List<String> hud, int mode) {
		// A drawn text counts as a calm line when it is non-empty and begins one of these lines,
		// so a line still typing out letter by letter also matches.
		List<String> calm = List.of("I'm fine. This is fine.", "I'm alright. I'm still here.", "Nothing I can't handle.", "Just keep moving.", "I know where I am.");
		boolean line = hud.stream().anyMatch(t -> !t.isEmpty() && calm.stream().anyMatch(c -> c.startsWith(t)));
		// Ten filled circles and "100 / 100" are what full SP looks like, which assumes max SP is
		// 100.
		boolean bar = hud.contains("●●●●●●●●●●");
		boolean numbers = hud.contains("100 / 100");
		// For example, mode 1 passes only with a calm line and the bar but no numbers, and any
		// mode above 2 passes only when none of the three is drawn.
		return switch (mode) {
			case 0 -> line && !bar;
			case 1 -> line && bar && !numbers;
			case 2 -> bar && numbers;
			default -> !line && !bar && !numbers;
		};
	}

	@Test
	void eachSanityGuiModeShowsTheSpItsWay() throws InterruptedException {
		// 9 is refused because the argument is capped at 3, matching the modes 0 to 3 looped
		// below.
		assertTrue(run("/setSanityGUI 9").get(0).contains("Integer must not be more than 3"));
		// Full SP is the state the strings in showsMode describe.
		vars().current_sp = vars().max_sp;
		for (int mode = 0; mode < 4; mode++) {
			run("/setSanityGUI " + mode);
			// The command writes straight into the client config, which is read back here.
			assertEquals(mode, ClientConfig.SANITY_GUI_MODE.get());
			List<String> hud = whileTheSanityKeyIsHeld();
			assertTrue(showsMode(hud, mode), mode + " " + hud);
		}
		// Leaves mode 0 for the tests that follow.
		run("/setSanityGUI 0");
	}

	/** The HUD while H is held, then let go and the overlay faded out. */
	private static List<String> whileTheSanityKeyIsHeld() throws InterruptedException {
		// The key is pressed through its mapping's setter. 1500 ms, or 30 ticks of 50 ms, lets the
		// overlay fade in before the snapshot.
		SanityCheckKeybind.SANITY_CHECK.m_7249_(true);
		letTimePass(1500);
		List<String> hud = hud();
		SanityCheckKeybind.SANITY_CHECK.m_7249_(false);
		// Releasing the key and waiting a second lets the overlay fade out, so the next capture
		// starts from hidden.
		letTimePass(1000);
		return hud;
	}

	@Test
	void theSavedSanityGuiModeHoldsFromTheStart() throws InterruptedException {
		// Setting mode 2 before the config is registered checks that registering keeps the saved
		// value instead of replacing it.
		ClientConfig.SANITY_GUI_MODE.set(2);
		// as the game starts, the client config is read from its file
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC, "qliphoth_protocol-client.toml");
		vars().current_sp = vars().max_sp;
		List<String> hud = whileTheSanityKeyIsHeld();
		// Resetting before the assertion leaves mode 0 behind even if the check fails.
		run("/setSanityGUI 0");
		assertTrue(showsMode(hud, 2), hud.toString());
	}

	@Test
	void lowSanityShakesTheHeartsUnlessHidden() {
		run("/hidehearteffects false");
		// With SP at -5 and two ticks to update, posting the Pre event for the health overlay
		// should put the hearts in state 1.
		vars().current_sp = -5;
		run("tick 2");
		NamedGuiOverlay health = new NamedGuiOverlay(VanillaGuiOverlay.PLAYER_HEALTH.id(), null);
		GuiGraphics graphics = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(Minecraft.m_91087_().m_91268_(), graphics, 0, health));
		assertEquals(1, SanityHudManager.currentSanityState);
		// The matching Post event closes the Pre pass before the flag changes.
		MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(Minecraft.m_91087_().m_91268_(), graphics, 0, health));
		// With effects hidden, the same Pre event leaves the state at 0 even though SP is still
		// negative.
		run("/hidehearteffects true");
		MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(Minecraft.m_91087_().m_91268_(), graphics, 0, health));
		assertEquals(0, SanityHudManager.currentSanityState);
		// Restores the flag and SP for later tests.
		run("/hidehearteffects false");
		vars().current_sp = 100;
	}

	@Test
	void fireLinesAreDrawnBigAndTheIntroBlackoutShowsWhileSet() throws InterruptedException {
		// A line tagged [FIRE] goes to the HUD. 1500 ms gives its text time to show before it is
		// searched for.
		EgoTextEngine.setEgoMessage("[FIRE] I'll end this fight for sure this time.");
		letTimePass(1500);
		assertTrue(hud().stream().anyMatch(t -> t.contains("end this fight")), hud().toString());
		vars().show_intro_blackout = true;
		// The client sees the flag only after a sync, so each change is followed by
		// syncPlayerVariables.
		vars().syncPlayerVariables(Host.player);
		assertTrue(hud().stream().anyMatch(t -> t.contains("HOST DIAGNOST")), hud().toString());
		vars().show_intro_blackout = false;
		vars().syncPlayerVariables(Host.player);
	}

	@Test
	void renamedItemsSetTheirOverlaysBurning() {
		// The held item's name, Fire or Skill, picks which screen texture is bound. Calling
		// Host.hud() draws a frame, so the binding gets recorded.
		Host.hold("qliphoth_protocol:regret");
		run("rename Fire");
		Host.hud();
		assertTrue(RenderSystem.boundTextures.contains(new ResourceLocation("qliphoth_protocol", "textures/screens/screen_blaze.png")));
		run("rename Skill");
		Host.hud();
		assertTrue(RenderSystem.boundTextures.contains(new ResourceLocation("qliphoth_protocol", "textures/screens/skill_issue_kanji.png")));
	}

	@Test
	void wornCuriosLoadTheirPostEffectsAndTheSkyIsRegistered() {
		// Wearing the curio prints nothing; its post-effect shader is loaded only on the next
		// tick.
		assertTrue(run("wear qliphoth_protocol:judgement_blindfold").isEmpty());
		assertTrue(run("tick").contains("[post effect] qliphoth_protocol:shaders/post/judgement_blindfold.json"));
		// A fresh life clears the blindfold, so the second curio's effect is the one loaded.
		freshPlayer();
		run("wear qliphoth_protocol:throughthe_dark_twilight");
		assertTrue(run("tick").stream().anyMatch(l -> l.startsWith("[post effect]")));
		// The sky is checked by its key in the dimension effects map, whatever is being worn.
		assertTrue(DimensionSpecialEffects.EFFECTS.containsKey(new ResourceLocation("qliphoth_protocol", "caecus_aula_sky")));
	}
}
