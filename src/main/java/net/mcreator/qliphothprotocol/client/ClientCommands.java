/*
 * Registers a client-only Forge command, debugrebirth, whose handler hands the client a task that
 * opens a new RebirthScreen and then returns 1 as the command result.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.client.gui.RebirthScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientCommands {
    // Client-side debug command that opens the rebirth screen.
    @SubscribeEvent
    public static void onClientCommandRegister(RegisterClientCommandsEvent event){
        event.getDispatcher().register(Commands.m_82127_("debugrebirth").executes(context -> {
            // The screen is opened through a task given to the client instance rather than
            // directly inside the command callback.
            Minecraft.m_91087_().m_6937_(() -> Minecraft.m_91087_().m_91152_(new RebirthScreen()));
            return 1;
        }));
    }
}
