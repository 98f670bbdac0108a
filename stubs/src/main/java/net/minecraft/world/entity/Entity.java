// Stand-in for Minecraft's Entity: its type and level, position, motion and rotation, fire and freezing, custom
// name, Forge's persistent data and capabilities, and the saved form of these.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity extends CapabilityProvider<Entity> implements CommandSource {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private Level level;
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot;
	private float xRot;
	private final UUID uuid = UUID.randomUUID();
	private CompoundTag persistentData;
	private Component customName;
	private int remainingFireTicks;
	private int ticksFrozen;
	private boolean removed;
	/** tickCount */
	public int f_19797_;
	/** invulnerableTime */
	public int f_19802_;
	/** hurtMarked */
	public boolean f_19864_;

	protected Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.level = level;
		gatherCapabilities();
	}

	/** getType */
	public EntityType<?> m_6095_() {
		return type;
	}

	public EntityType<?> getType() {
		return m_6095_();
	}

	/** getId */
	public int m_19879_() {
		return id;
	}

	/** level */
	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return m_9236_();
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	/** getServer */
	public MinecraftServer m_20194_() {
		return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
	}

	/** position */
	public Vec3 m_20182_() {
		return position;
	}

	/** getX */
	public double m_20185_() {
		return position.f_82479_;
	}

	/** getY */
	public double m_20186_() {
		return position.f_82480_;
	}

	/** getZ */
	public double m_20189_() {
		return position.f_82481_;
	}

	/** blockPosition */
	public BlockPos m_20183_() {
		return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
	}

	/** setPos */
	public void m_6034_(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	/** moveTo */
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	/** moveTo(Vec3) */
	public void m_20219_(Vec3 pos) {
		m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	/** isInWaterRainOrBubble: the stand-in has no water, so only rain counts */
	public boolean m_20071_() {
		return level.m_6106_().m_6533_();
	}

	/** teleportTo */
	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	/** getDeltaMovement */
	public Vec3 m_20184_() {
		return deltaMovement;
	}

	/** setDeltaMovement */
	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	/** setDeltaMovement(x, y, z) */
	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	/** getYRot */
	public float m_146908_() {
		return yRot;
	}

	/** setYRot */
	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	/** getXRot */
	public float m_146909_() {
		return xRot;
	}

	/** setXRot */
	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	/** getLookAngle: the unit vector the entity faces */
	public Vec3 m_20154_() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** getDirection: the horizontal facing */
	public Direction m_6350_() {
		return Direction.m_122364_(yRot);
	}

	/** getBbWidth */
	public float m_20205_() {
		return type.m_20678_();
	}

	/** getBbHeight */
	public float m_20206_() {
		return type.m_20679_();
	}

	/** getBoundingBox */
	public AABB m_20191_() {
		double w = m_20205_() / 2;
		return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
	}

	/** distanceToSqr */
	public double m_20238_(Vec3 pos) {
		return position.m_82557_(pos);
	}

	/** distanceToSqr(x, y, z) */
	public double m_20275_(double x, double y, double z) {
		return m_20238_(new Vec3(x, y, z));
	}

	public double distanceToSqr(Vec3 pos) {
		return m_20238_(pos);
	}

	/** distanceTo */
	public float m_20270_(Entity other) {
		return (float) position.m_82554_(other.position);
	}

	/** getUUID */
	public UUID m_20148_() {
		return uuid;
	}

	/** getName */
	public Component m_7755_() {
		if (customName != null)
			return customName;
		var id = ForgeRegistries.ENTITY_TYPES.getKey(type);
		return Component.m_237113_(id == null ? getClass().getSimpleName() : id.m_135815_());
	}

	/** getDisplayName */
	public Component m_5446_() {
		return m_7755_();
	}

	/** setCustomName */
	public void m_6593_(Component name) {
		customName = name;
	}

	/** getCustomName */
	public Component m_7770_() {
		return customName;
	}

	/** setSecondsOnFire */
	public void m_20254_(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	/** isOnFire */
	public boolean m_6060_() {
		return remainingFireTicks > 0;
	}

	/** getRemainingFireTicks */
	public int m_20094_() {
		return remainingFireTicks;
	}

	/** setTicksFrozen */
	public void m_146917_(int ticks) {
		ticksFrozen = ticks;
	}

	public void setTicksFrozen(int ticks) {
		m_146917_(ticks);
	}

	/** getTicksFrozen */
	public int m_146888_() {
		return ticksFrozen;
	}

	/** isInvulnerableTo */
	public boolean m_6673_(DamageSource source) {
		return removed;
	}

	/** hurt: plain entities take no damage */
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean hurt(DamageSource source, float amount) {
		return m_6469_(source, amount);
	}

	/** kill: as /kill does, with the generic kill damage */
	public void m_6074_() {
		m_146870_();
	}

	/** isAlive */
	public boolean m_6084_() {
		return !removed;
	}

	/** isRemoved */
	public boolean m_213877_() {
		return removed;
	}

	/** discard */
	public void m_146870_() {
		if (!removed) {
			removed = true;
			invalidateCaps();
			level.removeEntity(this);
		}
	}

	/** isShiftKeyDown */
	public boolean m_6144_() {
		return false;
	}

	public int getPermissionLevel() {
		return 0;
	}

	/** createCommandSourceStack */
	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, position, new Vec2(xRot, yRot), level instanceof ServerLevel s ? s : null, getPermissionLevel(),
				m_7755_().getString(), m_5446_(), m_20194_(), this);
	}

	@Override
	public void m_213846_(Component message) {
	}

	/** Forge's data that mods keep on an entity, saved as "ForgeData". */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/** The entity's saved form, as /data get entity shows it: Forge's persistent data and capabilities. */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		tag.m_128365_("ForgeCaps", serializeCaps());
		return tag;
	}

	/** xo, yo, zo: where the entity was at the start of this tick; xRotO: its pitch then */
	public double f_19854_, f_19855_, f_19856_;
	public float f_19860_;

	/** baseTick: the old position is kept, fire burns down, freezing thaws only when set again */
	public void m_6075_() {
		f_19854_ = m_20185_();
		f_19855_ = m_20186_();
		f_19856_ = m_20189_();
		f_19860_ = m_146909_();
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	/** tick */
	public void m_8119_() {
		f_19797_++;
		m_6075_();
		if (f_19802_ > 0)
			f_19802_--;
	}
}
