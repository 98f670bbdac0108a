/*
 * Drains the sinking effect each time an entity carrying it is attacked. The cost equals the stack
 * count (amplifier plus one). It is subtracted from a player's current_sp capability value, or
 * dealt back to any other entity as damage, and then one stack is removed. The Forge handler and
 * the public overload both reach the private execute, the overload passing a null event. The
 * sinking_lock flag in persistent data brackets the self-inflicted damage, so the attack event
 * that damage raises is ignored.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SinkingProcedureProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double sinking_stacks = 0;
		// The lock is set while this deals its own damage, which posts this event again.
		if (!entity.getPersistentData().m_128471_("sinking_lock") && entity instanceof LivingEntity _livingEntity5 && _livingEntity5.m_21023_(QliphothProtocolModMobEffects.SINKING.get())) {
			// Stacks are the amplifier plus one; for example, amplifier 2 gives 3 stacks.
			sinking_stacks = (double) ((entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(QliphothProtocolModMobEffects.SINKING.get()))
					? _livEnt2.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
					: 0) + 1;
			if (entity instanceof Player) {
				// If the capability is absent, the value is computed from a fresh PlayerVariables,
				// but ifPresent then writes nothing.
				double _setval = (double) ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp - sinking_stacks);
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.current_sp = _setval;
					capability.syncPlayerVariables(entity);
				});
			} else {
				entity.getPersistentData().m_128379_("sinking_lock", true);
				// Entity types in the has_resistances tag take stacks times their resist_white
				// persistent value, so 3 stacks at 0.5 deal 1.5. An unset resist_white reads as 0
				// and deals nothing; all other entities take the raw stack count.
				if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("qliphoth_protocol:has_resistances")))) {
					entity.m_6469_(new DamageSource(
							world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)),
							(float) (sinking_stacks * entity.getPersistentData().m_128459_("resist_white")));
				} else {
					entity.m_6469_(new DamageSource(
							world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)),
							(float) sinking_stacks);
				}
				// Cleared right after the damage so the next outside attack is processed again.
				entity.getPersistentData().m_128379_("sinking_lock", false);
			}
			// At amplifier 0 (a single stack) the effect is simply removed, on either side.
			if ((((entity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(QliphothProtocolModMobEffects.SINKING.get()))
					? _livEnt5.m_21124_(QliphothProtocolModMobEffects.SINKING.get()).m_19564_()
					: 0)) == 0) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(QliphothProtocolModMobEffects.SINKING.get());
			} else {
				// amplifier is stacks - 1, so this leaves one stack fewer; the stronger effect is
				// removed first, since adding a weaker one keeps the stronger
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
					_entity.m_21195_(QliphothProtocolModMobEffects.SINKING.get());
					// Amplifier stacks - 2 is the old amplifier minus one, so 3 stacks (amplifier
					// 2) become amplifier 1; the duration restarts at 2000 ticks with the ambient
					// and visible flags off.
					_entity.m_7292_(new MobEffectInstance(QliphothProtocolModMobEffects.SINKING.get(), 2000, (int) (sinking_stacks - 2), false, false));
				}
			}
		}
	}
}
