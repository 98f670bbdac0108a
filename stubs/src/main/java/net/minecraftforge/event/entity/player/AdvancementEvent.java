// Stand-in for Forge's AdvancementEvent: a player earned an advancement, or progressed in one.
package net.minecraftforge.event.entity.player;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.world.entity.player.Player;

public class AdvancementEvent extends PlayerEvent {
	private final Advancement advancement;

	public AdvancementEvent(Player player, Advancement advancement) {
		super(player);
		this.advancement = advancement;
	}

	public Advancement getAdvancement() {
		return advancement;
	}

	public static class AdvancementEarnEvent extends AdvancementEvent {
		public AdvancementEarnEvent(Player player, Advancement advancement) {
			super(player, advancement);
		}
	}

	/**
	 * Forge's progress event also names the criterion and whether it was granted or revoked; this
	 * stub gives neither.
	 */
	public static class AdvancementProgressEvent extends AdvancementEvent {
		private final AdvancementProgress progress;

		public AdvancementProgressEvent(Player player, Advancement advancement, AdvancementProgress progress) {
			super(player, advancement);
			this.progress = progress;
		}

		public AdvancementProgress getAdvancementProgress() {
			return progress;
		}
	}
}
