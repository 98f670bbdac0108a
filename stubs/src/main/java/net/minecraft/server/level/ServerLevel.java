// Stand-in for Minecraft's ServerLevel: a dimension on the server, with its saved data; its sounds reach the
// client's player, and its blocks and block entity updates the client's copy of the level.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	/** getSharedSpawnPos: the world spawn, where the stand-in's players join and respawn */
	public BlockPos m_220360_() {
		return BlockPos.f_121853_;
	}

	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	/** getServer */
	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	private final net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager structures = new net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager();

	/** getStructureManager */
	public net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager m_215082_() {
		return structures;
	}

	/** The client's copy of this level, when the client is in it. */
	private Level clientCopy() {
		Level client = Minecraft.m_91087_().f_91073_;
		return client != null && client.m_46472_().equals(m_46472_()) ? client : null;
	}

	/** setBlock: the client's copy of the level gets the block too, and its block entity the update tag */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		super.m_7731_(pos, state, flags);
		Level client = clientCopy();
		if (client != null) {
			client.m_7731_(pos, state, flags);
			BlockEntity original = m_7702_(pos);
			BlockEntity copy = client.m_7702_(pos);
			if (original != null && copy != null)
				copy.handleUpdateTag(original.m_5995_());
		}
		return true;
	}

	/** sendBlockUpdated: the block entity's data packet reaches the client's copy */
	@Override
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		Level client = clientCopy();
		BlockEntity original = m_7702_(pos);
		if (client != null && original != null && client.m_7702_(pos) != null && original.m_58483_() instanceof ClientboundBlockEntityDataPacket packet)
			client.m_7702_(pos).onDataPacket(Minecraft.m_91087_().getConnection(), packet);
	}

	/** getDataStorage */
	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		for (Player player : m_6907_())
			if (player != except && player instanceof ServerPlayer serverPlayer && serverPlayer.f_8906_ != null)
				Minecraft.m_91087_().f_91073_.m_7785_(x, y, z, sound, source, volume, pitch, false);
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
	}

	/** sendParticles: sent to the clients, which the stand-in does not draw */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return count;
	}
}
