/*
 * Runs on the server whenever any advancement is granted, and copies the player's completed mod
 * advancements into persistent player-variable flags. The Forge event handler and the public
 * overload both lead into the private execute. That method checks all nine advancements every
 * time, not only the one just earned. Each completed advancement sets its matching unlocked_* flag
 * to true and syncs the capability to the client. Flags are only ever set here, never cleared, so
 * revoking an advancement leaves its flag on.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registration on the Forge event bus is what makes onAdvancement fire; without it the flags would
 * change only through the public execute call.
 */
@Mod.EventBusSubscriber
public class LoreTerminalVariableCheckerProcedure {
	@SubscribeEvent
	public static void onAdvancement(AdvancementEvent event) {
		// Passes the player's own level, so the side check below sees the real side of the event.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry point for callers outside the event system; the null event marks that no event
	 * triggered the check.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Advancement progress is read from the server, so a client-side call changes nothing.
		if (!world.m_5776_()) {
			// The ServerPlayer match gives access to the player's advancement progress and the
			// server's advancement list; the advancement is looked up by id and tested for
			// completion.
			if (entity instanceof ServerPlayer _plr
					&& (_plr.m_9236_() instanceof ServerLevel && _plr.m_8960_().m_135996_(
							_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:mindscape_advancement"))).m_8193_())) {
				boolean _setval = true;
				// Each block writes one flag and syncs at once, so a player holding all nine
				// advancements causes nine separate syncs on every advancement event. If the
				// capability is absent, ifPresent skips the write.
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_mindscape = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The remaining blocks repeat this pattern, each pairing one advancement id with one
			// unlocked_* field; adding an unlock needs both an advancement with the id used here
			// and a matching field in the player variables.
			if (entity instanceof ServerPlayer _plr1
					&& (_plr1.m_9236_() instanceof ServerLevel && _plr1.m_8960_().m_135996_(
							_plr1.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:ego_activation_advancement"))).m_8193_())) {
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_ego = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _plr2
					&& (_plr2.m_9236_() instanceof ServerLevel && _plr2.m_8960_().m_135996_(
							_plr2.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:corrosion_advancement"))).m_8193_())) {
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_corrosion = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _plr3
					&& (_plr3.m_9236_() instanceof ServerLevel && _plr3.m_8960_().m_135996_(
							_plr3.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:zayin_advancement"))).m_8193_())) {
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_zayin = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _plr4
					&& (_plr4.m_9236_() instanceof ServerLevel && _plr4.m_8960_().m_135996_(
							_plr4.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:teth_advancement"))).m_8193_())) {
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_teth = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _plr5
					&& (_plr5.m_9236_() instanceof ServerLevel && _plr5.m_8960_().m_135996_(
							_plr5.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:he_advancement"))).m_8193_())) {
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_he = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _plr6
					&& (_plr6.m_9236_() instanceof ServerLevel && _plr6.m_8960_().m_135996_(
							_plr6.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:waw_advancement"))).m_8193_())) {
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_waw = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _plr7
					&& (_plr7.m_9236_() instanceof ServerLevel && _plr7.m_8960_().m_135996_(
							_plr7.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:aleph_advancement"))).m_8193_())) {
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_aleph = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _plr8
					&& (_plr8.m_9236_() instanceof ServerLevel && _plr8.m_8960_().m_135996_(
							_plr8.f_8924_.m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:apocalypse_bird_advancement"))).m_8193_())) {
				boolean _setval = true;
				entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.unlocked_apocalypse = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
