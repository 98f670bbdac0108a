// Stand-in for Minecraft's DamageTypes: keys of the game's damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Four of the game's damage type keys only; the game has many more.
 */
public class DamageTypes {
	/** GENERIC */
	public static final ResourceKey<DamageType> f_268433_ = key("generic");
	public static final ResourceKey<DamageType> GENERIC = f_268433_;
	/** MAGIC */
	public static final ResourceKey<DamageType> f_268515_ = key("magic");
	/** MOB_ATTACK */
	public static final ResourceKey<DamageType> f_268468_ = key("mob_attack");
	/** PLAYER_ATTACK */
	public static final ResourceKey<DamageType> f_268464_ = key("player_attack");

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
	}
}
