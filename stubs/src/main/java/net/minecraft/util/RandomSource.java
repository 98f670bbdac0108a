// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * Here RandomSource is a class wrapping java.util.Random; in Minecraft it is an interface.
 */
public class RandomSource {
	private final Random random;

	private RandomSource(Random random) {
		this.random = random;
	}

	/** create */
	public static RandomSource m_216327_() {
		return new RandomSource(new Random());
	}

	/** create(seed) */
	public static RandomSource m_216335_(long seed) {
		return new RandomSource(new Random(seed));
	}

	/** nextInt(bound) */
	public int m_188503_(int bound) {
		return random.nextInt(bound);
	}

	/** nextInt */
	public int m_188502_() {
		return random.nextInt();
	}

	/** nextFloat */
	public float m_188501_() {
		return random.nextFloat();
	}

	/** nextDouble */
	public double m_188500_() {
		return random.nextDouble();
	}

	/** nextBoolean */
	public boolean m_188499_() {
		return random.nextBoolean();
	}

	/** nextGaussian */
	public double m_188583_() {
		return random.nextGaussian();
	}
}
