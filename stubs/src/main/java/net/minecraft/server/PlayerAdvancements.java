// Stand-in for Minecraft's PlayerAdvancements: one player's progress; an advancement completed by an award posts
// Forge's AdvancementEvent.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

public class PlayerAdvancements {
	private final ServerPlayer player;
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	/** getOrStartProgress */
	public AdvancementProgress m_135996_(Advancement advancement) {
		return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
	}

	/** The changed_dimension trigger: criteria for this destination (or any) are awarded. */
	public void changedDimension(net.minecraft.resources.ResourceLocation to) {
		for (Advancement advancement : player.f_8924_.m_129889_().all())
			advancement.conditions().forEach((criterion, json) -> {
				if (!json.get("trigger").getAsString().equals("minecraft:changed_dimension"))
					return;
				var conditions = json.getAsJsonObject("conditions");
				// Unlike the game's trigger, a "from" condition is ignored here, so a criterion
				// naming only the origin is awarded on every change.
				if (conditions == null || !conditions.has("to") || conditions.get("to").getAsString().equals(to.toString()))
					m_135988_(advancement, criterion);
			});
	}

	/** award */
	public boolean m_135988_(Advancement advancement, String criterion) {
		AdvancementProgress p = m_135996_(advancement);
		boolean wasDone = p.m_8193_();
		if (!p.m_8196_(criterion))
			return false;
		MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementProgressEvent(player, advancement, p));
		// Completing an advancement grants no rewards here, unlike the game.
		if (!wasDone && p.m_8193_())
			MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, advancement));
		return true;
	}
}
