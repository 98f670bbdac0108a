// Stand-in for Minecraft's MenuScreens: which screen the client makes for each menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	@FunctionalInterface
	public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
		/** create */
		U m_96214_(M menu, Inventory inventory, Component title);
	}

	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	/** register */
	public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		SCREENS.put(type, constructor);
	}

	/** The screen for a menu the server opened, or none when its type has no screen (the game logs a warning). */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Screen create(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
		ScreenConstructor constructor = SCREENS.get(type);
		return constructor == null ? null : constructor.m_96214_(menu, inventory, title);
	}
}
