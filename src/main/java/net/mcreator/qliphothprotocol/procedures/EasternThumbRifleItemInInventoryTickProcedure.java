/*
 * Runs four timed weapon moves from two numbers kept in the given item stack's tag:
 * East_Swing_Timer and East_Swing_Type. While the timer is positive, each call adds one to it, and
 * the type picks which timer values trigger sounds, a short effect, vectors passed to the holder's
 * m_20256_, and area hits around (x, y, z). All of this lives in one static method, and the only
 * state carried between calls is those two stored numbers, so each stack holds its own move's
 * progress. Each type ends by writing both numbers back to zero at its last timer threshold, which
 * stops the counting until they are set again.
 */
package net.mcreator.qliphothprotocol.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no fields, so stacks progress independently through their own tag values and calls share
 * nothing but what is stored in those tags.
 */
public class EasternThumbRifleItemInInventoryTickProcedure {
    /**
     * Reads the stack's tag again for every check rather than caching the timer, so a later block
     * sees any change an earlier block made in the same call. x, y and z are the center for
     * sounds, particles and hit boxes, and entity is the holder, which gets the vectors and is
     * left out of every hit.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // A null holder returns before the timer moves, so that call neither counts nor triggers
        // anything.
        if (entity == null) return;
        // a running swing advances one tick per call; zero means no swing is active
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") > 0) {
            // The checks below read the value after this increment. A move started with the timer
            // at 1 reaches 16 on its fifteenth call, and the event at 16 fires during that same
            // call.
            itemstack.m_41784_().m_128347_("East_Swing_Timer", (itemstack.m_41784_().m_128459_("East_Swing_Timer") + 1));
        }
        // Every event test pairs one exact timer value with one type, so each event fires once per
        // move. A timer written directly past a value skips that event.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 16 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 1) {
            // Sounds play only when the world is not client side and is a Level. The sound is
            // looked up by its id in the Forge sound registry and played at the block position
            // containing (x, y, z), with volume 2 and pitch 1 here.
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 2, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 2, 1, false);
                }
            }
        }
        // One step after the cycle sound, type 1 plays a second sound at volume 1 and pitch 0.75.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 17 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 1) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")), SoundSource.PLAYERS, 1, 0.75f);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")), SoundSource.PLAYERS, 1, 0.75f, false);
                }
            }
        }
        // At 22 the holder gets a 20-tick effect with amplifier 1 and both trailing flags false.
        // This happens only if the holder is a LivingEntity whose level is not client side.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 22 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 1) {
            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1, false, false));
        }
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 35 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 1) {
            // The new vector takes f_82479_ and f_82481_ of the m_20154_ vector times 1.5 as its
            // first and third parts, with 0.2 in the middle. For example, values 0.6 and 0.8 give
            // (0.9, 0.2, 1.2).
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 1.5, 0.2, entity.m_20154_().f_82481_ * 1.5));
        }
        // This is the type 1 strike. After the sound, every other entity in the box is hit for 14
        // and given m_20254_(8), two particle bursts are sent, and the holder gets a reversed
        // vector.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 42 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 1) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashtwo")), SoundSource.PLAYERS, 2, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashtwo")), SoundSource.PLAYERS, 2, 1, false);
                }
            }
            Vec3 _center = new Vec3(x, y, z);
            // The box starts with zero size at the center and m_82400_ grows it by 8 / 2d = 4.0
            // each way, giving an 8-block cube. The filter e -> true keeps every entity kind.
            // Sorting by m_20238_ against the center only sets the order in which hits are
            // applied, not which entities are hit.
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                // Skips the holder by identity, so the swing never damages the one running it.
                if (entityiterator != entity) {
                    // Each hit builds a new DamageSource from the world's registry entry for
                    // f_268433_ and names the holder as both the direct and the causing entity, so
                    // the damage is credited to the holder.
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 14);
                    // Gets 8 here, compared with 3 in each type 2 slash. Types 3 and 4 never call
                    // m_20254_.
                    entityiterator.m_20254_(8);
                }
            }
            // Particles are sent only on a ServerLevel. 75 and 15 are the counts, each with spread
            // 1 on every axis and a final argument of 1.
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_175834_, x, y, z, 75, 1, 1, 1, 1);
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_123762_, x, y, z, 15, 1, 1, 1, 1);
            // The -2.5 factor flips the horizontal direction. The vector points opposite to the
            // m_20154_ values, is 2.5 times their size, and has 0.2 in the middle.
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * -2.5, 0.2, entity.m_20154_().f_82481_ * -2.5));
        }
        // Type 1 ends at 60, and >= also catches a timer already past 60. Writing both numbers to
        // 0 stops the increment on the next call, because 0 is not above zero.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") >= 60 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 1) {
            itemstack.m_41784_().m_128347_("East_Swing_Timer", 0);
            itemstack.m_41784_().m_128347_("East_Swing_Type", 0);
        }
        // Type 2 runs 80 steps with three slashes at 40, 52 and 63. The cycle sound comes three
        // steps after each slash, at 43, 55 and 66.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 20 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 2, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 2, 1, false);
                }
            }
        }
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 22 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")), SoundSource.PLAYERS, 1, 0.75f);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:philip_ego_equip")), SoundSource.PLAYERS, 1, 0.75f, false);
                }
            }
        }
        // This is the first type 2 slash. Its box is 6 / 2d = 3.0 per side, it deals 7 damage,
        // calls m_20254_(3), and sends particle counts of 40 and 10.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 40 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 1, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 1, 1, false);
                }
            }
            // The middle part is 0, unlike the 0.2 used in type 1. The 1.1 factor is applied to
            // the holder's m_20154_ values at this exact step.
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 1.1, 0, entity.m_20154_().f_82481_ * 1.1));
            Vec3 _center = new Vec3(x, y, z);
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                if (entityiterator != entity) {
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 7);
                    entityiterator.m_20254_(3);
                }
            }
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_175834_, x, y, z, 40, 1, 1, 1, 1);
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_123762_, x, y, z, 10, 1, 1, 1, 1);
        }
        // The cycle sound at volume 2 and pitch 1, three steps after the first slash.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 43 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 2, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 2, 1, false);
                }
            }
        }
        // The second slash repeats the first one but deals 8, with its slash sound at volume 2 and
        // pitch 0.8.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 52 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 2, 0.8f);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 2, 0.8f, false);
                }
            }
            // Same vector shape and 1.1 factor as the first slash, using whatever m_20154_ values
            // the holder has at step 52.
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 1.1, 0, entity.m_20154_().f_82481_ * 1.1));
            Vec3 _center = new Vec3(x, y, z);
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                if (entityiterator != entity) {
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 8);
                    entityiterator.m_20254_(3);
                }
            }
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_175834_, x, y, z, 40, 1, 1, 1, 1);
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_123762_, x, y, z, 10, 1, 1, 1, 1);
        }
        // The cycle sound again, here at volume 1 instead of 2.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 55 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 1, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 1, 1, false);
                }
            }
        }
        // The third slash widens the box to 7 / 2d = 3.5 per side, scales the vector by 1.3 and
        // deals 9, with the same m_20254_(3) and particle counts.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 63 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashtwo")), SoundSource.PLAYERS, 1, 0.9f);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashtwo")), SoundSource.PLAYERS, 1, 0.9f, false);
                }
            }
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 1.3, 0, entity.m_20154_().f_82481_ * 1.3));
            Vec3 _center = new Vec3(x, y, z);
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(7 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                if (entityiterator != entity) {
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 9);
                    entityiterator.m_20254_(3);
                }
            }
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_175834_, x, y, z, 40, 1, 1, 1, 1);
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_123762_, x, y, z, 10, 1, 1, 1, 1);
        }
        // The last type 2 event, 14 steps before the reset at 80.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 66 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 2, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastthumbcycle")), SoundSource.PLAYERS, 2, 1, false);
                }
            }
        }
        // Type 2 finishes with one more burst of 10 particles, sent before both numbers are
        // zeroed.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") >= 80 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 2) {
            if (world instanceof ServerLevel _level)
                _level.m_8767_(ParticleTypes.f_123762_, x, y, z, 10, 1, 1, 1, 1);
            itemstack.m_41784_().m_128347_("East_Swing_Timer", 0);
            itemstack.m_41784_().m_128347_("East_Swing_Type", 0);
        }
        // Type 3 sends a vector at 15 and at 25, each with factor 0.8 and 0.1 in the middle. Each
        // vector is followed two steps later, at 17 and 27, by a slash that hits for 6.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 15 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 3) {
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 0.8, 0.1, entity.m_20154_().f_82481_ * 0.8));
        }
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 17 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 3) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashtwo")), SoundSource.PLAYERS, 1, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashtwo")), SoundSource.PLAYERS, 1, 1, false);
                }
            }
            // Uses the same 3.0 box as type 2's slashes, but the loop only calls m_6469_. It makes
            // no m_20254_ call and sends no particles.
            Vec3 _center = new Vec3(x, y, z);
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                if (entityiterator != entity) {
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 6);
                }
            }
        }
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 25 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 3) {
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 0.8, 0.1, entity.m_20154_().f_82481_ * 0.8));
        }
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 27 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 3) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashtwo")), SoundSource.PLAYERS, 1, 1);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashtwo")), SoundSource.PLAYERS, 1, 1, false);
                }
            }
            Vec3 _center = new Vec3(x, y, z);
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                if (entityiterator != entity) {
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 6);
                }
            }
        }
        // Type 3 has the shortest schedule: it resets at 40 even though its last event is at 27.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") >= 40 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 3) {
            itemstack.m_41784_().m_128347_("East_Swing_Timer", 0);
            itemstack.m_41784_().m_128347_("East_Swing_Type", 0);
        }
        // Type 4 has three slashes, at 23, 35 and 47, each in a 3.0 box. They hit for 4, 4 and 5,
        // with vectors scaled by 0.5, 0.5 and 0.7 and 0 in the middle.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 23 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 4) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 1, 0.8f);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 1, 0.8f, false);
                }
            }
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 0.5, 0, entity.m_20154_().f_82481_ * 0.5));
            Vec3 _center = new Vec3(x, y, z);
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                if (entityiterator != entity) {
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 4);
                }
            }
        }
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 35 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 4) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 1, 0.8f);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 1, 0.8f, false);
                }
            }
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 0.5, 0, entity.m_20154_().f_82481_ * 0.5));
            Vec3 _center = new Vec3(x, y, z);
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                if (entityiterator != entity) {
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 4);
                }
            }
        }
        // The final type 4 slash is the strongest of the three, with damage 5 and a vector factor
        // of 0.7.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") == 47 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 4) {
            if (!world.m_5776_() && world instanceof Level level) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 1, 0.8f);
                } else {
                    level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:eastslashone")), SoundSource.PLAYERS, 1, 0.8f, false);
                }
            }
            entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 0.7, 0, entity.m_20154_().f_82481_ * 0.7));
            Vec3 _center = new Vec3(x, y, z);
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
            for (Entity entityiterator : _entfound) {
                if (entityiterator != entity) {
                    entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity, entity), 5);
                }
            }
        }
        // Type 4 resets at 60. A positive timer with a type outside 1 to 4 matches none of these
        // blocks and keeps counting up on every call.
        if (itemstack.m_41784_().m_128459_("East_Swing_Timer") >= 60 && itemstack.m_41784_().m_128459_("East_Swing_Type") == 4) {
            itemstack.m_41784_().m_128347_("East_Swing_Timer", 0);
            itemstack.m_41784_().m_128347_("East_Swing_Type", 0);
        }
    }
}
