// Stand-in for Minecraft's Stats: the custom stat type and the one custom stat the mod reads.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
	/** CUSTOM */
	public static final StatType<ResourceLocation> f_12988_ = new StatType<>();
	/** DEATHS */
	public static final ResourceLocation f_12935_ = new ResourceLocation("deaths");
}
