package net.mcreator.qliphothprotocol.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/**
 * Серверный приёмник — хранит «сессии» (открытые UI для каждого игрока) и
 * вызывает действия из Builder'а, когда игрок делает выбор.
 */
public class QPInteractionServer {

	/** Счётчик ID — чтобы ответ клиента можно было сопоставить с сессией. */
	private static int counter = 0;

	/**
	 * One session per player UUID. Opening a new one replaces the old, so a late reply carrying
	 * the earlier id is ignored.
	 */
	private static final Map<UUID, Session> sessions = new HashMap<>();

	public static int open(ServerPlayer player, int x, int y, int z, List<Outcome> outcomes) {
		// Pre-increment, so ids start at 1.
		int id = ++counter;
		sessions.put(player.m_20148_(), new Session(id, x, y, z, outcomes));
		return id;
	}

	/** Вызывается когда клиент прислал выбор. */
	public static void choose(ServerPlayer player, int sessionId, int index) {
		Session s = sessions.get(player.m_20148_());
		if (s != null && s.id == sessionId) {
			// Removed before the outcome runs, so a repeated reply with the same id runs nothing.
			// An out-of-range index still closes the session.
			sessions.remove(player.m_20148_());
			if (index >= 0 && index < s.outcomes.size()) {
				s.outcomes.get(index).run(player, s.x, s.y, s.z);
			}
		}
	}

	/** Вызывается когда клиент закрыл UI без выбора (чтобы очистить запись). */
	public static void cancel(ServerPlayer player, int sessionId) {
		Session s = sessions.get(player.m_20148_());
		// Only a matching id clears the entry, so cancelling a stale UI leaves a newer session
		// intact.
		if (s != null && s.id == sessionId) {
			sessions.remove(player.m_20148_());
		}
	}

	private static class Session {
		final int id;
		final int x, y, z;
		final List<Outcome> outcomes;

		Session(int id, int x, int y, int z, List<Outcome> outcomes) {
			this.id = id;
			this.x = x;
			this.y = y;
			this.z = z;
			this.outcomes = outcomes;
		}
	}
}
