package net.mcreator.qliphothprotocol.shop;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * SavedData that persists all shop stock quantities across world sessions.
 * Stock refreshes once per in-game day (24000 ticks).
 * Accessed via ShopStockData.get(serverLevel) from ServerLevel.
 */
public class ShopStockData extends SavedData {
	private static final String DATA_NAME = "qliphoth_shop_stock";
	private static final Random RANDOM = new Random();

	// shopId -> { itemIndex -> currentStock }
	private final Map<String, Map<Integer, Integer>> stockMap = new HashMap<>();
	// shopId -> last refresh day number
	private final Map<String, Long> lastRefreshDay = new HashMap<>();

	public static ShopStockData get(ServerLevel level) {
		return level.m_8895_().m_164861_(
				ShopStockData::load,
				ShopStockData::new,
				DATA_NAME);
	}

	// ========== STOCK MANAGEMENT ==========

	/**
	 * Refresh stock for a shop if a new day has passed.
	 * 
	 * @param shopId     the shop identifier
	 * @param definition the shop definition
	 * @param currentDay the current in-game day (dayTime / 24000)
	 */
	public void refreshIfNeeded(String shopId, ShopDefinition definition, long currentDay) {
		Long lastDay = lastRefreshDay.get(shopId);
		if (lastDay == null || currentDay > lastDay) {
			refreshStock(shopId, definition);
			lastRefreshDay.put(shopId, currentDay);
			m_77762_();
		}
	}

	/**
	 * Get current stock for an item. Returns -1 if unlimited.
	 */
	public int getStock(String shopId, int itemIndex) {
		Map<Integer, Integer> stocks = stockMap.get(shopId);
		if (stocks == null)
			return -1;
		return stocks.getOrDefault(itemIndex, -1);
	}

	/**
	 * Get all stock counts for a shop.
	 */
	public Map<Integer, Integer> getAllStock(String shopId) {
		return stockMap.getOrDefault(shopId, new HashMap<>());
	}

	/**
	 * Decrement stock for an item. Returns false if out of stock.
	 */
	public boolean decrementStock(String shopId, int itemIndex) {
		Map<Integer, Integer> stocks = stockMap.get(shopId);
		if (stocks == null)
			return true; // No tracked stock = unlimited

		Integer current = stocks.get(itemIndex);
		if (current == null)
			return true; // Unlimited
		if (current <= 0)
			return false; // Out of stock

		stocks.put(itemIndex, current - 1);
		m_77762_();
		return true;
	}

	/**
	 * Randomly roll new stock quantities for all limited-stock items.
	 */
	private void refreshStock(String shopId, ShopDefinition def) {
		Map<Integer, Integer> stocks = new HashMap<>();
		for (int i = 0; i < def.getEntries().size(); i++) {
			ShopEntry entry = def.getEntries().get(i);
			if (entry.hasLimitedStock()) {
				int stock = rollStock(entry.getMinStock(), entry.getMaxStock(), entry.getStockWeight());
				stocks.put(i, stock);
			}
		}
		stockMap.put(shopId, stocks);
	}

	/**
	 * Roll a random stock quantity between min and max using the stock weight.
	 * Higher weight = biased toward lower values (rarer items).
	 * Formula: min + (max - min + 1) * random^(weight), capped at max
	 */
	private int rollStock(int min, int max, float weight) {
		if (min >= max)
			return min;
		float roll = (float) Math.pow(RANDOM.nextFloat(), weight);
		return Math.min(max, min + (int) ((max - min + 1) * roll));
	}

	// ========== NBT PERSISTENCE ==========

	@Override
	public CompoundTag m_7176_(CompoundTag root) {
		// Save stock data
		CompoundTag shopsTag = new CompoundTag();
		for (Map.Entry<String, Map<Integer, Integer>> shopEntry : stockMap.entrySet()) {
			CompoundTag shopTag = new CompoundTag();
			for (Map.Entry<Integer, Integer> itemEntry : shopEntry.getValue().entrySet()) {
				shopTag.m_128405_(String.valueOf(itemEntry.getKey()), itemEntry.getValue());
			}
			shopsTag.m_128365_(shopEntry.getKey(), shopTag);
		}
		root.m_128365_("stocks", shopsTag);
		// Save refresh days
		CompoundTag daysTag = new CompoundTag();
		for (Map.Entry<String, Long> entry : lastRefreshDay.entrySet()) {
			daysTag.m_128356_(entry.getKey(), entry.getValue());
		}
		root.m_128365_("refreshDays", daysTag);
		return root;
	}

	public static ShopStockData load(CompoundTag root) {
		ShopStockData data = new ShopStockData();
		// Load stock data
		if (root.m_128425_("stocks", 10)) {
			CompoundTag shopsTag = root.m_128469_("stocks");
			for (String shopId : shopsTag.m_128431_()) {
				CompoundTag shopTag = shopsTag.m_128469_(shopId);
				Map<Integer, Integer> stocks = new HashMap<>();
				for (String key : shopTag.m_128431_()) {
					try {
						stocks.put(Integer.parseInt(key), shopTag.m_128451_(key));
					} catch (NumberFormatException ignored) {
					}
				}
				data.stockMap.put(shopId, stocks);
			}
		}
		// Load refresh days
		if (root.m_128425_("refreshDays", 10)) {
			CompoundTag daysTag = root.m_128469_("refreshDays");
			for (String shopId : daysTag.m_128431_()) {
				data.lastRefreshDay.put(shopId, daysTag.m_128454_(shopId));
			}
		}
		return data;
	}
}
