// Stand-in for Minecraft's MobEffects: the game's effects the mod uses, registered under their ids.
package net.minecraft.world.effect;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * The modifier UUIDs are not the game's; strength and weakness lack the game's attack damage
 * modifiers, and losing health boost does not cut health down to the new maximum.
 */
public class MobEffects {
	/** MOVEMENT_SPEED */
	public static final MobEffect f_19596_ = new MobEffect(MobEffectCategory.BENEFICIAL, 3402751).m_19472_(Attributes.f_22279_,
			"00000000-0000-4000-8000-000000000001", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
	/** MOVEMENT_SLOWDOWN */
	public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 9154528).m_19472_(Attributes.f_22279_,
			"00000000-0000-4000-8000-000000000002", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
	public static final MobEffect MOVEMENT_SLOWDOWN = f_19597_;
	/** DAMAGE_BOOST */
	public static final MobEffect f_19600_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16762624);
	/** JUMP */
	public static final MobEffect f_19603_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16646020);
	/** REGENERATION */
	public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, 13458603);
	public static final MobEffect REGENERATION = f_19605_;
	/** DAMAGE_RESISTANCE */
	public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 9520880);
	/** FIRE_RESISTANCE */
	public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16750848);
	/** BLINDNESS */
	public static final MobEffect f_19610_ = new MobEffect(MobEffectCategory.HARMFUL, 2039587);
	/** WEAKNESS */
	public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 4738376);
	/** HEALTH_BOOST */
	public static final MobEffect f_19616_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16284963).m_19472_(Attributes.f_22276_,
			"00000000-0000-4000-8000-000000000003", 4.0, AttributeModifier.Operation.ADDITION);
	/** SATURATION */
	public static final MobEffect f_19618_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16262179);
	public static final MobEffect SATURATION = f_19618_;
	/** GLOWING */
	public static final MobEffect f_19619_ = new MobEffect(MobEffectCategory.NEUTRAL, 9740385);
	public static final MobEffect GLOWING = f_19619_;
	/** DARKNESS */
	public static final MobEffect f_216964_ = new MobEffect(MobEffectCategory.HARMFUL, 2696993);
}
