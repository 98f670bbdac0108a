// An example of another mod using the interaction and thoughts API (net.mcreator.qliphothprotocol.api): it boots the
// stand-in with the mod as the launcher does, puts a thought in the player's head and an interaction over a block in
// front of them, then picks the second option with the wheel and the attack key, printing what the client shows.
package example;

import java.util.List;

import net.mcreator.qliphothprotocol.api.QPInteraction;
import net.mcreator.qliphothprotocol.api.QPThoughts;
import net.minecraft.network.chat.Component;
import standin.Host;
import standin.Launcher;

public final class InteractionApiExample {
	private InteractionApiExample() {
	}

	private static void show(String what, List<String> lines) {
		System.out.println("-- " + what);
		lines.forEach(System.out::println);
	}

	public static void main(String[] args) throws InterruptedException {
		Host.boot();
		Launcher.perform("tick 421");
		Launcher.perform("/tp 0 64 0");

		QPThoughts.think(Host.player, "The lamp is still warm.").tone("amber").effect("type").send();
		QPInteraction.open(Host.player, 0, 65, 3)
				.title("Old Lamp")
				.option("Look closer", (player, x, y, z) -> player.m_213846_(Component.m_237113_("The lamp at " + (int) x + " " + (int) y + " " + (int) z + " flickers.")))
				.optionCommand("Take a seat", "gamemode creative")
				.show();
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			Launcher.perform("tick");
		}
		show("hud", Launcher.perform("hud"));
		Launcher.perform("scroll -1");
		show("hud, after the wheel turned down: the second option is marked", Launcher.perform("hud"));
		show("attack: the second option runs its command as the player", Launcher.perform("key key.attack"));
	}
}
