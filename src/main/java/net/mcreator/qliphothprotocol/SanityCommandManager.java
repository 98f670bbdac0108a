/*
 * Registers the client-side command "hidehearteffects", which sets
 * SanityHudManager.hideHeartEffects. Used on its own, it flips the current value. Given a boolean
 * "state" argument, it sets the flag to exactly that value. Both branches echo the new value in
 * chat, and while the flag is true the sanity HUD handler skips its heart and hotbar effects.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SanityCommandManager {

    @SubscribeEvent
    public static void registerClientCommand(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(
            Commands.m_82127_("hidehearteffects")

                .executes(context -> {
                    // A toggle: running the command twice in a row leaves the flag where it
                    // started.
                    SanityHudManager.hideHeartEffects = !SanityHudManager.hideHeartEffects;
                    context.getSource().m_243053_(Component.m_237113_(
                        "§b[Qliphoth Protocol] §fHeart effects hidden: §a" + SanityHudManager.hideHeartEffects
                    ));
                    // Returns 1, the success count the command dispatcher expects when the command
                    // worked.
                    return 1;
                })

                .then(Commands.m_82129_("state", BoolArgumentType.bool())
                    .executes(context -> {
                        // Brigadier has already parsed the argument as a boolean, so input that is
                        // not a boolean is rejected before this line runs.
                        SanityHudManager.hideHeartEffects = BoolArgumentType.getBool(context, "state");
                        context.getSource().m_243053_(Component.m_237113_(
                            "§b[Qliphoth Protocol] §fHeart effects hidden: §a" + SanityHudManager.hideHeartEffects
                        ));
                        return 1;
                    })
                )
        );
    }
}
