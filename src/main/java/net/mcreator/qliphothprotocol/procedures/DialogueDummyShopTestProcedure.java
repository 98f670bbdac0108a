/*
 * Asks a server player's client to open the shop with the id cafe. Any other entity, including
 * null, is ignored.
 */
package net.mcreator.qliphothprotocol.procedures;

import net.mcreator.qliphothprotocol.shop.ShopNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DialogueDummyShopTestProcedure {
    public static void execute(Entity entity) {
        if (entity instanceof ServerPlayer player) ShopNetworking.OpenPacket.sendToPlayer(player, "cafe");
    }
}
