/*
 * Drives a timed armor transformation from each player's end-of-tick event. When the chest, legs
 * and feet slots all hold the Philip E.G.O. pieces and no EGO_COOLDOWN effect is present, the set
 * is marked active in both the synced player capability and the persistent NBT. On the first such
 * tick, a one-shot latch starts two tick counters and applies the opening effects. The counters
 * advance at the end of every call while active_ego_id is waxen_pinion. They trigger staged lines
 * at fixed counts, a music loop, and expiry at 1800. Taking a piece off early, or expiring, swaps
 * in base armor, drops a standard blade and starts a 6000-tick cooldown.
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
import net.minecraft.world.entity.item.ItemEntity;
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
 * The annotation registers the class on the Forge event bus, so the static tick handler below is
 * called without any explicit registration.
 */
@Mod.EventBusSubscriber
public class EGOActivationProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player ticks fire in both START and END phases. Filtering to END makes each counter
		// advance once per tick on each side rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * This is the entry point for callers without an event. It behaves the same as the tick path,
	 * because the event argument is never read in the body.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The whole body, counter advancement included, is skipped while EGO_COOLDOWN is present.
		// This is what stops the set from re-activating for the 6000 ticks after it ends.
		if (!(entity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(QliphothProtocolModMobEffects.EGO_COOLDOWN.get()))) {
			// All three slots must match. A non-living entity is read as empty stacks, so it never
			// matches and falls through to the else branch.
			if (((entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.PHILIP_EGO_ARMOR_CHESTPLATE.get()
					&& (entity instanceof LivingEntity _livEnt13 ? _livEnt13.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.PHILIP_EGO_ARMOR_LEGGINGS.get())
					&& (entity instanceof LivingEntity _livEnt19 ? _livEnt19.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == QliphothProtocolModItems.PHILIP_EGO_ARMOR_BOOTS.get()) {
				{
					// This block runs on every tick the set is worn, so the capability flag is
					// rewritten and synced each tick, not only on the first.
					boolean _setval = true;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.EGO_Active = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// This id ties the stage checks, the counter advancement and the unequip branch to
				// this particular set, since each of them compares against waxen_pinion.
				entity.getPersistentData().m_128359_("active_ego_id", "waxen_pinion");
				if (entity instanceof ServerPlayer _player) {
					// Only server players are handled here. Each criterion not yet met is awarded,
					// and once the advancement is done the loop is skipped on later ticks.
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:ego_activation_advancement"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				// Equip_Effect latches the transformation start. It stays true until the unequip
				// branch or expiry clears it, so the effects, sound and first line fire once per
				// activation.
				if (!entity.getPersistentData().m_128471_("Equip_Effect")) {
					// Starting at 1 matters because the advance step at the bottom only increments
					// positive values. This same call moves the timer to 2, so the check for 40
					// first sees 40 thirty-nine ticks later.
					entity.getPersistentData().m_128347_("ego_timer", (1));
					entity.getPersistentData().m_128347_("ego_music_timer", (1));
					entity.getPersistentData().m_128379_("Equip_Effect", (true));
					// The post-processing shader is client-only and is loaded just for the local
					// player, so ticks of other players on the client leave the screen alone.
					if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_)
						Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/deconverge.json"));
					if (entity instanceof Player _player) {
						if (!_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("[FIRE] I\u2019ll end this fight for sure this time."), (true));
					}
					// Current music is stopped before the transformation track starts. The command
					// runs at permission level 4 from the entity's position, so @p resolves to the
					// player nearest there.
					if (!world.m_5776_()) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
									new Vec3((x), (y), (z)), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("stopsound @p music"));
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// On the server the sound is played with no excluded player at the
								// entity's block position, at volume 4 and pitch 1.
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")), SoundSource.MUSIC, 4,
										1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")),
										SoundSource.MUSIC, 4, 1, false);
							}
						}
					}
					// Five effects last 119 ticks, covering the opening until just after the stage
					// at 110, which is reached 109 ticks after activation. The sixth lasts 1799
					// ticks, matching the run up to expiry.
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 119, 255, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 119, 250, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 119, 255, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 119, 1, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 119, 8, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 1799, 4, false, false));
					}
				}
			} else if ((entity.getPersistentData().m_128461_("active_ego_id")).equals("waxen_pinion")) {
				// The E.G.O. set is no longer fully worn: strip it and restore the base gear
				if (entity instanceof Player _player) {
					// This branch needs the id still set to waxen_pinion, so it runs once after a
					// piece comes off rather than on every tick without the set. Each removal
					// matches on item type only and passes a count of 1.
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.PHILIP_EGO_ARMOR_CHESTPLATE.get());
					_player.m_150109_().m_36022_(_stkprov -> _stktoremove.m_41720_() == _stkprov.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.PHILIP_EGO_ARMOR_LEGGINGS.get());
					_player.m_150109_().m_36022_(_stkprov -> _stktoremove.m_41720_() == _stkprov.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.PHILIP_EGO_ARMOR_BOOTS.get());
					_player.m_150109_().m_36022_(_stkprov -> _stktoremove.m_41720_() == _stkprov.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SEARING_SWORD.get());
					_player.m_150109_().m_36022_(_stkprov -> _stktoremove.m_41720_() == _stkprov.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
				}
				// Ending early clears the effects granted at the start and at stage 110. The
				// cooldown added next blocks re-activation for 6000 ticks, which is five minutes
				// at 20 ticks per second.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19616_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(QliphothProtocolModMobEffects.WAXEN.get());
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19607_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19600_);
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.EGO_COOLDOWN.get(), 6000, 0, false, false));
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						// Index 2, 1 and 0 receive the chest, legs and feet pieces respectively
						// when left empty; other living entities get the same pieces through the
						// slot-based setter below.
						if (_player.m_150109_().f_35975_.get(2).m_41619_())
							_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get()));
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						// Base pieces go only into empty slots, so anything the player has put
						// there is kept rather than overwritten.
						if (_player.m_150109_().f_35975_.get(1).m_41619_())
							_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_LEGGINGS.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_LEGGINGS.get()));
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						if (_player.m_150109_().f_35975_.get(0).m_41619_())
							_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_BOOTS.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_BOOTS.get()));
					}
				}
				// The replacement blade is dropped as an item entity at the entity's coordinates,
				// and only on a server level.
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(QliphothProtocolModItems.STANDARD_STIGMA_BLADE.get()));
					entityToSpawn.m_32010_(1);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
				// Resetting the id to none keeps this branch, the stage checks and the counter
				// advance from running on the next tick.
				entity.getPersistentData().m_128359_("active_ego_id", "none");
				if (!world.m_5776_()) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
								new Vec3((x), (y), (z)), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("stopsound @p music"));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")),
									SoundSource.MUSIC, 4, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")), SoundSource.MUSIC, 4,
									1, false);
						}
					}
				}
				// Zeroing both counters halts them, because only positive values are incremented.
				entity.getPersistentData().m_128347_("ego_timer", (0));
				entity.getPersistentData().m_128347_("ego_music_timer", (0));
				{
					boolean _setval = false;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.EGO_Active = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				entity.getPersistentData().m_128379_("Equip_Effect", (false));
				// The shader is shut down only when one is loaded, and only for the local player
				// on the client.
				if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_ && (Minecraft.m_91087_().f_91063_.m_109149_() != null))
					Minecraft.m_91087_().f_91063_.m_109086_();
			}
			// Stages fire on exact counter values. The counter rises by exactly 1 per tick from 1,
			// so each equality is hit once per activation. If the capability is absent, a fresh
			// PlayerVariables supplies the EGO_Active flag.
			if (0 + (entity.getPersistentData().m_128459_("ego_timer")) == (40)
					&& (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active
					&& (entity.getPersistentData().m_128461_("active_ego_id")).equals("waxen_pinion")) {
				if (entity instanceof Player _player) {
					if (!_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("[FIRE] I\u2019m going to do what I can do now... What I must do."), (true));
				}
			}
			if (0 + (entity.getPersistentData().m_128459_("ego_timer")) == (70)
					&& (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active
					&& (entity.getPersistentData().m_128461_("active_ego_id")).equals("waxen_pinion")) {
				if (entity instanceof Player _player) {
					if (!_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("[FIRE] I won\u2019t run... I can\u2019t just wait and see anymore."), (true));
				}
			}
			// Stage 110 is reached 109 ticks after activation. Its three 1690-tick effects
			// therefore end at 1799 ticks, the same call in which the expiry check first sees
			// 1800.
			if (0 + (entity.getPersistentData().m_128459_("ego_timer")) == (110)
					&& (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active
					&& (entity.getPersistentData().m_128461_("active_ego_id")).equals("waxen_pinion")) {
				if (entity instanceof Player _player) {
					if (!_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("[FIRE] Why could I only muster up this courage after losing everyone...?"), (true));
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1690, 0, false, false));
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1690, 0, false, false));
				}
				// With hideegolines set in the capability, WAXEN is left off while the other two
				// effects still apply.
				if (!(entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QliphothProtocolModVariables.PlayerVariables())).hideegolines) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.WAXEN.get(), 1690, 0, false, false));
					}
				}
				// This clears the weather through a level-4 command source at the entity's
				// position, on a server level only.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3((x), (y), (z)), Vec2.f_82462_, _level, 4, "",
							Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), ("weather clear"));
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")),
									SoundSource.PLAYERS, 4, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")), SoundSource.PLAYERS, 4,
									1, false);
						}
					}
				}
				// Any current shader is shut down before desaturate is loaded, replacing the
				// deconverge effect applied at activation.
				if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
					Minecraft.m_91087_().f_91063_.m_109086_();
					Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/desaturate.json"));
				}
				// Three particle bursts are spawned at the entity's position, with counts of 100,
				// 40 and 25 and a vertical spread of 1.5 or 2 against a horizontal spread of 1.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_175834_, (x), (y), (z), 100, (1), (1.5), (1), (1));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_175830_, (x), (y), (z), 40, (1), (1.5), (1), (0.5));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123809_, (x), (y), (z), 25, (1), (2), (1), (0.25));
			}
			// E.G.O. duration has run out: end the transformation
			if (entity.getPersistentData().m_128459_("ego_timer") >= (1800)
					&& (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active
					&& (entity.getPersistentData().m_128461_("active_ego_id")).equals("waxen_pinion")) {
				// Expiry only runs in a call where the set is still worn. If a piece were missing,
				// the else branch above would already have reset the id to none in this same call.
				if (!world.m_5776_()) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
								new Vec3((x), (y), (z)), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("stopsound @p music"));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")),
									SoundSource.MUSIC, 4, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")), SoundSource.MUSIC, 4,
									1, false);
						}
					}
				}
				if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_ && (Minecraft.m_91087_().f_91063_.m_109149_() != null))
					Minecraft.m_91087_().f_91063_.m_109086_();
				{
					// Slots are overwritten here without an emptiness check, because at expiry
					// they hold the E.G.O. pieces. Replacing them is how the set comes off.
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_CHESTPLATE.get()));
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_LEGGINGS.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_LEGGINGS.get()));
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_BOOTS.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(QliphothProtocolModItems.PHILIP_BASE_ARMOR_BOOTS.get()));
					}
				}
				// Only the sword is removed as an item, since the armor pieces have just been
				// overwritten in place.
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(QliphothProtocolModItems.SEARING_SWORD.get());
					_player.m_150109_().m_36022_(_stkprov -> _stktoremove.m_41720_() == _stkprov.m_41720_(), (int) (1), _player.f_36095_.m_39730_());
				}
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(QliphothProtocolModItems.STANDARD_STIGMA_BLADE.get()));
					entityToSpawn.m_32010_(1);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
				// The cooldown is added and WAXEN removed. The other two stage-110 effects run out
				// on their own at about this tick.
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.EGO_COOLDOWN.get(), 6000, 0, false, false));
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(QliphothProtocolModMobEffects.WAXEN.get());
				{
					boolean _setval = false;
					entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.EGO_Active = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Clearing the id, counters and latch returns the entity to the idle state. The
				// cooldown then skips the whole body for the next 6000 ticks.
				entity.getPersistentData().m_128359_("active_ego_id", "none");
				entity.getPersistentData().m_128347_("ego_timer", (0));
				entity.getPersistentData().m_128347_("ego_music_timer", (0));
				entity.getPersistentData().m_128379_("Equip_Effect", (false));
			}
			// Counters advance after all the stage and expiry checks, so those checks see the
			// value from before this tick's increment.
			if ((entity.getPersistentData().m_128461_("active_ego_id")).equals("waxen_pinion")) {
				if (entity.getPersistentData().m_128459_("ego_timer") > 0) {
					entity.getPersistentData().m_128347_("ego_timer", (entity.getPersistentData().m_128459_("ego_timer") + (1)));
				}
				if (entity.getPersistentData().m_128459_("ego_music_timer") > 0) {
					entity.getPersistentData().m_128347_("ego_music_timer", (entity.getPersistentData().m_128459_("ego_music_timer") + (1)));
				}
				// Restart the transformation track once it has finished playing
				if (0 + (entity.getPersistentData().m_128459_("ego_music_timer")) == (902)
						&& (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active) {
					if (!world.m_5776_()) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
									new Vec3((x), (y), (z)), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("stopsound @p music"));
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")), SoundSource.MUSIC, 4,
										1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:ego_transformation")),
										SoundSource.MUSIC, 4, 1, false);
							}
						}
					}
					// Resetting to 1 rather than 0 keeps the counter positive so it keeps
					// advancing. From here it reaches 902 again after 901 more ticks.
					entity.getPersistentData().m_128347_("ego_music_timer", (1));
				}
			}
		}
	}
}
