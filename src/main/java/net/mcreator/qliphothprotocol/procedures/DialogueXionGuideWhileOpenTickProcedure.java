/*
 * Runs a typewriter dialogue kept entirely in the entity's persistent data. current_line picks
 * which of target_text_1 to target_text_3 is being typed, text_progress counts the characters
 * revealed so far, and type_timer gates each step. Each call reveals at most one character and
 * plays a click. When a line is finished, the call resets text_progress and moves current_line on.
 * Once current_line is 4 and xion_no is set, the call queues a server task that removes
 * XionGuideEntity instances around the given position. With current_line at any value other than 1
 * to 4, nothing happens.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.entity.XionGuideEntity;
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

public class DialogueXionGuideWhileOpenTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean pda_drop = false;
		// Typewriter effect: reveal one character per tick for each dialogue line in turn
		if (entity.getPersistentData().m_128459_("current_line") == 1) {
			// Progress counts up from 0 against the length of target_text_1. For a three-character
			// text, progress goes 0, 1, 2, 3 over three calls, and the third call also finishes
			// the line.
			if (entity.getPersistentData().m_128459_("text_progress") < entity.getPersistentData().m_128461_("target_text_1").length()) {
				entity.getPersistentData().m_128347_("type_timer", (entity.getPersistentData().m_128459_("type_timer") + 1));
				// type_timer is reset to 0 each time it reaches 1, so this gate passes on every
				// call. A threshold of 2 would reveal a character every other call instead.
				if (entity.getPersistentData().m_128459_("type_timer") >= 1) {
					entity.getPersistentData().m_128347_("type_timer", 0);
					entity.getPersistentData().m_128347_("text_progress", (entity.getPersistentData().m_128459_("text_progress") + 1));
					// The click is played only when world.m_5776_() is true, once for each
					// revealed character.
					if (world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS,
									(float) 0.15, 1, false);
						}
					}
				}
			}
			// This check runs after the increment, so the call that reveals the last character
			// also moves to the next line. An empty target text is skipped in a single call,
			// because 0 >= 0.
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
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS,
									(float) 0.15, 1, false);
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
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS, 0.15f, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.PLAYERS,
									(float) 0.15, 1, false);
						}
					}
				}
			}
			if (entity.getPersistentData().m_128459_("text_progress") >= entity.getPersistentData().m_128461_("target_text_3").length()) {
				entity.getPersistentData().m_128347_("current_line", 4);
				entity.getPersistentData().m_128347_("text_progress", 0);
			}
		}
		if (entity.getPersistentData().m_128459_("current_line") == 4) {
			if (entity.getPersistentData().m_128471_("xion_no")) {
				// After a short delay, remove every nearby Xion guide with particles and a sound
				QliphothProtocolMod.queueServerWork(30, () -> {
					// The task uses the x, y and z of the scheduling call, so the search, the
					// particles' source area and the sound all centre on that point even if the
					// entity has moved since.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(16), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Only XionGuideEntity instances are affected, and the sort order changes
						// nothing else. Each guide found plays its own sound at the centre, so two
						// guides give two sounds.
						if (entityiterator instanceof XionGuideEntity) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123747_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 20, 1, 1, 1, 0.5);
							if (!entityiterator.m_9236_().m_5776_())
								entityiterator.m_146870_();
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")), SoundSource.MASTER, 3, 0.2f);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")),
											SoundSource.MASTER, 3, 0.2f, false);
								}
							}
						}
					}
				});
			}
		}
	}
}
