// The launcher: boots the stand-in host with the mod, then reads player input, one line at a time, from standard
// input and prints what the mod sends the player.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) throws IOException {
		Host.boot();
		Host.shown().forEach(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			line = line.trim();
			if (line.equals("quit"))
				break;
			if (!line.isEmpty())
				perform(line).forEach(System.out::println);
		}
	}

	/** One input line, as a host action; returns what to print. */
	public static List<String> perform(String line) {
		List<String> out = new ArrayList<>();
		String[] words = line.split("\\s+");
		if (line.startsWith("/")) {
			Host.command(line);
		} else if (words[0].equals("tick")) {
			int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
			for (int i = 0; i < ticks; i++)
				Host.tick();
		} else if (words[0].equals("data")) {
			out.add(Host.PLAYER_NAME + " has the following entity data: " + Host.data());
		} else {
			out.add("Unknown action: " + words[0]);
		}
		out.addAll(0, Host.shown());
		return out;
	}
}
