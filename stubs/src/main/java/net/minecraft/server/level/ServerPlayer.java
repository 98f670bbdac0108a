// Stand-in for Minecraft's ServerPlayer: the server's player. What it is shown, and the state the game keeps the
// client's copy of the player up to date with (health, effects, inventory, position), goes over its connection;
// a player without a connection (a fake player) shows nothing.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
	/** server */
	public final MinecraftServer f_8924_;
	/** connection */
	public ServerGamePacketListenerImpl f_8906_;
	private final java.util.Map<Integer, ItemStack> lastSent = new java.util.HashMap<>();

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
	}

	private final net.minecraft.server.PlayerAdvancements advancements = new net.minecraft.server.PlayerAdvancements(this);

	/** getAdvancements */
	public net.minecraft.server.PlayerAdvancements m_8960_() {
		return advancements;
	}

	private net.minecraft.world.level.GameType gameMode = net.minecraft.world.level.GameType.SURVIVAL;

	/** setGameMode: true when it changed */
	public boolean m_143403_(net.minecraft.world.level.GameType type) {
		if (type == gameMode)
			return false;
		gameMode = type;
		type.m_46398_(m_150110_());
		return true;
	}

	public net.minecraft.world.level.GameType gameMode() {
		return gameMode;
	}

	/**
	 * teleportTo: the player moves there. Into another level it changes dimension: the client's level is replaced by
	 * its copy of the new one, and once the player stands there, the advancement trigger, then Forge's event.
	 */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		var from = m_9236_().m_46472_();
		if (level != m_9236_()) {
			Minecraft minecraft = Minecraft.m_91087_();
			minecraft.f_91073_ = new net.minecraft.client.multiplayer.ClientLevel(level.m_46472_());
			minecraft.f_91074_.setLevel(minecraft.f_91073_);
			minecraft.f_91073_.m_7967_(minecraft.f_91074_);
			m_9236_().removeEntity(this);
			setLevel(level);
			level.m_7967_(this);
		}
		m_7678_(x, y, z, yRot, xRot);
		if (level.m_46472_() != from) {
			advancements.changedDimension(level.m_46472_().m_135782_());
			net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this, from, level.m_46472_()));
		}
		syncToClient();
	}

	/** getRespawnPosition: a bed or respawn anchor sets it in the game; the stand-in's world has neither, so there is none */
	public net.minecraft.core.BlockPos m_8961_() {
		return null;
	}

	/** getRespawnDimension: the overworld until a bed or anchor elsewhere sets one */
	public net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> m_8963_() {
		return net.minecraft.world.level.Level.f_46428_;
	}

	/** serverLevel */
	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	@Override
	public int getPermissionLevel() {
		return f_8924_.getProfilePermissions(this);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		if (f_8906_ != null)
			Minecraft.m_91087_().f_91065_.show(message, actionBar);
	}

	/** restoreFrom: a new player takes over from the old one, in its game mode; Forge keeps the "PlayerPersisted" data across death */
	public void m_9015_(ServerPlayer old, boolean keepEverything) {
		if (keepEverything)
			for (int slot = 0; slot < old.m_150109_().m_6643_(); slot++)
				m_150109_().m_6836_(slot, old.m_150109_().m_8020_(slot));
		m_143403_(old.gameMode);
		if (old.getPersistentData().m_128441_("PlayerPersisted"))
			getPersistentData().m_128365_("PlayerPersisted", old.getPersistentData().m_128469_("PlayerPersisted").m_6426_());
	}

	@Override
	public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
		super.m_6667_(source);
		if (isDead() && f_8906_ != null)
			Minecraft.m_91087_().f_91065_.shown.add("[screen] DeathScreen");
	}

	/** The packets that keep the client's player in step: health, effects, inventory, position and motion. */
	public void syncToClient() {
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		if (f_8906_ == null || client == null)
			return;
		// as the game updates the client's own player: each attribute's base value and modifiers, before the health they bound
		for (net.minecraft.world.entity.ai.attributes.AttributeInstance attribute : m_21204_().all()) {
			net.minecraft.world.entity.ai.attributes.AttributeInstance copy = client.m_21204_().m_22146_(attribute.m_22099_());
			copy.m_22100_(attribute.m_22115_());
			java.util.List.copyOf(copy.m_22122_()).forEach(copy::m_22130_);
			attribute.m_22122_().forEach(copy::m_22125_);
		}
		client.m_21153_(m_21223_());
		client.m_21220_().clear();
		for (MobEffectInstance effect : m_21220_())
			client.m_147215_(new MobEffectInstance(effect.m_19544_(), effect.m_19557_(), effect.m_19564_(), effect.m_19571_(), effect.m_19572_()), null);
		// as the game's container sync, a slot is sent only when it changed since it was last sent
		for (int slot = 0; slot < m_150109_().m_6643_(); slot++) {
			ItemStack stack = m_150109_().m_8020_(slot);
			ItemStack last = lastSent.get(slot);
			if (last == null || last.m_41613_() != stack.m_41613_() || !ItemStack.m_150942_(last, stack)) {
				client.m_150109_().m_6836_(slot, stack.m_41777_());
				lastSent.put(slot, stack.m_41777_());
			}
		}
		client.m_150109_().f_35977_ = m_150109_().f_35977_;
		client.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
		client.m_20256_(m_20184_());
		gameMode.m_46398_(client.m_150110_());
	}
}
