package net.mcreator.qliphothprotocol;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import standin.Host;
import standin.Launcher;

/** Boots the stand-in with the mod once, as the launcher does, and plays launcher lines. */
public abstract class ModTest {
	@BeforeAll
	static void boot() {
		Host.boot();
		Host.shown();
	}

	/** No screen outlives its test. */
	@AfterEach
	void closeScreen() {
		Minecraft.m_91087_().m_91152_(null);
	}

	/** A new player watches the first-login intro (spectator, slowed for 420 ticks); play it through. */
	protected static void pastTheIntro() {
		run("tick 421");
		Host.shown();
	}

	/** Real time passes, as screens and overlays count it for their animations, while the game ticks. */
	protected static void letTimePass(int millis) throws InterruptedException {
		for (int i = 0; i < millis / 50; i++) {
			Thread.sleep(50);
			run("tick");
		}
	}

	/** A new life: the player dies and respawns, so equipment, effects and per-life variables start over. */
	protected static void freshPlayer() {
		run("die");
		run("respawn");
		Host.shown();
	}

	/** One launcher line; what the player was shown. */
	protected static List<String> run(String line) {
		return Launcher.perform(line);
	}

	/** Clicks the middle of the text the open screen draws that is, or else contains, the label, as a player clicks a button. */
	protected static List<String> click(String label) {
		return click(label, -1);
	}

	/** Clicks that text, at dx pixels from its start (or its middle when dx is negative). */
	protected static List<String> click(String label, int dx) {
		List<GuiGraphics.Text> texts = Host.screen();
		GuiGraphics.Text text = texts.stream().filter(t -> t.text().equals(label)).findFirst()
				.orElseGet(() -> texts.stream().filter(t -> t.text().contains(label)).findFirst().orElseThrow(() -> new AssertionError("not on screen: " + label)));
		return run("click " + (text.x() + (dx < 0 ? text.text().replaceAll("\u00a7.", "").length() * 3 : dx)) + " " + (text.y() + 4));
	}

	protected static QliphothProtocolModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
	}

	protected static QliphothProtocolModVariables.PlayerVariables vars() {
		return vars(Host.player);
	}
}
