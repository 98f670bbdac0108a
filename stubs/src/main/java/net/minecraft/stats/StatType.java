// Stand-in for Minecraft's StatType: one stat per value, made on first use.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
	private final Map<T, Stat<T>> stats = new HashMap<>();

	/** get */
	public Stat<T> m_12902_(T value) {
		return stats.computeIfAbsent(value, v -> new Stat<>());
	}
}
