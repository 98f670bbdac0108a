package net.mcreator.qliphothprotocol.block;

import net.mcreator.qliphothprotocol.block.entity.ZoneMarkerBlockEntity;
import net.mcreator.qliphothprotocol.client.ZoneMarkerClientHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Невидимый блок-маркер зоны. Ставится в двух положениях (Corner A и Corner B),
 * образуя AABB зоны.
 *
 * Поведение:
 *  - Полностью невидим (RenderShape.INVISIBLE).
 *  - Нет коллизии ({@link #m_5939_} возвращает пустой VoxelShape).
 *  - Нельзя сломать игроком в Survival (destroyTime = -1).
 *  - ПКМ открывает клиентский GUI настройки (см. {@link ZoneMarkerClientHandler}).
 */
public class ZoneMarkerBlock extends Block implements EntityBlock {

	/**
	 * Hardness -1 stops players outside creative from breaking it. The very high resistance keeps
	 * explosions from removing it.
	 */
	public ZoneMarkerBlock() {
		super(BlockBehaviour.Properties.m_284310_()
			.m_60913_(-1.0F, 3_600_000.0F)   // неуничтожаем игроком
			.m_60910_()                       // без коллизии (noCollission)
			.m_60955_()                       // не перекрывает соседние грани (noOcclusion)
			.m_222994_());                    // без частиц при разрушении
	}

	/** Полностью невидим — никогда не рисуется. */
	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.INVISIBLE;
	}

	/** Без коллизии — игрок проходит насквозь (в Adventure-режиме тоже). */
	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// Empty shape, matching noCollission in the properties, so entities pass through.
		return Shapes.m_83040_();
	}

	/** BlockEntity хранит конфиг зоны (zoneId, pairId, isCornerA). */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ZoneMarkerBlockEntity(pos, state);
	}

	/**
	 * ПКМ открывает клиентский GUI настройки — но только в creative.
	 * Для остальных игроков возвращается PASS.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
		Player player, InteractionHand hand, BlockHitResult hit) {

		// Non-creative players get PASS, so the click falls through to normal item use.
		if (!player.m_7500_()) return InteractionResult.PASS;

		// The screen opens only on the client, from values the client copy received through block
		// entity sync. The server changes nothing here.
		if (level.m_5776_()) {
			BlockEntity be = level.m_7702_(pos);
			if (be instanceof ZoneMarkerBlockEntity marker) {
				ZoneMarkerClientHandler.openConfigScreen(
					pos,
					marker.getZoneId(),
					marker.getPairId(),
					marker.isCornerA()
				);
			}
		}
		// SUCCESS on both sides for creative players, so the click is consumed and not handled
		// further.
		return InteractionResult.SUCCESS;
	}
}
