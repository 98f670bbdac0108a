// Stand-in for Minecraft's MenuType: makes the client's copy of a menu when the server opens one.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
	@FunctionalInterface
	public interface MenuFactory<T extends AbstractContainerMenu> {
		/** create */
		T create(int id, Inventory inventory, FriendlyByteBuf extraData);
	}

	private final MenuFactory<T> factory;

	public MenuType(MenuFactory<T> factory) {
		this.factory = factory;
	}

	public T create(int id, Inventory inventory, FriendlyByteBuf extraData) {
		return factory.create(id, inventory, extraData);
	}
}
