/*
 * Registers the mod's status effects in a Forge deferred register. Each entry's supplier
 * constructs its effect class only when the register runs during the mob effect registry event, so
 * the effect objects don't exist at class load and other code reaches them through get() on these
 * fields. Each path, joined with the "qliphoth_protocol" namespace, forms the effect's id, for
 * example qliphoth_protocol:bleeding.
 */
package net.mcreator.qliphothprotocol.init;

import net.mcreator.qliphothprotocol.potion.BleedingMobEffect;
import net.mcreator.qliphothprotocol.potion.EGOActiveMobEffect;
import net.mcreator.qliphothprotocol.potion.EGOCooldownMobEffect;
import net.mcreator.qliphothprotocol.potion.GestaltStabilizationMobEffect;
import net.mcreator.qliphothprotocol.potion.GhostTrailMobEffect;
import net.mcreator.qliphothprotocol.potion.KCorpDecayMobEffect;
import net.mcreator.qliphothprotocol.potion.PanickedEffectMobEffect;
import net.mcreator.qliphothprotocol.potion.RuptureMobEffect;
import net.mcreator.qliphothprotocol.potion.SanityCriticalMobEffect;
import net.mcreator.qliphothprotocol.potion.SanityLowMobEffect;
import net.mcreator.qliphothprotocol.potion.SinkingMobEffect;
import net.mcreator.qliphothprotocol.potion.SunshowerCorrosionMobEffect;
import net.mcreator.qliphothprotocol.potion.SunshowerMobEffect;
import net.mcreator.qliphothprotocol.potion.WaxenMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class QliphothProtocolModMobEffects {
	/**
	 * Uses the MOB_EFFECTS registry, so this register must be attached to the mod event bus for
	 * any of the suppliers below to run.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
			"qliphoth_protocol");
	/**
	 * Suppliers build a fresh instance per call; the registry calls each once, so every field
	 * resolves to a single shared effect object.
	 */
	public static final RegistryObject<MobEffect> PANICKED_EFFECT = REGISTRY.register("panicked_effect",
			() -> new PanickedEffectMobEffect());
	public static final RegistryObject<MobEffect> GESTALT_STABILIZATION = REGISTRY.register("gestalt_stabilization",
			() -> new GestaltStabilizationMobEffect());
	public static final RegistryObject<MobEffect> BLEEDING = REGISTRY.register("bleeding",
			() -> new BleedingMobEffect());
	public static final RegistryObject<MobEffect> EGO_COOLDOWN = REGISTRY.register("ego_cooldown",
			() -> new EGOCooldownMobEffect());
	public static final RegistryObject<MobEffect> K_CORP_DECAY = REGISTRY.register("k_corp_decay",
			() -> new KCorpDecayMobEffect());
	public static final RegistryObject<MobEffect> SINKING = REGISTRY.register("sinking", () -> new SinkingMobEffect());
	public static final RegistryObject<MobEffect> RUPTURE = REGISTRY.register("rupture", () -> new RuptureMobEffect());
	public static final RegistryObject<MobEffect> GHOST_TRAIL = REGISTRY.register("ghost_trail",
			() -> new GhostTrailMobEffect());
	public static final RegistryObject<MobEffect> EGO_ACTIVE = REGISTRY.register("ego_active",
			() -> new EGOActiveMobEffect());
	public static final RegistryObject<MobEffect> SANITY_LOW = REGISTRY.register("sanity_low",
			() -> new SanityLowMobEffect());
	public static final RegistryObject<MobEffect> SANITY_CRITICAL = REGISTRY.register("sanity_critical",
			() -> new SanityCriticalMobEffect());
	public static final RegistryObject<MobEffect> WAXEN = REGISTRY.register("waxen", () -> new WaxenMobEffect());
	public static final RegistryObject<MobEffect> SUNSHOWER = REGISTRY.register("sunshower",
			() -> new SunshowerMobEffect());
	/**
	 * Paths must stay unique within the namespace; a second entry reusing a path such as
	 * "sunshower" would be rejected by the register when this class initializes.
	 */
	public static final RegistryObject<MobEffect> SUNSHOWER_CORROSION = REGISTRY.register("sunshower_corrosion",
			() -> new SunshowerCorrosionMobEffect());
}
