// Stand-in for Minecraft's LevelAccessor: a world, where blocks can be read.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public interface LevelAccessor extends BlockGetter {
	/** isClientSide */
	boolean m_5776_();

	default boolean isClientSide() {
		return m_5776_();
	}

	/** getLevelData */
	net.minecraft.world.level.storage.LevelData m_6106_();

	/** dayTime */
	default long m_8044_() {
		return m_6106_().m_6792_();
	}

	/** getBlockState */
	net.minecraft.world.level.block.state.BlockState m_8055_(net.minecraft.core.BlockPos pos);

	/** setBlock */
	boolean m_7731_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, int flags);

	/** getEntitiesOfClass */
	<T extends net.minecraft.world.entity.Entity> java.util.List<T> m_6443_(Class<T> type, net.minecraft.world.phys.AABB box, java.util.function.Predicate<? super T> predicate);

	default <T extends net.minecraft.world.entity.Entity> java.util.List<T> getEntitiesOfClass(Class<T> type, net.minecraft.world.phys.AABB box, java.util.function.Predicate<? super T> predicate) {
		return m_6443_(type, box, predicate);
	}

	/** registryAccess */
	default RegistryAccess m_9598_() {
		// Every level here gives the one shared RegistryAccess.INSTANCE, while Minecraft's levels
		// get theirs from their server or connection.
		return RegistryAccess.INSTANCE;
	}

	default RegistryAccess registryAccess() {
		return m_9598_();
	}
}
