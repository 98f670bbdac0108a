// Stand-in for Minecraft's MobEffect: its category and colour, its attribute modifiers, and the hooks an effect
// overrides (the tick, which ticks to act on, adding and removing its modifiers). Regeneration heals as in the game.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;
	private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

	public MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	/** getCategory */
	public MobEffectCategory m_19483_() {
		return category;
	}

	/** getColor */
	public int m_19484_() {
		return color;
	}

	/** isBeneficial */
	public boolean m_19486_() {
		return category == MobEffectCategory.BENEFICIAL;
	}

	/** getDescriptionId */
	public String m_19481_() {
		var id = ForgeRegistries.MOB_EFFECTS.getKey(this);
		// Unregistered, this gives effect.unregistered; the game's gives
		// effect.unregistered_sadface.
		return id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
	}

	/** getDisplayName */
	public Component m_19482_() {
		return Component.m_237115_(m_19481_());
	}

	/** applyEffectTick */
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Only regeneration acts here; in the game poison, wither, hunger, saturation and instant
		// health and damage also act through this method.
		if (this == MobEffects.f_19605_ && entity.m_21223_() < entity.m_21233_())
			entity.m_5634_(1.0F);
	}

	/** isDurationEffectTick */
	public boolean m_6584_(int duration, int amplifier) {
		if (this == MobEffects.f_19605_) {
			int interval = 50 >> amplifier;
			return interval <= 0 || duration % interval == 0;
		}
		// So no effect but regeneration ever ticks, unlike the game, which also times poison,
		// wither and hunger here.
		return false;
	}

	/** addAttributeModifier */
	public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
		modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), m_19481_(), amount, operation));
		return this;
	}

	/** addAttributeModifiers */
	public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		modifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = attributes.m_22146_(attribute);
			if (instance != null) {
				instance.m_22130_(modifier);
				instance.m_22118_(new AttributeModifier(modifier.m_22209_(), m_19481_() + " " + amplifier, modifier.m_22218_() * (amplifier + 1), modifier.m_22217_()));
			}
		});
	}

	/** removeAttributeModifiers */
	public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		modifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = attributes.m_22146_(attribute);
			if (instance != null)
				instance.m_22130_(modifier);
		});
	}

	@Override
	public String toString() {
		var id = ForgeRegistries.MOB_EFFECTS.getKey(this);
		return id == null ? getClass().getSimpleName() : id.toString();
	}
}
