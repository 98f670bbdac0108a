package net.mcreator.qliphothprotocol.shop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * Immutable definition of a shop - what it sells, who runs it, dialogue, etc.
 * Built using the fluent {@link Builder} API and registered via
 * {@link ShopRegistry}.
 */
public class ShopDefinition {

	private final String id;
	private final String shopName;
	private final String sellerName;
	@Nullable
	private final String sellerTitle;
	@Nullable
	private final String description;
	private final boolean canSell;
	private final List<ShopEntry> entries;
	private final List<String> categories;
	private final List<String> quotes;
	private final List<String> buyResponses;
	private final List<String> failResponses;
	private final List<String> sellResponses;

	/**
	 * The response lists are read-only views of the builder's lists, not copies. Any later
	 * additions through the builder also show up here.
	 */
	private ShopDefinition(Builder builder) {
		this.id = builder.id;
		this.shopName = builder.shopName;
		this.sellerName = builder.sellerName;
		this.sellerTitle = builder.sellerTitle;
		this.description = builder.description;
		this.canSell = builder.canSell;
		this.quotes = Collections.unmodifiableList(builder.quotes);
		this.buyResponses = Collections.unmodifiableList(builder.buyResponses);
		this.failResponses = Collections.unmodifiableList(builder.failResponses);
		this.sellResponses = Collections.unmodifiableList(builder.sellResponses);

		// Build entries
		List<ShopEntry> built = new ArrayList<>();
		// Entries keep the order of item() calls. That order sets the indices used by getEntry and
		// IndexedEntry, so reordering item() calls changes those indices.
		for (Builder.ItemConfig cfg : builder.itemConfigs) {
			built.add(new ShopEntry(cfg.item, cfg.buyPrice, cfg.sellPrice, cfg.flavorText, cfg.category, cfg.minStock, cfg.maxStock, cfg.stockWeight, cfg.condition));
		}
		this.entries = Collections.unmodifiableList(built);

		// Extract unique categories in order
		LinkedHashSet<String> cats = new LinkedHashSet<>();
		for (ShopEntry e : entries) {
			if (e.getCategory() != null)
				cats.add(e.getCategory());
		}
		// Empty when no entry has a category, which makes hasCategories() false.
		this.categories = List.copyOf(cats);
	}

	// ---- Accessors ----

	public String getId() {
		return id;
	}

	public String getShopName() {
		return shopName;
	}

	public String getSellerName() {
		return sellerName;
	}

	@Nullable
	public String getSellerTitle() {
		return sellerTitle;
	}

	@Nullable
	public String getDescription() {
		return description;
	}

	public boolean canSell() {
		return canSell;
	}

	public List<ShopEntry> getEntries() {
		return entries;
	}

	public List<String> getCategories() {
		return categories;
	}

	public boolean hasCategories() {
		return !categories.isEmpty();
	}

	public List<String> getQuotes() {
		return quotes;
	}

	public List<String> getBuyResponses() {
		return buyResponses;
	}

	public List<String> getFailResponses() {
		return failResponses;
	}

	public List<String> getSellResponses() {
		return sellResponses;
	}

	/**
	 * Get an entry by its original index in the entries list.
	 */
	@Nullable
	public ShopEntry getEntry(int index) {
		// An out-of-range index returns null rather than throwing.
		if (index < 0 || index >= entries.size())
			return null;
		return entries.get(index);
	}

	/**
	 * Get entries visible to a specific player matching a category filter. Returns
	 * (originalIndex, entry) pairs for the GUI to display with correct indices.
	 */
	public List<IndexedEntry> getVisibleEntries(Player player, @Nullable String category) {
		List<IndexedEntry> result = new ArrayList<>();
		for (int i = 0; i < entries.size(); i++) {
			ShopEntry e = entries.get(i);
			// A null category means no filter. The stored index is the position in the full list,
			// so it survives filtering: with entry 1 hidden, the indices are 0, 2, 3.
			if (e.isVisibleTo(player) && (category == null || category.equals(e.getCategory()))) {
				result.add(new IndexedEntry(i, e));
			}
		}
		return result;
	}

	/**
	 * A shop entry paired with its original index in the full list.
	 */
	public record IndexedEntry(int index, ShopEntry entry) {
	}

