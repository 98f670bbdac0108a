package net.mcreator.qliphothprotocol.shop.client;

import java.util.Map;

import net.mcreator.qliphothprotocol.shop.ShopDefinition;
import net.minecraft.client.Minecraft;

/**
 * Client side of ShopNetworking.OpenPacket, kept apart so the packet class holds no client
 * screens: opens the shop's screen with the stock the server sent.
 */
public class ShopClientHandler {
    public static void openShop(ShopDefinition shop, Map<Integer, Integer> stockCounts) {
        Minecraft.m_91087_().m_91152_(new ShopScreen(shop, stockCounts));
    }
}
