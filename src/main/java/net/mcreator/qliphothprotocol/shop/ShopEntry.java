package net.mcreator.qliphothprotocol.shop;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Represents a single item entry in a shop.
 * Each entry defines what's purchasable, at what price, and with what conditions.
 */
public class ShopEntry {

    private final Item item;
    private final int buyPrice;
    private final int sellPrice;          // Sell-back price ("I'll pay you for it"). 0 = not buyable back.
    @Nullable private final String flavorText;
    @Nullable private final String category;
    private final int minStock;
    private final int maxStock;
    private final float stockWeight;

    @Nullable private final Predicate<Player> condition;

    /**
     * No values are checked: min/max stock order, negative prices and weight are stored as given.
     */
    public ShopEntry(Item item, int buyPrice, int sellPrice, @Nullable String flavorText, @Nullable String category,
                     int minStock, int maxStock, float stockWeight,
                     @Nullable Predicate<Player> condition) {
        this.item = item;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
        this.flavorText = flavorText;
        this.category = category;
        this.minStock = minStock;
        this.maxStock = maxStock;
        this.stockWeight = stockWeight;
        this.condition = condition;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Creates a fresh stack on each call, so callers can change it without affecting this entry.
     */
    public ItemStack getDisplayStack() {
        return new ItemStack(item);
    }

    public int getBuyPrice() {
        return buyPrice;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    /** Returns true if this item can be bought back from the player. */
    public boolean canSellBack() {
        // Negative sell prices also count as not sellable.
        return sellPrice > 0;
    }

    @Nullable
    public String getFlavorText() {
        return flavorText;
    }

    @Nullable
    public String getCategory() {
        return category;
    }

    public int getMinStock() {
        return minStock;
    }

    public int getMaxStock() {
        return maxStock;
    }

    public float getStockWeight() {
        return stockWeight;
    }

    /** Whether this entry uses limited stock. */
    public boolean hasLimitedStock() {
        // Only minStock decides this: -1 (the builder default) means unlimited, and 0 counts as
        // limited. maxStock is not consulted.
        return minStock >= 0;
    }

    /**
     * Check if this entry is visible to the given player.
     * Entries without conditions are always visible.
     */
    public boolean isVisibleTo(Player player) {
        // The predicate runs on every call, so visibility follows the player's current state.
        return condition == null || condition.test(player);
    }
}
