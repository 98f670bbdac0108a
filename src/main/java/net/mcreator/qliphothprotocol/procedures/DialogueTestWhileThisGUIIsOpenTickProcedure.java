package net.mcreator.qliphothprotocol.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.entity.CassianIntroEntity;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class DialogueTestWhileThisGUIIsOpenTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		// 逐字显示三行文本，每行显示完后切换到下一行
		if (entity.getPersistentData().m_128459_("current_line") == 1) {
			if (entity.getPersistentData().m_128459_("text_progress") < entity.getPersistentData().m_128461_("target_text_1").length()) {
				// type_timer is incremented and then reset to 0 once it reaches 1, so starting
				// from 0 or above, every call that gets here advances exactly one character.
				entity.getPersistentData().m_128347_("type_timer", (entity.getPersistentData().m_128459_("type_timer") + 1));
				if (entity.getPersistentData().m_128459_("type_timer") >= 1) {
					entity.getPersistentData().m_128347_("type_timer", 0);
					entity.getPersistentData().m_128347_("text_progress", (entity.getPersistentData().m_128459_("text_progress") + 1));
					// The click plays only when world.m_5776_() is true, at volume 0.15 and pitch
					// 1 on the PLAYERS source.
					if (world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1, false);
						}
					}
				}
			}
			// This check runs after the increment in the same call, so the switch happens on the
			// call that types the last character, and an empty line switches at once.
			if (entity.getPersistentData().m_128459_("text_progress") >= entity.getPersistentData().m_128461_("target_text_1").length()) {
				entity.getPersistentData().m_128347_("current_line", 2);
				entity.getPersistentData().m_128347_("text_progress", 0);
			}
		} else if (entity.getPersistentData().m_128459_("current_line") == 2) {
			if (entity.getPersistentData().m_128459_("text_progress") < entity.getPersistentData().m_128461_("target_text_2").length()) {
				entity.getPersistentData().m_128347_("type_timer", (entity.getPersistentData().m_128459_("type_timer") + 1));
				if (entity.getPersistentData().m_128459_("type_timer") >= 1) {
					entity.getPersistentData().m_128347_("type_timer", 0);
					entity.getPersistentData().m_128347_("text_progress", (entity.getPersistentData().m_128459_("text_progress") + 1));
					if (world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1, false);
						}
					}
				}
			}
			if (entity.getPersistentData().m_128459_("text_progress") >= entity.getPersistentData().m_128461_("target_text_2").length()) {
				entity.getPersistentData().m_128347_("current_line", 3);
				entity.getPersistentData().m_128347_("text_progress", 0);
			}
		} else if (entity.getPersistentData().m_128459_("current_line") == 3) {
			if (entity.getPersistentData().m_128459_("text_progress") < entity.getPersistentData().m_128461_("target_text_3").length()) {
				entity.getPersistentData().m_128347_("type_timer", (entity.getPersistentData().m_128459_("type_timer") + 1));
				if (entity.getPersistentData().m_128459_("type_timer") >= 1) {
					entity.getPersistentData().m_128347_("type_timer", 0);
					entity.getPersistentData().m_128347_("text_progress", (entity.getPersistentData().m_128459_("text_progress") + 1));
					if (world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1, false);
						}
					}
				}
			}
			if (entity.getPersistentData().m_128459_("text_progress") >= entity.getPersistentData().m_128461_("target_text_3").length()) {
				entity.getPersistentData().m_128347_("current_line", 4);
				entity.getPersistentData().m_128347_("text_progress", 0);
			}
		}

		// 文本显示完毕且任一属性等级大于1时，延迟移除附近的 Cassian 实体
		if (entity.getPersistentData().m_128459_("current_line") == 4 && ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QliphothProtocolModVariables.PlayerVariables())).player_fortitude_level > 1
				|| ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_prudence_level > 1
						|| ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_temperance_level > 1
								|| (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).player_justice_level > 1)))) {
			{
				entity.getPersistentData().m_128347_("current_line", 40);
			}
			// The job runs after a delay of 30 and uses the x, y, z captured now, not any later
			// position of the entity.
			QliphothProtocolMod.queueServerWork(30, () -> {
				final Vec3 _center = new Vec3(x, y, z);
				// The box is the center point grown by 16 in every direction, a 32-block cube, and
				// the results are sorted nearest first by squared distance.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(16.0), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof CassianIntroEntity) {
						// Particles are spawned only on a ServerLevel: 20 of them, spread 1 on
						// each axis with speed 0.5, at the matched entity's position.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123747_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 20, 1, 1, 1, 0.5);
						// The entity is removed only when its own level returns false from
						// m_5776_.
						if (!entityiterator.m_9236_().m_5776_())
							entityiterator.m_146870_();
						// "ting_sound" plays at the search center, not at the entity, once for
						// each match, at volume 2 and pitch 0.2 on the MASTER source.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ting_sound")), SoundSource.MASTER, 2, 0.2f);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ting_sound")), SoundSource.MASTER, 2, 0.2f, false);
							}
						}
					}
				}
			});
		}
	}
}
