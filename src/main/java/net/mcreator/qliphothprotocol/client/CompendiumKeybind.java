package net.mcreator.qliphothprotocol.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Registers the Card Compendium keybind (default: C).
 *
 * Registered on the MOD event bus (RegisterKeyMappingsEvent fires here).
 * The keybind handler lives in CompendiumKeybindHandler on the FORGE bus.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CompendiumKeybind {

    /** Key binding object. Public so CompendiumKeybindHandler can query it. */
    public static final KeyMapping COMPENDIUM = new KeyMapping(
        "key.qliphoth_protocol.compendium",  // translation key → shown in Controls menu
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_C,                     // default key
        "key.categories.gameplay"            // category in Controls menu
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // This same COMPENDIUM instance is queried by CompendiumKeybindHandler, so both classes
        // must keep referring to this one object; registering it is what lists it in the Controls
        // menu.
        event.register(COMPENDIUM);
    }
}
