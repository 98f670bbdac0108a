/*
 * Each player tick, in the END phase, applies at most one status effect, chosen from the player's
 * current_sp capability value. Values of -45 or lower give sanity critical, values from -1 down to
 * above -45 give sanity low, and higher values give the E.G.O. active effect only when EGO_Active
 * is set. Each effect lasts two ticks, so it stays on only while its condition keeps holding and
 * is renewed every tick.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.init.QliphothProtocolModMobEffects;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HeartEffectsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// The event fires in both the START and END phases, so filtering to END applies the effect
		// once per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The stricter test has to come first because -50 also satisfies the -1 test. A value such
		// as -0.5 falls through to the E.G.O. branch.
		if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp <= -45) {
			// The arguments are a duration of 2 ticks, amplifier 0, and false for both ambient and
			// visible, so the effect shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance((QliphothProtocolModMobEffects.SANITY_CRITICAL.get()), 2, 0, false, false));
		} else if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).current_sp <= -1) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance((QliphothProtocolModMobEffects.SANITY_LOW.get()), 2, 0, false, false));
		} else {
			// E.G.O. active is considered only while sanity is above -1, so either low-sanity
			// effect takes precedence over it.
			if ((entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new QliphothProtocolModVariables.PlayerVariables())).EGO_Active) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance((QliphothProtocolModMobEffects.EGO_ACTIVE.get()), 2, 0, false, false));
			}
		}
	}
}
