// Stand-in for Minecraft's LivingEntity: health and the game's hurt path (Forge's attack, hurt, damage and death
// events, the invulnerability window), attributes, effects that tick and run out, equipment, and using an item
// over time.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new LinkedHashMap<>();
	private float health;
	private float lastHurt;
	private boolean dead;
	private int deathTime;
	private ItemStack useItem = ItemStack.f_41583_;
	private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
	private int useItemRemaining;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = m_21233_();
	}

	/** createLivingAttributes */
	public static AttributeSupplier.Builder m_21183_() {
		return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
				.m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	/** getAttributes */
	public AttributeMap m_21204_() {
		return attributes;
	}

	/** getAttribute */
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		return m_21051_(attribute);
	}

	/** getAttributeValue */
	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	/** getHealth */
	public float m_21223_() {
		return health;
	}

	/** setHealth */
	public void m_21153_(float value) {
		health = Math.max(0, Math.min(value, m_21233_()));
	}

	/** getMaxHealth */
	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	/** heal */
	public void m_5634_(float amount) {
		if (health > 0)
			m_21153_(health + amount);
	}

	/** isDeadOrDying */
	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && !m_21224_();
	}

	/** hurt: Forge's attack event, the invulnerability window after a hit, then actuallyHurt and death */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (m_6673_(source) || m_9236_().m_5776_() || m_21224_())
			return false;
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			m_6475_(source, amount - lastHurt);
			lastHurt = amount;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
			m_6475_(source, amount);
		}
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	/** actuallyHurt: Forge's hurt event, then its damage event, then the health */
	protected void m_6475_(DamageSource source, float amount) {
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0)
			return;
		LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
		if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() == 0)
			return;
		m_21153_(health - damage.getAmount());
	}

	/** kill: as /kill does, with the generic kill damage */
	@Override
	public void m_6074_() {
		m_6469_(new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("generic_kill")))),
				Float.MAX_VALUE);
	}

	/** die: Forge's death event may stop it */
	public void m_6667_(DamageSource source) {
		if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
			if (!dead && health <= 0)
				health = Math.max(health, 0);
			return;
		}
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	/** addEffect */
	public boolean m_7292_(MobEffectInstance instance) {
		return m_147207_(instance, null);
	}

	/** addEffect(instance, source) */
	public boolean m_147207_(MobEffectInstance instance, Entity source) {
		MobEffectInstance existing = activeEffects.get(instance.m_19544_());
		if (existing == null) {
			activeEffects.put(instance.m_19544_(), instance);
			instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
			MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance));
			return true;
		}
		if (existing.m_19558_(instance)) {
			existing.m_19544_().m_6386_(this, attributes, existing.m_19564_());
			existing.m_19544_().m_6385_(this, attributes, existing.m_19564_());
			return true;
		}
		return false;
	}

	/** forceAddEffect: as the client does when the server tells it of an effect, with no events */
	public void m_147215_(MobEffectInstance instance, Entity source) {
		activeEffects.put(instance.m_19544_(), instance);
	}

	public boolean addEffect(MobEffectInstance instance) {
		return m_7292_(instance);
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return m_21124_(effect);
	}

	public boolean hasEffect(MobEffect effect) {
		return m_21023_(effect);
	}

	/** hasEffect */
	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	/** getEffect */
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	/** getActiveEffects */
	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	/** removeEffect: Forge's remove event may keep it */
	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance instance = activeEffects.get(effect);
		if (instance == null || MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance)))
			return false;
		activeEffects.remove(effect);
		effect.m_6386_(this, attributes, instance.m_19564_());
		return true;
	}

	/** removeAllEffects */
	public boolean m_21219_() {
		boolean any = false;
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet()))
			any |= m_21195_(effect);
		return any;
	}

	/** tickEffects: each effect acts on its ticks; one that runs out is removed and posts Forge's expired event */
	protected void m_21217_() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (activeEffects.get(instance.m_19544_()) != instance)
				continue;
			if (!instance.m_19552_(this, () -> {
				// a hidden effect took over: its modifiers replace the old ones
				instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
				instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
			})) {
				MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
				activeEffects.remove(instance.m_19544_());
				instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
			}
		}
	}

	/** getItemBySlot */
	/** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO: the stand-in turns neither body nor head apart from the look */
	public float f_20883_, f_20884_, f_20885_, f_20886_;

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return m_6844_(slot);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	/** setItemSlot */
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	/** getItemInHand */
	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	/** setItemInHand */
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/** getMainHandItem */
	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	/** getOffhandItem */
	public ItemStack m_21206_() {
		return m_21120_(InteractionHand.OFF_HAND);
	}

	/** swing */
	public void m_6674_(InteractionHand hand) {
	}

	/** startUsingItem */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && !m_6117_()) {
			useItem = stack;
			usedItemHand = hand;
			useItemRemaining = stack.m_41779_();
		}
	}

	/** isUsingItem */
	public boolean m_6117_() {
		return !useItem.m_41619_();
	}

	/** getUseItem */
	public ItemStack m_21211_() {
		return useItem;
	}

	/** getUseItemRemainingTicks */
	public int m_21212_() {
		return useItemRemaining;
	}

	/** stopUsingItem */
	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	/** completeUsingItem: the item's finishUsingItem, whose result goes back into the hand */
	protected void m_8095_() {
		ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
		if (result != useItem)
			m_21008_(usedItemHand, result);
		m_5810_();
	}

	/** eat */
	public ItemStack m_5584_(Level level, ItemStack stack) {
		stack.m_41774_(1);
		return stack;
	}

	/** aiStep and the tick: Forge's living tick event, the item in use, the effects, dying */
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		if (m_6117_() && --useItemRemaining <= 0 && !m_9236_().m_5776_())
			m_8095_();
		if (!m_9236_().m_5776_())
			m_21217_();
		if (m_21224_() && ++deathTime >= 20 && !(this instanceof net.minecraft.world.entity.player.Player))
			m_146870_();
	}
}
