/*
 * Drives a delayed area slam from a counter kept in the item stack's tag. Once the counter is
 * above zero, each call adds one. The call that brings it to 27 plays two sounds, marks nearby
 * non-player living entities with Glowing, damages and slows those closer in, and sprays
 * particles. FragmentFromSomewhereRightclickedProcedure starts the counter at 1, and it falls back
 * to 0 at 45, after which it stays idle until started again.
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
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class FragmentFromSomewhereInInventoryTickProcedure {

	/**
	 * Everything is centred on the x, y, z passed to the call that reaches 27, so a position that
	 * changes while the counter runs changes where the slam lands.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, ItemStack itemstack) {
		// A counter of 0 means idle, and so does a missing tag entry, which reads as 0; nothing
		// advances until something sets it to at least 1.
		if (itemstack.getOrCreateTag().getDouble("echo_slam_timer") > 0) {
			itemstack.getOrCreateTag().putDouble("echo_slam_timer", itemstack.getOrCreateTag().getDouble("echo_slam_timer") + 1);
		}
		// The check comes after the increment, so from the start value 1 the slam fires on the
		// 26th call. Exact equality works because this code only sets the counter to 1 or 0 or
		// adds 1 to it.
		if (itemstack.getOrCreateTag().getDouble("echo_slam_timer") == 27) {
			if (!world.isClientSide()) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:fragment_slam")),
								SoundSource.PLAYERS, 2, 1);
					} else {
						_level.playLocalSound(x, y, z,
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:fragment_slam")),
								SoundSource.PLAYERS, 2, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:fragment_slam_effect")),
								SoundSource.PLAYERS, 3, 1);
					} else {
						_level.playLocalSound(x, y, z,
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("qliphoth_protocol:fragment_slam_effect")),
								SoundSource.PLAYERS, 3, 1, false);
					}
				}
			}
			{
				final Vec3 center = new Vec3(x, y, z);
				// An AABB built from one point and inflated by 12.5 is a cube reaching 12.5 blocks
				// each way, so its corners lie farther out than 12.5. Sorting by distance only
				// sets the processing order.
				List<Entity> _entfound = world
						.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(12.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// Every Player is skipped. Other living entities get Glowing for 600 ticks at
					// amplifier 1, with particles and icon hidden.
					if (!(entityiterator instanceof Player)) {
						if (entityiterator instanceof LivingEntity _entity) {
							if (!_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 1, false, false));
						}
					}
				}
			}
			{
				final Vec3 center = new Vec3(x, y, z);
				List<Entity> _entfound = world
						.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof LivingEntity && !(entityiterator instanceof Player)) {
						// Entity types in the has_resistances tag take 20 times their persistent
						// resist_black value, so 0.5 gives 10 damage. A missing value reads as 0
						// and deals nothing. Every other living non-player takes a flat 20, and
						// both cases get Slowness for 30 ticks at amplifier 3.
						if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
							entityiterator.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.GENERIC)),
									(float) (20 * entityiterator.getPersistentData().getDouble("resist_black")));
							if (entityiterator instanceof LivingEntity _entity) {
								if (!_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 30, 3, false, false));
							}
						} else {
							entityiterator.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(DamageTypes.GENERIC)), 20);
							if (entityiterator instanceof LivingEntity _entity) {
								if (!_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 30, 3, false, false));
							}
						}
					}
				}
			}
			// Particles are only sent from a server level: 25 of them, spread 4, 1, 4 around the
			// centre, with speed 0.5.
			if (world instanceof ServerLevel _serverLevel)
				_serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH, x, y, z, 25, 4, 1, 4, 0.5);
		}
		// The reset comes after the slam check, so the counter runs on from 27 to 45 before
		// returning to 0. A value of 45 or more from any source is cleared here.
		if (itemstack.getOrCreateTag().getDouble("echo_slam_timer") >= 45) {
			itemstack.getOrCreateTag().putDouble("echo_slam_timer", 0);
		}
	}
}
