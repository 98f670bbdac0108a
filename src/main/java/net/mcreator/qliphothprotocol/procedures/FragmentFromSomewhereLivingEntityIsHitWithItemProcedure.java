/*
 * Gives a 10 percent chance, on each hit with the item, of triggering Gestalt Stabilization for
 * the attacker. Without the effect, the attacker receives it for 600 ticks at amplifier 0 and a
 * louder sound plays. With the effect already active, the attacker instead regains 10 sanity
 * points, capped at max_sp, with a lower-pitched sound. Sanity lives in the player-variables
 * capability, and each write is followed by a sync.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class FragmentFromSomewhereLivingEntityIsHitWithItemProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Math.random() returns a value in [0, 1), so <= 0.1 passes about one call in ten.
		if (Math.random() <= 0.1) {
			if (sourceentity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(QliphothProtocolModMobEffects.GESTALT_STABILIZATION.get())) {
				{
					// The read goes through orElse with a fresh PlayerVariables, so an entity
					// without the capability still yields a value. The ifPresent write then does
					// nothing for that entity.
					double _setval = (sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp
							+ 10;
					sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.current_sp = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// Clamp step: current 95 with max 100 becomes 105 above and is set back to 100
				// here, giving two syncs in that case.
				if ((sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp
						> (sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).max_sp) {
					{
						double _setval = (sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables()))
								.max_sp;
						sourceentity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.current_sp = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("qliphoth_protocol:gestalt_proc")),
								SoundSource.PLAYERS, 1, 0.8f);
					} else {
						_level.playLocalSound(x, y, z,
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("qliphoth_protocol:gestalt_proc")),
								SoundSource.PLAYERS, 1, 0.8f, false);
					}
				}
			} else if (!(sourceentity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(QliphothProtocolModMobEffects.GESTALT_STABILIZATION.get()))) {
				// This branch is the exact negation of the first test, so it runs on every
				// triggered hit where the attacker lacks the effect. A non-living source skips the
				// effect and only plays the sound.
				if (sourceentity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(QliphothProtocolModMobEffects.GESTALT_STABILIZATION.get(), 600, 0, false, true));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("qliphoth_protocol:gestalt_proc")),
								SoundSource.PLAYERS, 2, 1);
					} else {
						_level.playLocalSound(x, y, z,
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("qliphoth_protocol:gestalt_proc")),
								SoundSource.PLAYERS, 2, 1, false);
					}
				}
			}
		}
	}
}
