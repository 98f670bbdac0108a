// Stand-in for Minecraft's Entity: a level, a position and rotation, Forge's persistent data and capabilities, and
// the saved form of all of these.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> implements CommandSource {
	private Level level;
	private Vec3 position = Vec3.f_82478_;
	private float yRot;
	private final UUID uuid = UUID.randomUUID();
	private CompoundTag persistentData;

	protected Entity(Level level) {
		super(Entity.class);
		this.level = level;
		gatherCapabilities();
	}

	/** level */
	public Level m_9236_() {
		return level;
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

	/** setPos */
	public void m_6034_(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	/** getUUID */
	public UUID m_20148_() {
		return uuid;
	}

	/** getDirection: the horizontal facing */
	public Direction m_6350_() {
		return Direction.m_122364_(yRot);
	}

	/** getName */
	public Component m_7755_() {
		return Component.m_237113_(getClass().getSimpleName());
	}

	public int getPermissionLevel() {
		return 0;
	}

	/** createCommandSourceStack */
	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, position, new Vec2(0, yRot), level instanceof ServerLevel s ? s : null, getPermissionLevel(),
				m_7755_().getString(), m_7755_(), m_20194_(), this);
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

	public void tick() {
	}
}
