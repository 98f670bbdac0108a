package net.mcreator.qliphothprotocol.api;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.qliphothprotocol.network.OpenInteractionPacket;
import net.mcreator.qliphothprotocol.network.QPNetwork;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Универсальный API «точки взаимодействия».
 * Показывает игроку выбор варианта для позиции в мире.
 */
public class QPInteraction {

	/** Создаёт открывалку взаимодействия над позицией. */
	public static Builder open(Entity entity, double x, double y, double z) {
		return new Builder(entity, x, y, z);
	}

	public static class Builder {
		private final Entity entity;
		private final int bx, by, bz;
		private String title = "";
		/**
		 * Parallel lists: the option index the client sends back selects the outcome at the same
		 * index, so both are always added together.
		 */
		private final List<String> labels = new ArrayList<>();
		private final List<Outcome> outcomes = new ArrayList<>();

		Builder(Entity entity, double x, double y, double z) {
			this.entity = entity;
			// Math.floor instead of a plain cast, so negative coordinates land in the containing
			// block: -0.5 becomes -1, not 0.
			this.bx = (int) Math.floor(x);
			this.by = (int) Math.floor(y);
			this.bz = (int) Math.floor(z);
		}

		/** Заголовок панели. */
		public Builder title(String title) {
			this.title = title;
			return this;
		}

		/** Опция с действием, выполняемым при её выборе. */
		public Builder option(String label, Outcome outcome) {
			this.labels.add(label);
			this.outcomes.add(outcome);
			return this;
		}

		/** Быстрый способ — опция без действия (чистое закрытие). */
		public Builder option(String label) {
			// No-op outcome. Choosing it only ends the session.
			return option(label, (p, x, y, z) -> {});
		}

		/** Опция, которая выполняет команду от имени игрока (уровень прав 2, в центре блока). */
		public Builder optionCommand(String label, String command) {
			// x, y, z are whole block coordinates, so +0.5 puts the command source at the block
			// centre, e.g. 10 becomes 10.5.
			return option(label, (p, x, y, z) -> {
				MinecraftServer srv = p.m_20194_();
				if (srv != null) {
					CommandSourceStack src = p.m_20203_()
						.m_81348_(new Vec3(x + 0.5, y + 0.5, z + 0.5))
						.m_81325_(2);
					srv.m_129892_().m_230957_(src, command);
				}
			});
		}

		/** Отправить игроку пакет с UI. */
		public void show() {
			if (entity instanceof ServerPlayer sp) {
				// The session is stored before the packet is sent, so the id the client echoes
				// back already exists. Non-player entities get nothing.
				int id = QPInteractionServer.open(sp, bx, by, bz, outcomes);
				QPNetwork.toPlayer(sp, new OpenInteractionPacket(id, bx, by, bz, title, labels));
			}
		}
	}
}
