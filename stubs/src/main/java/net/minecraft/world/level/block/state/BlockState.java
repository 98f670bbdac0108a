// Stand-in for Minecraft's BlockState: a block in one of its states (the stand-in's blocks have one state each).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	/** getBlock */
	public Block m_60734_() {
		return block;
	}

	/** getValues: the stand-in's states have no properties */
	public java.util.Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> m_61148_() {
		return java.util.Map.of();
	}

	/** getValue */
	public <T extends Comparable<T>> T m_61143_(net.minecraft.world.level.block.state.properties.Property<T> property) {
		throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
	}

	/** setValue */
	public BlockState m_61124_(net.minecraft.world.level.block.state.properties.Property<?> property, Comparable<?> value) {
		throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
	}

	/** getDestroySpeed: the block's hardness, negative when no player can break it */
	public float m_60800_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
		return block.properties.destroyTime;
	}

	/** is(Block) */
	public boolean m_60713_(Block other) {
		return block == other;
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}
