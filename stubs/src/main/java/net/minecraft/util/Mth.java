// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	/** nextInt(random, min, max): inclusive of both */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}

	/** nextDouble(random, min, max) */
	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.m_188500_() * (max - min) + min;
	}

	/** clamp(int) */
	public static int m_14045_(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	/** clamp(float) */
	public static float m_14036_(float value, float min, float max) {
		return Math.min(Math.max(value, min), max);
	}

	/** clamp(double) */
	public static double m_14008_(double value, double min, double max) {
		return Math.min(Math.max(value, min), max);
	}

	/** floor */
	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}

	/** sin */
	public static float m_14031_(float value) {
		// Exact here; the game's sin and cos read a precomputed table, so values can differ
		// slightly.
		return (float) Math.sin(value);
	}

	/** cos */
	public static float m_14089_(float value) {
		return (float) Math.cos(value);
	}

	/** rotLerp: the shorter way round, in degrees */
	public static float m_14189_(float delta, float start, float end) {
		return start + delta * (float) ((((end - start) % 360 + 540) % 360) - 180);
	}

	/** lerp */
	public static float m_14179_(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	/** lerp(double) */
	public static double m_14139_(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	/** sqrt */
	public static float m_14116_(float value) {
		return (float) Math.sqrt(value);
	}
}
