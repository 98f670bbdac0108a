/*
 * Runs a one-time intro for a player on login: it marks the intro as played, raises the blackout
 * flag read by the overlay check, saves the login position, switches the player to spectator and
 * then queues timed server tasks. Those tasks type four status lines into synced player variables
 * one character per step and finish each line with a click sound. At tick 180 they return the
 * player to the saved position in survival, and at tick 400 they grant rewards and spawn a guide.
 * The typing tasks share the text_progress counter in persistent data, so each line must start
 * only after the previous one has reset it.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.mcreator.qliphothprotocol.entity.XionGuideEntity;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModEntities;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class IntroSequenceProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Passes the player's own level and position, so every later sound, spawn and entity
		// search is centred on where the player logged in.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry for callers without an event; it delegates with a null event, which the body never
	 * reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double random_num = 0;
		// has_played_intro is set before anything is queued, so a later login skips the whole
		// block; when the capability is absent, the ifPresent setters below do nothing.
		if (!(entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QliphothProtocolModVariables.PlayerVariables())).has_played_intro) {
			{
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.has_played_intro = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.show_intro_blackout = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The start position goes into persistent data because the tick-180 task reads it back
			// to move the player to where the intro began.
			entity.getPersistentData().m_128347_("intro_start_x", entity.m_20185_());
			entity.getPersistentData().m_128347_("intro_start_y", entity.m_20186_());
			entity.getPersistentData().m_128347_("intro_start_z", entity.m_20189_());
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.m_143403_(GameType.SPECTATOR);
			// The sound plays only when the level is server-side, at the login coordinates, on the
			// music channel with volume 2 and pitch 1.
			if (!world.m_5776_() && world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:intro_bgm")), SoundSource.MUSIC,
							2, 1);
				} else {
					_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:intro_bgm")),
							SoundSource.MUSIC, 2, 1, false);
				}
			}
			// An id is generated only while it still reads Unassigned, so an id already assigned
			// is kept; it is set here, before anything is queued, because the tick-140 task prints
			// it.
			if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new QliphothProtocolModVariables.PlayerVariables())).agent_asset_id
					.equals("Unassigned")) {
				random_num = Math.round(Mth.m_216271_(RandomSource.m_216327_(), 1000, 9999));
				{
					// Math.round turns the double into a long, so the id reads like Asset-4721
					// rather than Asset-4721.0.
					String _setval = ("Asset-" + Math.round(random_num));
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.agent_asset_id = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Both effects last 210 ticks, which outlasts the tick-180 return; the first uses
			// amplifier 255, and both have the ambient and visible flags off.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 210, 255, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 210, 1, false, false));
			// text_progress is the shared typing cursor: each step shows that many leading
			// characters of its line and then adds one, and each completion task resets it to 0
			// for the next line.
			entity.getPersistentData().m_128347_("text_progress", 0);
			// types the line out one character per step
			new Object() {
				// Step i runs about i ticks after the first, since each step queues the next after
				// wait ticks and stops once i + 1 reaches total; with total 20 the cursor goes
				// from 0 to 19, exactly the 19 characters of this prefix, so substring never runs
				// past the end.
				void timedLoop(int i, int total, int wait) {
					{
						String _setval = ("< COGNITIVE FILTER:").substring(0, (int) (entity.getPersistentData().m_128459_("text_progress")));
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.intro_text_one = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128347_("text_progress", (entity.getPersistentData().m_128459_("text_progress") + 1));
					int finalWait = wait;
					QliphothProtocolMod.queueServerWork(wait, () -> {
						if ((total) > (i + 1))
							timedLoop(i + 1, total, finalWait);
					});
				}
			}.timedLoop(0, 20, 1);
			// At tick 20, one tick after the last typing step, the full line replaces the partial
			// one, a click plays and the cursor returns to 0 for the line starting at tick 25.
			QliphothProtocolMod.queueServerWork(20, () -> {
				{
					String _setval = "< COGNITIVE FILTER: OFFLINE >";
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.intro_text_one = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.MASTER, 1,
								1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")),
								SoundSource.MASTER, 1, 1, false);
					}
				}
				entity.getPersistentData().m_128347_("text_progress", 0);
			});
			// Steps run at ticks 25 to 53, with the cursor going from 0 to 28, the full length of
			// this 28-character prefix.
			QliphothProtocolMod.queueServerWork(25, () -> new Object() {
				void timedLoop(int i, int total, int wait) {
					{
						String _setval = ("< CONNECTION TO MAIN BRANCH:").substring(0, (int) (entity.getPersistentData().m_128459_("text_progress")));
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.intro_text_two = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128347_("text_progress", (entity.getPersistentData().m_128459_("text_progress") + 1));
					int finalWait = wait;
					QliphothProtocolMod.queueServerWork(wait, () -> {
						if ((total) > (i + 1))
							timedLoop(i + 1, total, finalWait);
					});
				}
			}.timedLoop(0, 29, 1));
			// This completion at tick 60 lands after the last step at tick 53, so its reset cannot
			// cut into the typing.
			QliphothProtocolMod.queueServerWork(60, () -> {
				{
					String _setval = "< CONNECTION TO MAIN BRANCH: SEVERED >";
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.intro_text_two = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.MASTER, 1,
								1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")),
								SoundSource.MASTER, 1, 1, false);
					}
				}
				entity.getPersistentData().m_128347_("text_progress", 0);
			});
			// With total 25, the cursor reaches only 24 of the 28 characters by tick 98; the
			// tick-100 task then writes the full line.
			QliphothProtocolMod.queueServerWork(74, () -> new Object() {
				void timedLoop(int i, int total, int wait) {
					{
						String _setval = ("< OVERWRITING BIOMETRICS... ").substring(0, (int) (entity.getPersistentData().m_128459_("text_progress")));
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.intro_text_three = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128347_("text_progress", (entity.getPersistentData().m_128459_("text_progress") + 1));
					int finalWait = wait;
					QliphothProtocolMod.queueServerWork(wait, () -> {
						if ((total) > (i + 1))
							timedLoop(i + 1, total, finalWait);
					});
				}
			}.timedLoop(0, 25, 1));
			// Closes line three with a bracket, plays a click and resets the cursor before line
			// four starts at tick 115.
			QliphothProtocolMod.queueServerWork(100, () -> {
				{
					String _setval = "< OVERWRITING BIOMETRICS... >";
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.intro_text_three = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.MASTER, 1,
								1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")),
								SoundSource.MASTER, 1, 1, false);
					}
				}
				entity.getPersistentData().m_128347_("text_progress", 0);
			});
			// A wait of 2 spaces the ten steps at ticks 115, 117 and so on up to 133, and the
			// cursor reaching 9 shows at most 9 of the 10 characters.
			QliphothProtocolMod.queueServerWork(115, () -> new Object() {
				void timedLoop(int i, int total, int wait) {
					{
						String _setval = ("< WAKE UP,").substring(0, (int) (entity.getPersistentData().m_128459_("text_progress")));
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.intro_text_four = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128347_("text_progress", (entity.getPersistentData().m_128459_("text_progress") + 1));
					int finalWait = wait;
					QliphothProtocolMod.queueServerWork(wait, () -> {
						if ((total) > (i + 1))
							timedLoop(i + 1, total, finalWait);
					});
				}
			}.timedLoop(0, 10, 2));
			// At tick 140 the line is completed with the id set at login, for example < WAKE UP,
			// Asset-4721 >.
			QliphothProtocolMod.queueServerWork(140, () -> {
				{
					String _setval = ("< WAKE UP, "
							+ (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
									.agent_asset_id
							+ " >");
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.intro_text_four = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")), SoundSource.MASTER, 1,
								1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:click")),
								SoundSource.MASTER, 1, 1, false);
					}
				}
				entity.getPersistentData().m_128347_("text_progress", 0);
			});
			// return the player to where the intro started
			QliphothProtocolMod.queueServerWork(180, () -> {
				// A player who left before this runs is not moved or rewarded.
				if (entity.m_213877_())
					return;
				Entity _ent = entity;
				// Moves the entity on the server and, for a ServerPlayer, also through its
				// connection with the current rotation; survival mode and clearing
				// show_intro_blackout then end the spectating and the blackout overlay.
				_ent.m_6021_(entity.getPersistentData().m_128459_("intro_start_x"), entity.getPersistentData().m_128459_("intro_start_y"),
						entity.getPersistentData().m_128459_("intro_start_z"));
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(entity.getPersistentData().m_128459_("intro_start_x"), entity.getPersistentData().m_128459_("intro_start_y"),
							entity.getPersistentData().m_128459_("intro_start_z"), _ent.m_146908_(), _ent.m_146909_());
				if (entity instanceof ServerPlayer _plr)
					_plr.m_143403_(GameType.SURVIVAL);
				{
					boolean _setval = false;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.show_intro_blackout = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			});
			// Rewards come 400 ticks after login, well after the return at tick 180, and are
			// skipped for a removed entity, just like the return.
			QliphothProtocolMod.queueServerWork(400, () -> {
				if (entity.m_213877_())
					return;
				if (entity instanceof ServerPlayer _player) {
					// Only the remaining criteria are awarded, so a finished advancement is left
					// untouched and a partly done one is completed.
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:qliphoth_protocol_advancement"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:waxen_pinion_advancement"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				{
					boolean _setval = true;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ego_unlocked_waxen = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The guide spawns 25 blocks along positive x from the login position, inside the
				// 40-block search below, so that search can find it.
				if (world instanceof ServerLevel _level)
					QliphothProtocolModEntities.XION_GUIDE.get().m_262496_(_level, BlockPos.m_274561_(x + 25, y, z), MobSpawnType.MOB_SUMMONED);
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Entities within 40 blocks on each axis of the login position are sorted
					// nearest first; every XionGuideEntity among them, not only the new one, gets
					// an effect for 200 ticks at amplifier 1.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(40), e -> true).stream()
							.sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof XionGuideEntity) {
							if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 1));
						}
					}
				}
			});
		}
	}
}
