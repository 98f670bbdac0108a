// Stand-in for Minecraft's StatsCounter. The client's copy holds what the server last sent on request; the stand-in
// never requests it, so every stat reads 0 as it does before the statistics screen is opened.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
	private final Map<Stat<?>, Integer> values = new HashMap<>();

	/** getValue */
	public int m_13015_(Stat<?> stat) {
		return values.getOrDefault(stat, 0);
	}
}
