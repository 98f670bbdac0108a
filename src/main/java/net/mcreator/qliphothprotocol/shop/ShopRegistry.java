/*
 * Keeps shop definitions in a static map keyed by id string; the network handlers resolve the id
 * in every packet through get. init builds the cafe definition with the builder.
 */
package net.mcreator.qliphothprotocol.shop;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.item.Items;

/**
 * Registry for shop definitions.
 * Shops are defined in {@link #init()}.
 * To add a new shop, create a new ShopDefinition and register it here.
 */
public class ShopRegistry {
	/**
	 * Shared by every caller for the life of the process; entries are never removed.
	 */
	private static final Map<String, ShopDefinition> SHOPS = new HashMap<>();

	/**
	 * Initialize all shop definitions.
	 */
	public static void init() {
		// Each item(...) call starts a new entry, and the following stock, category and flavor
		// calls describe that entry. ShopStockData keys limited stock by each entry's position in
		// getEntries().
		ShopDefinition.builder("cafe")
				.shopName("The Café")
				.sellerName("???")
				.sellerTitle("Café Owner")
				.description("He's older. Likely the oldest in the whole Café. Knows more about this District than anyone.")
				// Dialogue pools
				.canSell(false)
				.quote("You gonna buy something?")
				.quote("Coffee's fresh. Probably.")
				.quote("...")
				.quote("Take your time.")
				.buyResponse("Good choice.")
				.buyResponse("Pleasure doing business.")
				.failResponse("You can't afford that.")
				.failResponse("Come back when you have the Ahn.")
				// Items for sale
				.item(Items.f_42406_, 5).stock(3, 8, 2.0f).category("Food").flavor("Baked fresh. Probably.")
				.item(Items.f_42580_, 12).stock(2, 5, 2.5f).category("Food").flavor("Don't ask where it came from.")
				.item(Items.f_42410_, 8).stock(3, 10, 1.5f).category("Food").flavor("Crisp.")
				.item(Items.f_42589_, 20).stock(1, 3, 3.0f).category("Drinks").flavor("Water. Just water.")
				.item(Items.f_42572_, 3).stock(5, 15, 1.5f).category("Food").flavor("Homemade. Allegedly.")
				.item(Items.f_42436_, 100).stock(1, 1, 1.0f).category("Special").flavor("You sure about this one?")
				.build();
	}

	public static void register(String id, ShopDefinition definition) {
		// A later call with the same id replaces the earlier definition.
		SHOPS.put(id, definition);
	}

	@Nullable
	public static ShopDefinition get(String id) {
		// Returns null for unknown ids, which every packet handler checks before use.
		return SHOPS.get(id);
	}

	public static boolean exists(String id) {
		return SHOPS.containsKey(id);
	}
}
