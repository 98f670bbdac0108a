/*
 * Runs a timed transformation sequence on each player tick for an entity wearing the full
 * four-piece Sunshower E.G.O. armor set. The state lives in the entity's persistent data (flags,
 * an id string and double timers) and in the EGO_Active field of the player-variables capability.
 * Putting the set on marks it active and grants an advancement; on the first tick it also starts
 * ego_timer and ego_music_timer, plays a track, shows an action-bar line and applies effects, and
 * later ticks fire more steps at fixed timer values. The sequence ends in one of three ways: a
 * piece is taken off, the timer reaches 1800, or current_sp drops to -45 or lower, which swaps in
 * corrosion armor. The first two give base armor back and apply EGO_COOLDOWN, and while that
 * effect lasts the whole method does nothing.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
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
 * The annotation registers the static handler on the Forge event bus automatically; the class
 * keeps no fields, so every piece of state is read from and written to the entity itself.
 */
@Mod.EventBusSubscriber
public class EGOActivationSunshowerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so each player is processed once per tick on each logical
		// side instead of twice. The player's level and current coordinates become the position
		// used for sounds, commands and particles.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it passes null, and the private overload never
	 * reads the event, so both paths behave the same.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any persistent data or capability is touched.
		if (entity == null)
			return;
		// While EGO_COOLDOWN is active, nothing below runs, including the timer increments at the
		// end. A non-living entity counts as not on cooldown.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(QliphothProtocolModMobEffects.EGO_COOLDOWN.get()) : false)) {
			// All four armor slots must hold the exact Sunshower E.G.O. items. A non-living entity
			// is treated as wearing the empty stack in every slot, so it never matches.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
					.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_HELMET.get()
					&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
					.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_CHESTPLATE.get()
					&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
					.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_LEGGINGS.get()
					&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
					.m_41720_() == QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_BOOTS.get()) {
				{
					// EGO_Active is set and synced on every tick that the full set is worn, not
					// only the first; if the entity has no such capability, ifPresent skips the
					// write.
					boolean _setval = true;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.EGO_Active = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Also rewritten every tick. The removal branch, the timed steps and the timer
				// increments all test this id to know that the Sunshower set owns the running
				// sequence.
				entity.getPersistentData().m_128359_("active_ego_id", "sunshower");
				if (entity instanceof ServerPlayer _player) {
					// Awards each criterion that is still open on the activation advancement. It
					// completes the first time a server player activates, and after that the
					// isDone check turns later ticks into a no-op.
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:ego_activation_advancement"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				// Equip_Effect separates the first tick of an activation from the ticks after it.
				// It stays true until one of the end paths clears it, so this block runs once per
				// activation.
				if (!entity.getPersistentData().m_128471_("Equip_Effect")) {
					// Both timers start at 1 rather than 0 because the increments at the end only
					// advance values above zero.
					entity.getPersistentData().m_128347_("ego_timer", 1);
					entity.getPersistentData().m_128347_("ego_music_timer", 1);
					entity.getPersistentData().m_128379_("Equip_Effect", true);
					// Client side only, and only when the entity is this client's own player,
					// because the post shader belongs to the local renderer; other players that
					// this client sees are skipped.
					if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
						Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/deconverge.json"));
					}
					// The true flag shows the text in the action bar instead of chat, and the
					// server-side check keeps it from appearing twice.
					if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
						_player.m_5661_(Component.m_237113_("[WATER] Once I'm done with this job, I'll go back with pride..."), (true));
					// Runs stopsound as a level-4 source with suppressed output at the entity's
					// position, so @p picks the player nearest that spot. It cuts the music that
					// is playing before the transformation track starts.
					if (!world.m_5776_()) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
									new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"stopsound @p music");
					}
					// Plays the transformation track on the music channel at volume 4 and pitch 1.
					// The null player argument means the wearer hears it as well as nearby
					// players.
					if (!world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")),
										SoundSource.MUSIC, 4, 1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")),
										SoundSource.MUSIC, 4, 1, false);
							}
						}
					}
					// The next five effects last 119 ticks, just under six seconds at 20 ticks per
					// second, so they run out around ego_timer 120, just after the step at 110.
					// Particles and icons are hidden by the two false flags.
					if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 119, 255, (false), (false)));
					}
					if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 119, 250, (false), (false)));
					}
					if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 119, 255, (false), (false)));
					}
					if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 119, 1, (false), (false)));
					}
					if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 119, 8, (false), (false)));
					}
					// This effect lasts 1799 ticks, which roughly matches the 1800-tick run of
					// ego_timer. The removal branch below takes it away early.
					if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 1799, 4, (false), (false)));
					}
				}
			} else if (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower") && !entity.getPersistentData().m_128471_("is_corroded")) {
				// Reached on the first tick after the set becomes incomplete while the Sunshower
				// id is still active and not corroded. Because the id is set to none further down,
				// this runs once per activation. Each removal takes one matching item from the
				// inventory, also looking in the crafting grid that is passed in.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_HELMET.get());
					// This removes at most one matching item per piece from the inventory. The
					// base armor below goes into the armor slots left empty.
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_CHESTPLATE.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_LEGGINGS.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_ARMOR_BOOTS.get());
					_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
				// Removes two vanilla effects and the SUNSHOWER effect. An effect that is not
				// present is simply skipped.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19616_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19600_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(QliphothProtocolModMobEffects.SUNSHOWER.get());
				// 6000 ticks is five minutes at 20 ticks per second. During that time the cooldown
				// check at the top makes the whole method a no-op.
				if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
					_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.EGO_COOLDOWN.get(), 6000, 0, (false), (false)));
				}
				// player armor indices: 3 head, 2 chest, 1 legs, 0 feet
				if (entity instanceof Player _player) {
					if (_player.m_150109_().f_35975_.get(3).m_41619_())
						_player.m_150109_().f_35975_.set(3, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _living) {
					// Non-player living entities get no emptiness check: the base piece overwrites
					// whatever the slot holds.
					_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()));
				}
				if (entity instanceof Player _player) {
					if (_player.m_150109_().f_35975_.get(2).m_41619_())
						_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _living) {
					_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()));
				}
				if (entity instanceof Player _player) {
					if (_player.m_150109_().f_35975_.get(1).m_41619_())
						_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _living) {
					_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()));
				}
				if (entity instanceof Player _player) {
					if (_player.m_150109_().f_35975_.get(0).m_41619_())
						_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _living) {
					_living.m_8061_(EquipmentSlot.FEET, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()));
				}
				// Clearing the id stops this branch, the timed steps and the timer increments from
				// firing on later ticks.
				entity.getPersistentData().m_128359_("active_ego_id", "none");
				// The same silent stopsound as on activation, followed by the underwater exit
				// sound, so the track is cut when the set breaks.
				if (!world.m_5776_()) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
								new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"stopsound @p music");
				}
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.exit")), SoundSource.MUSIC, 4,
									1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.exit")), SoundSource.MUSIC,
									4, 1, false);
						}
					}
				}
				// Zeroing both timers freezes them, because the increments at the end only advance
				// values above zero.
				entity.getPersistentData().m_128347_("ego_timer", 0);
				entity.getPersistentData().m_128347_("ego_music_timer", 0);
				{
					boolean _setval = false;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.EGO_Active = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Clearing Equip_Effect lets the next full-set activation, once the cooldown is
				// over, run the first-tick block again.
				entity.getPersistentData().m_128379_("Equip_Effect", false);
				if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
					// Shuts down whatever post shader is loaded, not only one set by this code.
					// The null check skips the call when no shader is loaded.
					if (Minecraft.m_91087_().f_91063_.m_109149_() != null)
						Minecraft.m_91087_().f_91063_.m_109086_();
				}
			}
			// ego_timer is read here before the increment at the end of the method. The activation
			// tick sets it to 1 and leaves it at 2, so the value 40 is seen on the 40th call, 39
			// ticks (about two seconds) after the set went on. Each timed step also checks
			// EGO_Active and the id again.
			if ((entity.getPersistentData().m_128459_("ego_timer")) == 40) {
				// If the capability is missing, a fresh PlayerVariables is read instead, so the
				// check does not fail.
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
						.EGO_Active
						&& entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower")) {
					if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
						_player.m_5661_(
								Component.m_237113_("[WATER] Once the new world is made... I'll have another chance..."), (true));
				}
			}
			// Same pattern as above: seen on the 70th call, about 3.5 seconds after activation.
			if ((entity.getPersistentData().m_128459_("ego_timer")) == 70) {
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
						.EGO_Active
						&& entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower")) {
					if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
						_player.m_5661_(Component.m_237113_("[WATER] Leave now. Don't try and give me attention."), (true));
				}
			}
			// The main step, on the 110th call, about 5.5 seconds in, just before the five short
			// first-tick effects run out.
			if ((entity.getPersistentData().m_128459_("ego_timer")) == 110) {
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
						.EGO_Active
						&& entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower")) {
					if ((entity instanceof Player _player && !_player.m_9236_().m_5776_()))
						_player.m_5661_(Component.m_237113_("[WATER] I have no friends left now."), (true));
					// The SUNSHOWER effect lasts 1685 ticks, and 110 + 1685 = 1795, so it ends
					// five ticks before the 1800 expiry. It is only applied while hideegolines is
					// false; the text line above is shown either way.
					if (((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new QliphothProtocolModVariables.PlayerVariables())).hideegolines == false)) {
						if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
							_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.SUNSHOWER.get(), 1685, 0, (false), (false)));
						}
					}
					// The ServerLevel check alone keeps this command on the server. Like
					// stopsound, it runs at permission level 4 with its output suppressed.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
								new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"weather rain");
					// Played on the PLAYERS source rather than MUSIC, so it does not depend on the
					// music volume and is not cut by the stopsound music commands.
					if (!world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.enter")),
										SoundSource.PLAYERS, 4, 1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.enter")),
										SoundSource.PLAYERS, 4, 1, false);
							}
						}
					}
					// On the local player's client, the activation shader is shut down and then
					// replaced by the desaturate shader.
					if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
						Minecraft.m_91087_().f_91063_.m_109086_();
						Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/desaturate.json"));
					}
					// Three particle bursts centred on the entity, with counts of 60, 40 and 25.
					// The three numbers after each count are the spread on x, y and z, and the
					// last number is the particle speed.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123769_, x, y, z, 60, 1, 1.5, 1, 1);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_175830_, x, y, z, 40, 1, 1.5, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123809_, x, y, z, 25, 1, 2, 1, 0.25);
				}
			}
			// Only while the Sunshower E.G.O. is the active one. is_corroded makes this a one-time
			// step. Nothing in this method sets it back to false.
			if ((((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
					.current_sp <= -45) && !entity.getPersistentData().m_128471_("is_corroded")
					&& entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower"))) {
				// The SUNSHOWER effect from the 110 step is removed so that it does not carry into
				// the corrosion state.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(QliphothProtocolModMobEffects.SUNSHOWER.get());
				entity.getPersistentData().m_128379_("is_corroded", true);
				if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
					if (Minecraft.m_91087_().f_91063_.m_109149_() != null)
						Minecraft.m_91087_().f_91063_.m_109086_();
				}
				// Only on the server, the corrosion pieces overwrite all four armor slots without
				// checking them. The E.G.O. pieces worn there are replaced, not moved to the
				// inventory.
				if (!world.m_5776_()) {
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3, new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_HELMET.get()));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.HEAD,
								new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE.get()));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.CHEST,
								new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_LEGGINGS.get()));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.LEGS,
								new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_BOOTS.get()));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.FEET,
								new ItemStack(QliphothProtocolModItems.SUNSHOWER_EGO_CORROSION_ARMOR_BOOTS.get()));
					}
				}
				// With both timers at zero, ego_timer never reaches 1800 afterwards. EGO_Active
				// and active_ego_id are left as they are, so in this method neither the removal
				// branch (blocked by is_corroded) nor the expiry step below runs for this
				// activation.
				entity.getPersistentData().m_128347_("ego_timer", 0);
				entity.getPersistentData().m_128347_("ego_music_timer", 0);
				entity.getPersistentData().m_128379_("Equip_Effect", false);
			}
			// Hit on the 1800th call after activation, 1799 ticks or about 90 seconds in at 20
			// ticks per second.
			if ((entity.getPersistentData().m_128459_("ego_timer")) >= 1800) {
				if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
						.EGO_Active
						&& entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower")) {
					// Server-side cleanup: the music is stopped and the exit sound is played at
					// the entity's position.
					if (!world.m_5776_()) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
									new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"stopsound @p music");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.exit")),
										SoundSource.MUSIC, 4, 1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.underwater.exit")),
										SoundSource.MUSIC, 4, 1, false);
							}
						}
					}
					if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
						if (Minecraft.m_91087_().f_91063_.m_109149_() != null)
							Minecraft.m_91087_().f_91063_.m_109086_();
					}
					// Unlike the removal branch, base armor here overwrites all four slots and
					// discards any E.G.O. pieces still in them.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.HEAD,
								new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.CHEST,
								new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _living) {
						_living.m_8061_(EquipmentSlot.FEET, new ItemStack(QliphothProtocolModItems.SUNSHOWER_BASE_ARMOR_BOOTS.get()));
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(QliphothProtocolModMobEffects.SUNSHOWER.get());
					// The cooldown, together with the id being cleared below, keeps the removal
					// branch from firing on the next tick, even though the E.G.O. set is gone.
					if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())) {
						_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.EGO_COOLDOWN.get(), 6000, 0, (false), (false)));
					}
					{
						boolean _setval = false;
						entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.EGO_Active = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().m_128359_("active_ego_id", "none");
					entity.getPersistentData().m_128347_("ego_timer", 0);
					entity.getPersistentData().m_128347_("ego_music_timer", 0);
					entity.getPersistentData().m_128379_("Equip_Effect", false);
				}
			}
			// Timers advance only while the id is sunshower, and only after all the checks above.
			// As a result, each call's checks see the value left by the previous call's increment.
			if (entity.getPersistentData().m_128461_("active_ego_id").equals("sunshower")) {
				if ((entity.getPersistentData().m_128459_("ego_timer")) > 0) {
					entity.getPersistentData().m_128347_("ego_timer", ((entity.getPersistentData().m_128459_("ego_timer")) + 1));
				}
				if ((entity.getPersistentData().m_128459_("ego_music_timer")) > 0) {
					entity.getPersistentData().m_128347_("ego_music_timer", ((entity.getPersistentData().m_128459_("ego_music_timer")) + 1));
				}
				// ego_music_timer is incremented just before this check, so it reaches 902 on the
				// 901st call, 900 ticks (45 seconds) after activation. The track then restarts and
				// the timer goes back to 1. The next 902 would fall on the 1802nd call, after the
				// 1800 expiry, so the track repeats once per activation.
				if ((entity.getPersistentData().m_128459_("ego_music_timer")) == 902) {
					if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
							.EGO_Active) {
						if (!world.m_5776_()) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
										new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"stopsound @p music");
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")),
											SoundSource.MUSIC, 4, 1);
								} else {
									_level.m_7785_(x, y, z,
											ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")),
											SoundSource.MUSIC, 4, 1, false);
								}
							}
						}
						// Reset to 1 rather than 0 so that the increment above keeps counting.
						entity.getPersistentData().m_128347_("ego_music_timer", 1);
					}
				}
			}
		}
	}
}