	/**
	 * Find the sell price for a given item. Returns the defined sell price, or -1
	 * if not found or not sellable.
	 */
	public int getSellPriceFor(Item item) {
		// The first entry that matches the item and has a positive sell price wins. An earlier
		// entry for the same item with sellPrice 0 is skipped.
		if (!canSell)
			return -1;
		for (ShopEntry entry : entries) {
			if (entry.getItem() == item && entry.canSellBack()) {
				return entry.getSellPrice();
			}
		}
		return -1;
	}

	// ---- Builder ----

	public static Builder builder(String id) {
		return new Builder(id);
	}

	public static class Builder {
		private final String id;
		private String shopName = "Shop";
		private String sellerName = "Shopkeeper";
		private String sellerTitle = null;
		private String description = null;
		private boolean canSell = false;
		private final List<String> quotes = new ArrayList<>();
		private final List<String> buyResponses = new ArrayList<>();
		private final List<String> failResponses = new ArrayList<>();
		private final List<String> sellResponses = new ArrayList<>();
		private final List<ItemConfig> itemConfigs = new ArrayList<>();

		/** The item currently being configured via fluent item-level methods. */
		private ItemConfig currentItem = null;

		/**
		 * minStock -1 means unlimited stock (see ShopEntry.hasLimitedStock). A stockWeight of 1.0
		 * is the default weight.
		 */
		static class ItemConfig {
			Item item;
			int buyPrice;
			int sellPrice = 0;
			String flavorText = null;
			String category = null;
			int minStock = -1;
			int maxStock = -1;
			float stockWeight = 1.0f;
			Predicate<Player> condition = null;
		}

		private Builder(String id) {
			this.id = id;
		}

		/** Finalize the current item config and add it to items. */
		private void finalizeCurrentItem() {
			// Does nothing when no item is open, so build() works with zero items.
			if (currentItem != null) {
				itemConfigs.add(currentItem);
				currentItem = null;
			}
		}

		// ---- Shop-level methods ----

		public Builder shopName(String name) {
			this.shopName = name;
			return this;
		}

		public Builder sellerName(String name) {
			this.sellerName = name;
			return this;
		}

		public Builder sellerTitle(String title) {
			this.sellerTitle = title;
			return this;
		}

		public Builder description(String desc) {
			this.description = desc;
			return this;
		}

		public Builder canSell(boolean v) {
			this.canSell = v;
			return this;
		}

		public Builder quote(String q) {
			this.quotes.add(q);
			return this;
		}

		public Builder buyResponse(String r) {
			this.buyResponses.add(r);
			return this;
		}

		public Builder failResponse(String r) {
			this.failResponses.add(r);
			return this;
		}

		public Builder sellResponse(String r) {
			this.sellResponses.add(r);
			return this;
		}

		// ---- Item-level methods (finalize previous, start new) ----

		/**
		 * Start configuring a new item. The previous item (if any) is finalized.
		 * Further item-level calls (.stock, .category, .flavor, .sellPrice,
		 * .condition) apply to this item.
		 */
		public Builder item(Item item, int buyPrice) {
			finalizeCurrentItem();
			currentItem = new ItemConfig();
			currentItem.item = item;
			currentItem.buyPrice = buyPrice;
			return this;
		}

		/** Set stock range for the current item. */
		public Builder stock(int min, int max, float weight) {
			// Calls made before the first item() find currentItem null and are ignored without an
			// error.
			if (currentItem != null) {
				currentItem.minStock = min;
				currentItem.maxStock = max;
				currentItem.stockWeight = weight;
			}
			return this;
		}

		/** Set stock range for the current item (weight defaults to 1.0). */
		public Builder stock(int min, int max) {
			return stock(min, max, 1.0f);
		}

		/** Set the category for the current item. */
		public Builder category(String cat) {
			if (currentItem != null)
				currentItem.category = cat;
			return this;
		}

		/** Set flavor text for the current item. */
		public Builder flavor(String text) {
			if (currentItem != null)
				currentItem.flavorText = text;
			return this;
		}

		/** Set the sell-back price for the current item. 0 = not buyable back. */
		public Builder sellPrice(int price) {
			if (currentItem != null)
				currentItem.sellPrice = price;
			return this;
		}

		/** Set a visibility condition for the current item. */
		public Builder condition(Predicate<Player> cond) {
			if (currentItem != null)
				currentItem.condition = cond;
			return this;
		}

		// ---- Build ----

		public ShopDefinition build() {
			// Without this, the last configured item would never reach itemConfigs.
			finalizeCurrentItem();
			ShopDefinition def = new ShopDefinition(this);
			// Every build() call registers the result under this builder's id.
			ShopRegistry.register(id, def);
			return def;
		}
	}
}
