/*
 * Declares the client-side Forge config spec, with two settings under the Visual Overhauls
 * section, built once into SPEC when the class initialises.
 */
package net.mcreator.qliphothprotocol.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_CUSTOM_MAIN_MENU;
    public static final ForgeConfigSpec.IntValue SANITY_GUI_MODE;

    static {
        // SPEC only contains entries defined before build runs, so new settings belong between
        // this push and the pop, ahead of the build line.
        BUILDER.push("Visual Overhauls");
        ENABLE_CUSTOM_MAIN_MENU = BUILDER
                .comment("Set to false to disable the Qliphoth Protocol custom main menu.")
                .define("enableCustomMainMenu", true);
        SANITY_GUI_MODE = BUILDER
                .comment("Sanity GUI display mode. 0 = Atmospheric, 1 = Structured, 2 = Simple, 3 = Hidden")
                .defineInRange("sanityGuiMode", 0, 0, 3);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
