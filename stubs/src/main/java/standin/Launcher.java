// The launcher: boots the stand-in host with the mod, then reads player input, one line at a time, from standard
// input and prints what the mod sends the player.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) throws IOException {
		Host.boot();
		Host.shown().forEach(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			line = line.trim();
			if (line.equals("quit")) {
				Host.stop();
				break;
			}
			if (!line.isEmpty())
				perform(line).forEach(System.out::println);
			if (net.minecraft.client.Minecraft.m_91087_().stopped) {
				Host.stop();
				break;
			}
		}
	}

	/** One input line, as a host action, then the work told to the client for its next frame; returns what to print. */
	public static List<String> perform(String line) {
		List<String> out = new ArrayList<>();
		String[] w = line.split("\\s+");
		try {
			// A leading slash sends the whole line as a command, whatever its first word, so
			// "/time set day" goes to Host.command and not to any case below.
			switch (line.startsWith("/") ? "/" : w[0]) {
				case "/" -> Host.command(line);
				case "tick" -> {
					for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
						Host.tick();
				}
				case "data" -> out.add(Host.PLAYER_NAME + " has the following entity data: " + Host.data());
				case "give" -> Host.give(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
				case "use" -> {
					if (w.length > 1)
						Host.hold(w[1]);
					Host.use();
				}
				case "wear" -> Host.wear(w[1]);
				case "hit" -> Host.hit(w[1]);
				case "spawn" -> Host.spawn(w[1], w.length > 4 ? new Vec3(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])) : null);
				case "interact" -> Host.interact(w[1]);
				case "effect" -> Host.effect(w[1], Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0);
				case "hurt" -> Host.hurt(Float.parseFloat(w[1]), w.length > 2 ? w[2] : "generic");
				case "die" -> Host.die();
				case "respawn" -> Host.respawn();
				case "dim" -> Host.dimension(w[1]);
				case "xp" -> Host.xp(Integer.parseInt(w[1]));
				case "place" -> Host.place(w[1], pos(w, 2));
				case "useblock" -> Host.useBlock(pos(w, 1));
				case "break" -> Host.breakBlock(pos(w, 1));
				case "screen" -> Host.screen().forEach(t -> out.add(t.toString()));
				case "tooltip" -> out.addAll(Host.tooltip(line.contains(" shift"), line.contains(" alt")));
				case "rename" -> Host.rename(line.substring(line.indexOf(' ') + 1));
				case "hud" -> {
					Host.hud().forEach(t -> out.add(t.toString()));
					com.mojang.blaze3d.systems.RenderSystem.boundTextures.stream().distinct().forEach(t -> out.add("[texture] " + t));
				}
				case "key" -> Host.key(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
				case "click" -> Host.click(Double.parseDouble(w[1]), Double.parseDouble(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0);
				case "hold" -> Host.hold(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Integer.parseInt(w[3]));
				case "type" -> Host.type(line.substring(line.indexOf(' ') + 1));
				case "press" -> Host.press(w[1]);
				case "scroll" -> Host.scroll(Double.parseDouble(w[1]));
				case "close" -> Host.press("ESCAPE");
				case "title" -> Host.title();
				default -> out.add("Unknown action: " + w[0]);
			}
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			out.add("Missing or bad argument for " + w[0]);
		} catch (IllegalArgumentException | IllegalStateException e) {
			out.add(e.getMessage());
		}
		// Queued server and client tasks still run after a line whose argument error was caught,
		// and Host.shown() goes first, so what the mod showed prints before the action's own
		// messages.
		Host.server.runTasks();
		net.minecraft.client.Minecraft.m_91087_().runTasks();
		out.addAll(0, Host.shown());
		return out;
	}

	private static BlockPos pos(String[] w, int from) {
		return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}
}
