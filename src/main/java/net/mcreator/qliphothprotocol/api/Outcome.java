package net.mcreator.qliphothprotocol.api;

import net.minecraft.server.level.ServerPlayer;

/**
 * Один исход взаимодействия — действие, которое выполняется, если игрок выбрал эту
 * опцию.
 */
@FunctionalInterface
public interface Outcome {
	/**
	 * Receives the session's floored block coordinates, not the raw position passed to open.
	 */
	void run(ServerPlayer player, double x, double y, double z);
}
