// Stand-in for Minecraft's LevelData: a level's clock and weather.
package net.minecraft.world.level.storage;

public class LevelData {
	private long gameTime;
	private long dayTime;
	private boolean raining;
	private boolean thundering;

	/** getGameTime */
	public long m_6793_() {
		return gameTime;
	}

	/** getDayTime */
	public long m_6792_() {
		return dayTime;
	}

	/** isRaining */
	public boolean m_6533_() {
		return raining;
	}

	/** isThundering */
	public boolean m_6534_() {
		return thundering;
	}

	public void setWeather(boolean raining, boolean thundering) {
		this.raining = raining;
		this.thundering = thundering;
	}

	public void tick() {
		gameTime++;
		dayTime++;
	}
}
