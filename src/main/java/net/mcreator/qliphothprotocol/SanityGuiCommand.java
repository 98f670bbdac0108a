/*
 * Registers the client-side command "setSanityGUI", which takes a single integer mode from 0 to 3.
 * The mode is written to SanityCheckOverlay.guiMode, so the running overlay picks it up at once,
 * and also to the client config value. The chat reply names the mode that was chosen.
 */
package net.mcreator.qliphothprotocol;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.mcreator.qliphothprotocol.client.SanityCheckOverlay;
import net.mcreator.qliphothprotocol.configuration.ClientConfig;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SanityGuiCommand {

    @SubscribeEvent
    public static void registerClientCommand(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(
            Commands.m_82127_("setSanityGUI")

                .then(Commands.m_82129_("mode", IntegerArgumentType.integer(0, 3))
                    .executes(context -> {
                        // The integer(0, 3) argument type rejects values outside 0 to 3 before
                        // this lambda runs, so modeNames[mode] always stays within bounds.
                        int mode = IntegerArgumentType.getInteger(context, "mode");

                        SanityCheckOverlay.guiMode = mode;
                        ClientConfig.SANITY_GUI_MODE.set(mode);

                        // The names are indexed by mode number: 0 is Atmospheric, 1 is Structured,
                        // 2 is Simple and 3 is Hidden.
                        String[] modeNames = {
                            "§dAtmospheric",
                            "§fStructured",
                            "§7Simple",
                            "§8Hidden"
                        };

                        context.getSource().m_243053_(Component.m_237113_(
                            "§b[Qliphoth Protocol] §fSanity GUI: " + modeNames[mode]
                        ));
                        return 1;
                    })
                )
        );
    }
}
