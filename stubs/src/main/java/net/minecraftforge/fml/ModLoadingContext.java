// Stand-in for Forge's ModLoadingContext: where a mod registers its configs. A client config is read from the game's
// config folder (run/config here) as it is registered, and written there;
// the mod's bus is then told it is loaded.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	/** The game's folder, as the launcher runs the game. */
	public static final Path GAME_DIRECTORY = Path.of("run");

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		spec.load(GAME_DIRECTORY.resolve("config").resolve(fileName));
		FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading());
	}
}
