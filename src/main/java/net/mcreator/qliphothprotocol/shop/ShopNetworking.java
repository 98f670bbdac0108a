/*
 * Carries the shop's network traffic over one Forge channel. The server sends OpenPacket with a
 * shop id and its stock counts so the client opens the shop screen. The client sends BuyPacket and
 * SellPacket requests, which the server checks and applies. register() must run before any send,
 * and the order of the registerMessage calls fixes each packet's numeric id, so both sides must
 * register in the same order. Server handlers resolve shops through ShopRegistry, read and change
 * ShopStockData kept on the overworld, adjust the player's AHN in the player-variables capability,
 * and then resync AHN to the client.
 */
package net.mcreator.qliphothprotocol.shop;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.network.AhnSyncPacket;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.mcreator.qliphothprotocol.shop.client.ShopClientHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ShopNetworking {
	/**
	 * Both acceptance predicates require this exact string, so a side that reports any other
	 * version is refused by the channel.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Incremented once per registration, so Open, Buy and Sell get ids 0, 1 and 2 in that order.
	 */
	private static int packetId = 0;
	/**
	 * Guards against a second call re-registering the same classes under new ids 3, 4 and 5.
	 */
	private static boolean registered = false;

	public static final SimpleChannel CHANNEL = NetworkRegistry
			.newSimpleChannel(new ResourceLocation("qliphoth_protocol", "shop"), () -> PROTOCOL_VERSION,
					version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));

	public static void register() {
		if (registered)
			return;
		registered = true;
		// Server -> Client: open shop GUI
		CHANNEL.registerMessage(packetId++, OpenPacket.class, OpenPacket::encode, OpenPacket::decode, OpenPacket::handle,
				Optional.of(NetworkDirection.PLAY_TO_CLIENT));

		// Client -> Server: buy item
		CHANNEL.registerMessage(packetId++, BuyPacket.class, BuyPacket::encode, BuyPacket::decode, BuyPacket::handle,
				Optional.of(NetworkDirection.PLAY_TO_SERVER));

		// Client -> Server: sell item
		CHANNEL.registerMessage(packetId++, SellPacket.class, SellPacket::encode, SellPacket::decode, SellPacket::handle,
				Optional.of(NetworkDirection.PLAY_TO_SERVER));
	}

	// ================================================================
	// OPEN SHOP (Server -> Client)
	// ================================================================
	public static class OpenPacket {
		private final String shopId;
		/**
		 * Maps an entry index to its current count; ShopStockData only fills in limited-stock
		 * entries, so unlimited items have no key.
		 */
		private final Map<Integer, Integer> stockCounts;

		public OpenPacket(String shopId, Map<Integer, Integer> stockCounts) {
			this.shopId = shopId;
			this.stockCounts = stockCounts;
		}

		/**
		 * Writes the id with a 64 limit, then the entry count, then key/value int pairs; decode
		 * must read in exactly this order. For example, {0:3, 2:5} writes 2, then 0, 3, 2, 5.
		 */
		public static void encode(OpenPacket msg, FriendlyByteBuf buf) {
			buf.m_130072_(msg.shopId, 64);
			buf.writeInt(msg.stockCounts.size());
			for (Map.Entry<Integer, Integer> entry : msg.stockCounts.entrySet()) {
				buf.writeInt(entry.getKey());
				buf.writeInt(entry.getValue());
			}
		}

		public static OpenPacket decode(FriendlyByteBuf buf) {
			String shopId = buf.m_130136_(64);
			int count = buf.readInt();
			Map<Integer, Integer> stocks = new HashMap<>();
			for (int i = 0; i < count; i++) {
				stocks.put(buf.readInt(), buf.readInt());
			}
			return new OpenPacket(shopId, stocks);
		}

		public static void handle(OpenPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
			NetworkEvent.Context ctx = ctxSupplier.get();
			ctx.enqueueWork(() -> {
				// An id the client does not know is dropped without opening anything.
				ShopDefinition def = ShopRegistry.get(msg.shopId);
				if (def != null) {
					ShopClientHandler.openShop(def, msg.stockCounts);
				}
			});
			ctx.setPacketHandled(true);
		}

		/**
		 * Server-side: open a shop for a player. Syncs AHN first, then opens GUI.
		 */
		public static void sendToPlayer(ServerPlayer player, String shopId) {
			// Stock is always read from the overworld's saved data, whatever dimension the player
			// is in.
			ShopDefinition def = ShopRegistry.get(shopId);
			if (def == null)
				return;
			// Get or refresh stock
			ServerLevel overworld = player.f_8924_.m_129783_();
			ShopStockData stockData = ShopStockData.get(overworld);
			// A time value of 50000 gives day 2; refreshIfNeeded only rerolls when this quotient
			// is larger than the stored day for the shop.
			long currentDay = overworld.m_46468_() / 24000L;
			stockData.refreshIfNeeded(shopId, def, currentDay);
			// Returns the live stock map, or a new empty map if the shop has never been rolled.
			Map<Integer, Integer> stocks = stockData.getAllStock(shopId);
			// Sync AHN before opening the shop
			AhnSyncPacket.send(player);
			// Send shop data to client
			CHANNEL.sendTo(new OpenPacket(shopId, stocks), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
		}
	}

	// ================================================================
	// BUY ITEM (Client -> Server)
	// ================================================================
	public static class BuyPacket {
		private final String shopId;
		private final int itemIndex;
		private final int quantity;

		public BuyPacket(String shopId, int itemIndex, int quantity) {
			this.shopId = shopId;
			this.itemIndex = itemIndex;
			this.quantity = quantity;
		}

		public static void encode(BuyPacket msg, FriendlyByteBuf buf) {
			buf.m_130072_(msg.shopId, 64);
			buf.writeInt(msg.itemIndex);
			buf.writeInt(msg.quantity);
		}

		public static BuyPacket decode(FriendlyByteBuf buf) {
			return new BuyPacket(buf.m_130136_(64), buf.readInt(), buf.readInt());
		}

		public static void handle(BuyPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
			NetworkEvent.Context ctx = ctxSupplier.get();
			ctx.enqueueWork(() -> {
				ServerPlayer player = ctx.getSender();
				if (player == null)
					return;
				ShopDefinition shop = ShopRegistry.get(msg.shopId);
				if (shop == null)
					return;
				// The index comes from the client, so an unknown index ends the request here.
				ShopEntry entry = shop.getEntry(msg.itemIndex);
				if (entry == null)
					return;
				// Check visibility
				if (!entry.isVisibleTo(player))
					return;
				// Clamp quantity
				int qty = Math.max(1, Math.min(msg.quantity, 64));
				// For example, a price of 12 with qty 3 needs at least 36 AHN.
				int totalCost = entry.getBuyPrice() * qty;
				// Check player AHN
				player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					QliphothProtocolModVariables.PlayerVariables vars = (QliphothProtocolModVariables.PlayerVariables) capability;
					if (vars.player_ahn < totalCost)
						return; // Not enough AHN
					// Check stock
					ServerLevel overworld = player.f_8924_.m_129783_();
					ShopStockData stockData = ShopStockData.get(overworld);
					if (entry.hasLimitedStock()) {
						// getStock returns -1 when the shop or index is untracked, so a limited
						// entry with no rolled stock always fails this check.
						int available = stockData.getStock(msg.shopId, msg.itemIndex);
						if (available < qty)
							return; // Not enough stock
					}
					// Give items
					int given = 0;
					// Items are inserted one at a time so that a full inventory stops delivery
					// partway without losing items; given counts only the successful inserts.
					for (int i = 0; i < qty; i++) {
						ItemStack toGive = new ItemStack(entry.getItem(), 1);
						if (player.m_150109_().m_36054_(toGive)) {
							given++;
						} else {
							break; // Inventory full
						}
					}
					if (given == 0)
						return;
					// Deduct AHN for what was actually given
					vars.player_ahn -= entry.getBuyPrice() * given;
					vars.syncPlayerVariables(player);
					// Decrement stock
					if (entry.hasLimitedStock()) {
						// Stock is reduced once per delivered item, matching the charge.
						for (int i = 0; i < given; i++) {
							stockData.decrementStock(msg.shopId, msg.itemIndex);
						}
					}
					// Sync AHN to client
					AhnSyncPacket.send(player);
					// Purchase sound
					player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
							SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5F, 1.0F);
				});
			});
			ctx.setPacketHandled(true);
		}

		/**
		 * Client-side: send a purchase request to the server.
		 */
		public static void sendToServer(String shopId, int itemIndex) {
			// Shorthand for a single-item purchase.
			CHANNEL.sendToServer(new BuyPacket(shopId, itemIndex, 1));
		}

		public static void sendToServer(String shopId, int itemIndex, int quantity) {
			CHANNEL.sendToServer(new BuyPacket(shopId, itemIndex, quantity));
		}
	}

	// ================================================================
	// SELL ITEM (Client -> Server)
	// ================================================================
	public static class SellPacket {
		private final String shopId;
		private final int inventorySlot;

		public SellPacket(String shopId, int inventorySlot) {
			this.shopId = shopId;
			this.inventorySlot = inventorySlot;
		}

		public static void encode(SellPacket msg, FriendlyByteBuf buf) {
			buf.m_130072_(msg.shopId, 64);
			buf.writeInt(msg.inventorySlot);
		}

		public static SellPacket decode(FriendlyByteBuf buf) {
			return new SellPacket(buf.m_130136_(64), buf.readInt());
		}

		public static void handle(SellPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
			NetworkEvent.Context ctx = ctxSupplier.get();
			ctx.enqueueWork(() -> {
				ServerPlayer player = ctx.getSender();
				if (player == null)
					return;
				ShopDefinition shop = ShopRegistry.get(msg.shopId);
				// Shops whose definition reports canSell() false ignore every sell request.
				if (shop == null || !shop.canSell())
					return;
				// Validate inventory slot
				if (msg.inventorySlot < 0 || msg.inventorySlot >= player.m_150109_().m_6643_())
					return;
				ItemStack stack = player.m_150109_().m_8020_(msg.inventorySlot);
				if (stack.m_41619_())
					return;
				// A price of zero or below means this shop does not buy the item, and nothing
				// changes.
				int sellPrice = shop.getSellPriceFor(stack.m_41720_());
				if (sellPrice <= 0)
					return;
				player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					QliphothProtocolModVariables.PlayerVariables vars = (QliphothProtocolModVariables.PlayerVariables) capability;
					// Remove 1 item from inventory
					stack.m_41774_(1);
					// Add AHN
					vars.player_ahn += sellPrice;
					vars.syncPlayerVariables(player);
					// Sync AHN to client
					AhnSyncPacket.send(player);
					player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
							SoundEvents.f_11871_, SoundSource.PLAYERS, 0.3F, 0.8F);
				});
			});
			ctx.setPacketHandled(true);
		}

		/**
		 * Client-side: send a sell request to the server.
		 */
		public static void sendToServer(String shopId, int inventorySlot) {
			CHANNEL.sendToServer(new SellPacket(shopId, inventorySlot));
		}
	}
}
