// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted down by the player's tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, int[]> cooldowns = new HashMap<>();

	/** isOnCooldown */
	public boolean m_41519_(Item item) {
		return cooldowns.containsKey(item);
	}

	public boolean isOnCooldown(Item item) {
		return m_41519_(item);
	}

	/** addCooldown */
	public void m_41524_(Item item, int ticks) {
		if (ticks > 0)
			cooldowns.put(item, new int[] { ticks });
		else
			cooldowns.remove(item);
	}

	public void addCooldown(Item item, int ticks) {
		m_41524_(item, ticks);
	}

	/** The ticks left, 0 when none. */
	public int remaining(Item item) {
		int[] left = cooldowns.get(item);
		return left == null ? 0 : left[0];
	}

	/** tick */
	public void m_41518_() {
		cooldowns.values().removeIf(left -> --left[0] <= 0);
	}
}
