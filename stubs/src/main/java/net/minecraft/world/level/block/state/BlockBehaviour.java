// Stand-in for Minecraft's BlockBehaviour: what a block does when used, with its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	/** use: a right-click on the block */
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/** getCollisionShape */
	public net.minecraft.world.phys.shapes.VoxelShape m_5939_(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos,
			net.minecraft.world.phys.shapes.CollisionContext context) {
		return net.minecraft.world.phys.shapes.Shapes.m_83144_();
	}

	/** getRenderShape */
	public net.minecraft.world.level.block.RenderShape m_7514_(BlockState state) {
		return net.minecraft.world.level.block.RenderShape.MODEL;
	}

	public static class Properties {
		float destroyTime;
		float explosionResistance;
		SoundType soundType = SoundType.f_56742_;
		boolean noOcclusion;
		int lightLevel;

		/** of */
		public static Properties m_284310_() {
			return new Properties();
		}

		/** strength */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = explosionResistance;
			return this;
		}

		/** sound */
		public Properties m_60918_(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		/** noCollission */
		public Properties m_60910_() {
			// Ignored here, so the collision shape stays a full block; in Minecraft this turns the
			// block's collision off.
			return this;
		}

		/** noParticlesOnBreak */
		public Properties m_222994_() {
			return this;
		}

		/** noOcclusion */
		public Properties m_60955_() {
			noOcclusion = true;
			return this;
		}

		/** lightLevel */
		public Properties m_60953_(java.util.function.ToIntFunction<BlockState> light) {
			// Calls the function once, with a null state, and keeps that number; Minecraft keeps
			// the function and asks it for each state.
			lightLevel = light.applyAsInt(null);
			return this;
		}
	}
}
