// Stand-in for Minecraft's SwordItem: a melee weapon whose damage adds to the wielder's attack; hitting with it
// counts as its use.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
	private final Tier tier;
	private final float attackDamage;
	private final float attackSpeed;

	public SwordItem(Tier tier, int attackDamageModifier, float attackSpeed, Properties properties) {
		// Sets the durability outright, where the game applies the tier's uses only when the
		// properties set none.
		super(properties.m_41503_(tier.m_6609_()));
		this.tier = tier;
		this.attackDamage = attackDamageModifier + tier.m_6631_();
		this.attackSpeed = attackSpeed;
	}

	/** getTier */
	public Tier m_43314_() {
		return tier;
	}

	/** getDamage */
	public float m_43299_() {
		return attackDamage;
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Leaves the sword undamaged, where the game wears it by one per hit.
		return true;
	}

	@Override
	public java.util.Map<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(
			net.minecraft.world.entity.EquipmentSlot slot) {
		if (slot != net.minecraft.world.entity.EquipmentSlot.MAINHAND)
			return java.util.Map.of();
		java.util.Map<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> modifiers = new java.util.LinkedHashMap<>();
		modifiers.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(f_41374_, "Weapon modifier", attackDamage,
				net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
		modifiers.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(f_41375_, "Weapon modifier", attackSpeed,
				net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
		return modifiers;
	}
}
