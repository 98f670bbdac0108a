/*
 * A plain block with no behaviour of its own; its sound and values differ from the other Cogito
 * blocks.
 */
package net.mcreator.qliphothprotocol.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class UnstableCogitoBlock extends Block {
	public UnstableCogitoBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60913_(1f, 3f));
	}
}
