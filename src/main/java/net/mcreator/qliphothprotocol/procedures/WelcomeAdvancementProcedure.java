/*
 * On each player login, grants two mod advancements by awarding whatever criteria they still lack,
 * sets ego_unlocked_waxen to true in the player's capability data, and gives a player whose
 * agent_asset_id is still "Unassigned" a random id of the form "Asset-" plus four digits.
 */
package net.mcreator.qliphothprotocol.procedures;

import javax.annotation.Nullable;

import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WelcomeAdvancementProcedure {
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The logged-in player is the entity handled; the event is passed along, but the private
        // execute never reads it.
        execute(event, event.getEntity());
    }

    public static void execute(Entity entity) {
        // Lets other code run the same steps without an event by passing null for it.
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        // Guard for a missing entity, since every later step dereferences it.
        if (entity == null)
            return;
        // this block automatically gives the advancement
        if (entity instanceof ServerPlayer _player) {
            Advancement _adv = _player.f_8924_
                    .m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:qliphoth_protocol_advancement"));
            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
            // Finished advancements are skipped; otherwise each criterion returned by m_8219_ is
            // awarded in turn, which completes the advancement.
            if (!_ap.m_8193_()) {
                for (String _ca : _ap.m_8219_())
                    _player.m_8960_().m_135988_(_adv, _ca);
            }
        }
        // this block automatically gives the waxen pinion advancement
        if (entity instanceof ServerPlayer _player) {
            Advancement _adv = _player.f_8924_
                    .m_129889_().m_136041_(new ResourceLocation("qliphoth_protocol:waxen_pinion_advancement"));
            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
            if (!_ap.m_8193_()) {
                for (String _ca : _ap.m_8219_())
                    _player.m_8960_().m_135988_(_adv, _ca);
            }
        }
        double random_num = 0;
        final boolean _setval = true;
        // ifPresent does nothing if the entity lacks the capability; the flag is set and synced on
        // every login, not only the first.
        entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.ego_unlocked_waxen = _setval;
            capability.syncPlayerVariables(entity);
        });
        // If the capability is missing, the id is read from a fresh PlayerVariables instead, so
        // the check uses that object's default value.
        if (entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new QliphothProtocolModVariables.PlayerVariables()).agent_asset_id.equals("Unassigned")) {
            // Picks a whole number from 1000 to 9999; a roll of 4821 gives the id "Asset-4821".
            random_num = Math.round(Mth.m_216271_(RandomSource.m_216327_(), 1000, 9999));
            final String _setval1 = ("Asset-" + Math.round(random_num));
            entity.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.agent_asset_id = _setval1;
                capability.syncPlayerVariables(entity);
            });
        }
    }
}
