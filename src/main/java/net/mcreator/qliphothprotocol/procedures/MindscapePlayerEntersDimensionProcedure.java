/*
 * Builds the Mindscape hub the first time a player enters, guarded by the world-wide
 * mindscape_hub_built flag so that later entries do nothing. It places the hub structure, sets an
 * L_CORP_TERMINAL block and spawns the CASSIAN_INTRO entity. Only then does it set and sync the
 * flag.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.Map;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModBlocks;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModEntities;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class MindscapePlayerEntersDimensionProcedure {
	public static void execute(LevelAccessor world) {
		if (!(QliphothProtocolModVariables.MapVariables.get(world).mindscape_hub_built)) {
			if (world instanceof ServerLevel _level) {
				StructureTemplate template = _level.m_215082_().m_230359_(new ResourceLocation("qliphoth_protocol", "mindscape_hub"));
				// If the template lookup gives null, nothing is placed, yet the flag is still set
				// below, so the build is not tried again.
				if (template != null)
					template.m_230328_(_level, new BlockPos(0, 150, 0), new BlockPos(0, 150, 0),
							new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _level.f_46441_,
							3);
			}
			{
				// Set after the structure, so the terminal replaces whatever the template put at
				// this position.
				BlockPos _bp = new BlockPos(6, 160, 20);
				BlockState _bs = QliphothProtocolModBlocks.L_CORP_TERMINAL.get().m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				// carry over matching property values from the block that was there before
				for (Map.Entry<Property<?>, Comparable<?>> _entry : _bso.m_61148_().entrySet()) {
					// Each property of the old block is matched by name on the terminal; a value
					// the terminal cannot accept throws and is skipped.
					Property _propertyNew = _bs.m_60734_().m_49965_().m_61081_(_entry.getKey().m_61708_());
					if (_propertyNew != null && _bs.m_61143_(_propertyNew) != null)
						try {
							_bs = (BlockState) _bs.m_61124_(_propertyNew, _entry.getValue());
						} catch (Exception e) {
						}
				}
				world.m_7731_(_bp, _bs, 3);
			}
			if (world instanceof ServerLevel _level) {
				// BlockPos.containing floors the coordinates, so the entity is spawned at block
				// (6, 160, 17); its motion is then set to zero.
				Entity entityToSpawn = QliphothProtocolModEntities.CASSIAN_INTRO.get().m_262496_(_level, BlockPos.m_274561_(6.5, 160, 17.5), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.m_20334_(0, 0, 0);
				}
			}
			{
				boolean _setval = true;
				// The flag is set last, so an exception in any step above leaves it unset and the
				// build runs again on the next entry.
				QliphothProtocolModVariables.MapVariables.get(world).mindscape_hub_built = _setval;
				QliphothProtocolModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
