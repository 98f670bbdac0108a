// Stand-in for Minecraft's GameType.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL("survival"), CREATIVE("creative"), ADVENTURE("adventure"), SPECTATOR("spectator");

	private final String name;

	GameType(String name) {
		this.name = name;
	}

	/** getName */
	public String m_46405_() {
		return name;
	}

	/** byName */
	public static GameType m_46400_(String name) {
		for (GameType type : values())
			if (type.name.equals(name))
				return type;
		// Null for an unknown name, where the game falls back to survival.
		return null;
	}

	/** updatePlayerAbilities */
	public void m_46398_(Abilities abilities) {
		abilities.f_35937_ = this == CREATIVE;
		abilities.f_35934_ = this == CREATIVE || this == SPECTATOR;
		abilities.f_35936_ = this == CREATIVE || this == SPECTATOR;
		abilities.f_35938_ = this != ADVENTURE && this != SPECTATOR;
	}
}
