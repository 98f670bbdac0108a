/*
 * Sends a short text to a player as a ShowThoughtPacket through QPNetwork. think returns a Thought
 * whose tone, effect and hold setters chain and store values until send() packs text, tone, effect
 * and duration into one packet. The static send shortcuts build and send in one call, keeping the
 * defaults "neutral", "plain" and 70 ticks unless a tone is given.
 */
package net.mcreator.qliphothprotocol.api;

import net.mcreator.qliphothprotocol.network.QPNetwork;
import net.mcreator.qliphothprotocol.network.ShowThoughtPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Универсальный API «мысли» — короткий текст, показываемый игроку.
 *
 * Пример использования:
 * - `QPThoughts.think(player, "текст").tone("royal").effect("shake").hold(60).send();`
 */
public class QPThoughts {

	/** Базовая длительность мысли (тиков). */
	public static final int DEFAULT_DURATION = 70;

	/** Создаёт мысль для отправки игроку. */
	public static Thought think(Entity entity, String text) {
		return new Thought(entity, text);
	}

	/** Короткая запись — сразу отправить мысль. */
	public static void send(Entity entity, String text) {
		new Thought(entity, text).send();
	}

	/**
	 * Only the tone is overridden here; effect stays "plain" and duration stays DEFAULT_DURATION.
	 */
	public static void send(Entity entity, String text, String tone) {
		new Thought(entity, text).tone(tone).send();
	}

	/** Строитель мыслей. */
	public static class Thought {
		private final Entity entity;
		private final String text;
		private String tone = "neutral";
		private String effect = "plain";
		private int duration = DEFAULT_DURATION;

		Thought(Entity entity, String text) {
			this.entity = entity;
			this.text = text;
		}

		public Thought tone(String tone) {
			this.tone = tone;
			return this;
		}

		public Thought effect(String effect) {
			this.effect = effect;
			return this;
		}

		/**
		 * The tick count is stored as given, with no range check, so hold(60) sends 60 in the
		 * packet.
		 */
		public Thought hold(int durationTicks) {
			this.duration = durationTicks;
			return this;
		}

		public void send() {
			// If the entity is not a ServerPlayer, nothing is sent and no error is raised.
			if (entity instanceof ServerPlayer sp) {
				QPNetwork.toPlayer(sp, new ShowThoughtPacket(text, tone, effect, duration));
			}
		}
	}
}
