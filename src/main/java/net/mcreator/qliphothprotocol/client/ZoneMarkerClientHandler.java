/*
 * Opens a ZoneMarkerConfigScreen for the given block position, zone id, pair id and corner flag
 * through m_91152_.
 */
package net.mcreator.qliphothprotocol.client;

import net.mcreator.qliphothprotocol.client.screen.ZoneMarkerConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public class ZoneMarkerClientHandler {
    public static void openConfigScreen(BlockPos pos, String zoneId, int pairId, boolean isCornerA) {
        Minecraft.m_91087_().m_91152_(new ZoneMarkerConfigScreen(pos, zoneId, pairId, isCornerA));
    }
}
