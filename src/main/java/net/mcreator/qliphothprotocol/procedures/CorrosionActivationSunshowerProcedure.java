/*
 * Drives a timed armor transformation for players, run once per player tick at the END phase. When
 * the entity is not under EGO_COOLDOWN and wears all four sunshower corrosion pieces, it marks the
 * EGO active in the synced player capability and in persistent data. On the first such tick it
 * plays an intro (message, sound, shader, advancement, effects) and starts two tick counters.
 * Staged events fire as ego_timer reaches 40, 70, 110 and 120, and at 3180 the corrosion armor is
 * swapped for base armor and a cooldown applied; removing a piece early takes a similar revert
 * path. Ticks share state through the persistent keys active_ego_id, Equip_Effect, ego_timer,
 * ego_music_timer and is_corroded, plus the capability's EGO_Active flag.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModItems;
import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registration on the Forge event bus lets the static onPlayerTick handler be found without an
 * instance.
 */
@Mod.EventBusSubscriber
public class CorrosionActivationSunshowerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the body runs once per player tick rather than once
		// per phase.
		if (event.phase == TickEvent.Phase.END) {
			// The player's own level and coordinates are passed, so commands, sounds, lightning
			// and particles are all placed at the player.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry for callers that have no event; it delegates with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The whole procedure is skipped while EGO_COOLDOWN is present, which is how the 6000-tick
		// cooldown from either revert blocks re-activation; a non-living entity counts as not on
		// cooldown.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(QliphothProtocolModMobEffects.EGO_COOLDOWN.get()) : false))) {
			// All four slots must hold the matching corrosion piece; a non-living entity reads as
			// empty stacks in every slot and so fails this test.
			if (((entity instanceof LivingEntity _l ? _l.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_HELMET.get()
					&& ((entity instanceof LivingEntity _l ? _l.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
							.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE.get())
					&& ((entity instanceof LivingEntity _l ? _l.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
							.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_LEGGINGS.get())
					&& ((entity instanceof LivingEntity _l ? _l.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
							.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_BOOTS.get()))) {
				{
					boolean _setval = true;
					// Set and synced on every tick the set is worn, not just the first; if the
					// entity lacks the capability, ifPresent does nothing.
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.EGO_Active = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The id is what every later stage check and the early-revert branch test, so it
				// must be written before those checks run this tick.
				entity.getPersistentData().m_128359_("active_ego_id", "sunshower_corrosion");
				// Equip_Effect guards the intro so it runs once per activation; only the two
				// revert paths clear it again.
				if (!(entity.getPersistentData().m_128471_("Equip_Effect"))) {
					// Both counters start at 1 because the increment at the end only advances
					// values above 0, with 0 meaning stopped. That increment already makes
					// ego_timer 2 on this same tick, so on the k-th tick after equipping the stage
					// checks read 1 + k, and the value 40 is seen 39 ticks later.
					entity.getPersistentData().m_128347_("ego_timer", 1);
					entity.getPersistentData().m_128347_("ego_music_timer", 1);
					entity.getPersistentData().m_128379_("Equip_Effect", true);
					// The shader is loaded only in the client-side run and only for the local
					// player; the server-side run skips it.
					if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
						Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/pencil.json"));
					}
					// Shown on the action bar (overlay flag true) and sent only from the
					// server-side run.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("[WATER] I worry that this seeping rain may leak through the umbrella."), true);
					if (entity instanceof ServerPlayer _player) {
						// Awards every criterion still outstanding so the advancement completes;
						// progress that is already done is left untouched.
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:corrosion_advancement"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
					// Current music is stopped before the warning track starts at volume 3, so the
					// two tracks do not play over each other.
					if (!world.m_5776_()) {
						if (world instanceof ServerLevel _level) {
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"stopsound @p music");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:second_warning")), SoundSource.MUSIC, 3, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:second_warning")), SoundSource.MUSIC, 3, 1, false);
							}
						}
					}
					// These five effects last 119 ticks with amplifiers 255, 250, 255, 1 and 8, so
					// they expire about when ego_timer reads 120.
					if (entity instanceof LivingEntity _entity)
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 119, 255, false, false));
					if (entity instanceof LivingEntity _entity)
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 119, 250, false, false));
					if (entity instanceof LivingEntity _entity)
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 119, 255, false, false));
					if (entity instanceof LivingEntity _entity)
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 119, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 119, 8, false, false));
					// This 1799-tick effect at amplifier 4 is the only intro effect the
					// early-revert branch removes by name.
					if (entity instanceof LivingEntity _entity)
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 1799, 4, false, false));
				}
			} else if (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower_corrosion")) {
				// Reached when the full set is no longer worn but active_ego_id still names this
				// EGO, i.e. a piece came off mid-transformation. For each corrosion piece, up to
				// one matching item is cleared from the player's inventory, compared by item only.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_HELMET.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_LEGGINGS.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_BOOTS.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				// Removes the long intro effect, a second vanilla effect and the corrosion effect,
				// then starts the 6000-tick cooldown that the top check waits on.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19616_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19600_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_((MobEffect) QliphothProtocolModMobEffects.SUNSHOWER_CORROSION.get());
				if (entity instanceof LivingEntity _entity)
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance((MobEffect) QliphothProtocolModMobEffects.EGO_COOLDOWN.get(), 6000, 0, false, false));
				// armor slots: 3 head, 2 chest, 1 legs, 0 feet
				if (entity instanceof Player _player) {
					// Base armor only fills a slot that is empty, so anything the player already
					// put there is kept; non-player entities get the slot overwritten instead.
					if (_player.m_150109_().f_35975_.get(3).m_41619_())
						_player.m_150109_().f_35975_.set(3, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()));
					// The inventory is flagged as changed after each slot edit.
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()));
				}
				if (entity instanceof Player _player) {
					if (_player.m_150109_().f_35975_.get(2).m_41619_())
						_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()));
				}
				if (entity instanceof Player _player) {
					if (_player.m_150109_().f_35975_.get(1).m_41619_())
						_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()));
				}
				if (entity instanceof Player _player) {
					if (_player.m_150109_().f_35975_.get(0).m_41619_())
						_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()));
				}
				// Setting active_ego_id back to none stops this branch and every stage check from
				// firing on later ticks.
				entity.getPersistentData().m_128379_("is_corroded", false);
				entity.getPersistentData().m_128359_("active_ego_id", "none");
				// Music is stopped and the underwater exit sound played at volume 4 to mark the
				// end.
				if (!world.m_5776_()) {
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"stopsound @p music");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.exit")), SoundSource.MUSIC, 4, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.exit")), SoundSource.MUSIC, 4, 1, false);
						}
					}
				}
				// With both counters at 0 the end-of-tick increment leaves them stopped.
				entity.getPersistentData().m_128347_("ego_timer", 0);
				entity.getPersistentData().m_128347_("ego_music_timer", 0);
				{
					boolean _setval = false;
					// Clearing and syncing EGO_Active makes the stage checks, which also require
					// it, fail from now on.
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.EGO_Active = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Clearing Equip_Effect re-arms the intro for the next activation.
				entity.getPersistentData().m_128379_("Equip_Effect", false);
				// On the client, for the local player only, the post shader loaded at equip is
				// dropped if one is active.
				if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_ && Minecraft.m_91087_().f_91063_.m_109149_() != null) {
					Minecraft.m_91087_().f_91063_.m_109086_();
				}
			}
			// Stage checks run before this tick's increment and need both EGO_Active and the id;
			// at 40 the second line of dialogue is shown.
			if ((entity.getPersistentData().m_128459_("ego_timer") == 40)
					&& (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active == true)
							&& (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower_corrosion")))) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("[WATER] The air is too cold… and raindrops only grow thicker."), true);
			}
			// At 70 the third line is shown, under the same conditions.
			if ((entity.getPersistentData().m_128459_("ego_timer") == 70)
					&& (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active == true)
							&& (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower_corrosion")))) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("[WATER] This world was never meant for me."), true);
			}
			// At 110 the main burst fires: a message, the corrosion effect, thunder weather, four
			// lightning bolts, a sound and particles around the player.
			if ((entity.getPersistentData().m_128459_("ego_timer") == 110)
					&& (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active == true)
							&& (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower_corrosion")))) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("[CORROSION] So I'll wipe the slate clean and build it anew..."), true);
				// When the capability is missing, a fresh PlayerVariables supplies default values;
				// the 3070-tick corrosion effect is applied only while hideegolines is false.
				if (!(((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).hideegolines))) {
					if (entity instanceof LivingEntity _entity)
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance((MobEffect) QliphothProtocolModMobEffects.SUNSHOWER_CORROSION.get(), 3070, 0, false, false));
				}
				// Weather is set through a permission-level-4 command source at the player's
				// position.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "weather thunder");
				// lightning 50 blocks away on each side
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					// Each bolt sits at the bottom center of the block offset by 50 on one axis,
					// giving four bolts on the x and z axes around the player.
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x + 50, y, z)));
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x - 50, y, z)));
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z + 50)));
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z - 50)));
					_level.m_7967_(entityToSpawn);
				}
				// The enter sound plays on the PLAYERS channel at volume 4, only from the
				// server-side run.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.enter")), SoundSource.PLAYERS, 4, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.enter")), SoundSource.PLAYERS, 4, 1, false);
					}
				}
				// Three bursts centered on the player, with 80, 60 and 40 particles, spread 3
				// horizontally and 1.5 or 2 vertically, at speeds 2, 0.5 and 0.25.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123769_, x, y, z, 80, 3, 1.5, 3, 2);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_175830_, x, y, z, 60, 3, 1.5, 3, 0.5);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123809_, x, y, z, 40, 3, 2, 3, 0.25);
			}
			if ((entity.getPersistentData().m_128459_("ego_timer") == 120)
					&& (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active == true)
							&& (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower_corrosion")))) {
				// At 120 the client-side run removes the post shader that was loaded at equip.
				if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_ && Minecraft.m_91087_().f_91063_.m_109149_() != null) {
					Minecraft.m_91087_().f_91063_.m_109086_();
				}
			}
			// Uses >= rather than == so a counter that went past 3180 still ends the
			// transformation; 3180 is read 3179 ticks after equipping, about 159 seconds at 20
			// ticks per second.
			if ((entity.getPersistentData().m_128459_("ego_timer") >= 3180)
					&& ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active == true)
					&& (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower_corrosion"))) {
				if (!world.m_5776_()) {
					if (world instanceof ServerLevel _level) {
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"stopsound @p music");
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.exit")), SoundSource.MUSIC, 4, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.exit")), SoundSource.MUSIC, 4, 1, false);
						}
					}
				}
				if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_ && Minecraft.m_91087_().f_91063_.m_109149_() != null) {
					Minecraft.m_91087_().f_91063_.m_109086_();
				}
				// Unlike the early-revert path, every armor slot is overwritten unconditionally,
				// so the corrosion piece still worn is replaced in place.
				if (entity instanceof Player _player) {
					_player.m_150109_().f_35975_.set(3, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()));
				}
				if (entity instanceof Player _player) {
					_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()));
				}
				if (entity instanceof Player _player) {
					_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()));
				}
				if (entity instanceof Player _player) {
					_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()));
				}
				entity.getPersistentData().m_128379_("is_corroded", false);
				// Only the corrosion effect is removed here before the 6000-tick cooldown starts.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_((MobEffect) QliphothProtocolModMobEffects.SUNSHOWER_CORROSION.get());
				if (entity instanceof LivingEntity _entity)
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance((MobEffect) QliphothProtocolModMobEffects.EGO_COOLDOWN.get(), 6000, 0, false, false));
				{
					boolean _setval = false;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.EGO_Active = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Back to the stopped state; with Equip_Effect false the intro can run again once
				// the cooldown ends.
				entity.getPersistentData().m_128359_("active_ego_id", "none");
				entity.getPersistentData().m_128347_("ego_timer", 0);
				entity.getPersistentData().m_128347_("ego_music_timer", 0);
				entity.getPersistentData().m_128379_("Equip_Effect", false);
			}
			// Advances both counters by one per tick while active; a counter at 0 stays stopped.
			if (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower_corrosion")) {
				if (entity.getPersistentData().m_128459_("ego_timer") > 0) {
					entity.getPersistentData().m_128347_("ego_timer", (entity.getPersistentData().m_128459_("ego_timer") + 1));
				}
				if (entity.getPersistentData().m_128459_("ego_music_timer") > 0) {
					entity.getPersistentData().m_128347_("ego_music_timer", (entity.getPersistentData().m_128459_("ego_music_timer") + 1));
				}
				// Checked after this tick's increment; when it reads 3185 the music is stopped and
				// the ego_transformation track started at volume 4.
				if ((entity.getPersistentData().m_128459_("ego_music_timer") == 3185)
						&& ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active == true)) {
					if (!world.m_5776_()) {
						if (world instanceof ServerLevel _level) {
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"stopsound @p music");
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")), SoundSource.MUSIC, 4, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")), SoundSource.MUSIC, 4, 1, false);
							}
						}
					}
					// Restarts at 1 rather than 0 so the increment keeps counting toward the next
					// 3185.
					entity.getPersistentData().m_128347_("ego_music_timer", 1);
				}
			}
		}
	}
}
