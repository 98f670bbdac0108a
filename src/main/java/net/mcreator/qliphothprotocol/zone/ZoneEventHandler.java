/*
 * Forge event listeners that enforce the zone rules held by ZoneManager. Each handler picks the
 * client or server manager for the event's side. It then asks that manager whether a position or
 * entity lies in a zone whose ZoneConfig enables block protection or disables combat, and cancels
 * or denies the event when it does. The per-tick hook drives ZoneManager.updatePlayer, which fires
 * the enter and exit callbacks. The server-stopping hook wipes the server manager's markers, boxes
 * and membership.
 */
package net.mcreator.qliphothprotocol.zone;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorStandItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.FireChargeItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.HangingEntityItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemFrameItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MinecartItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZoneEventHandler {

    // ==========================================
    // PLAYER MOVEMENT (Zone enter/exit)
    // ==========================================

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks arrive in both START and END phases; handling only END runs the membership
        // update once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        ZoneManager mgr = ZoneManager.get(event.player.m_9236_());
        mgr.updatePlayer(event.player);
    }

    // ==========================================
    // BLOCK BREAKING
    // ==========================================

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Players for whom m_7500_ is true are exempt from the block rules here.
        if (event.getPlayer().m_7500_()) return;

        ZoneManager mgr = ZoneManager.get(event.getPlayer().m_9236_());
        // The broken block's position is tested, not the player's, so a player standing outside a
        // zone still cannot break blocks inside it.
        if (mgr.isInProtectedZone(event.getPlayer().m_9236_(), event.getPos())) {
            event.setCanceled(true);
        }
    }

    // ==========================================
    // BLOCK PLACING
    // ==========================================

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Placements by entities that are not players pass through unchecked.
        if (event.getEntity() instanceof Player player) {
            if (player.m_7500_()) return;

            ZoneManager mgr = ZoneManager.get(player.m_9236_());
            if (mgr.isInProtectedZone(player.m_9236_(), event.getPos())) {
                event.setCanceled(true);
            }
        }
    }

    // ==========================================
    // COMBAT - No PvP in no-combat zones
    // ==========================================

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        // Only attacks on players are considered, so hitting mobs is allowed everywhere.
        if (!(event.getTarget() instanceof Player)) return;

        ZoneManager mgr = ZoneManager.get(event.getEntity().m_9236_());
        // The hit is blocked if either side is inside a no-combat zone, so a player can neither
        // attack out of such a zone nor into one.
        if (mgr.isInNoCombatZone(event.getEntity()) || mgr.isInNoCombatZone(event.getTarget())) {
            event.setCanceled(true);
        }
    }

    // ==========================================
    // EXPLOSIONS
    // ==========================================

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        ZoneManager mgr = ZoneManager.get(event.getLevel());
        // Only the block list is filtered. The explosion still happens and its entity list is
        // untouched, but blocks inside protected boxes are kept intact.
        event.getAffectedBlocks().removeIf(pos -> mgr.isInProtectedZone(event.getLevel(), pos));
    }

    // ==========================================
    // MOB GRIEFING (Endermen, etc)
    // ==========================================

    @SubscribeEvent
    public static void onMobGriefing(EntityMobGriefingEvent event) {
        Entity entity = event.getEntity();
        if (entity == null || entity.m_9236_() == null) return;

        ZoneManager mgr = ZoneManager.get(entity.m_9236_());
        // The griefing entity's own position decides, not the position of the block it would
        // change.
        if (mgr.isEntityInProtectedZone(entity)) {
            // DENY overrides the game's own mob-griefing rule for this action.
            event.setResult(Event.Result.DENY);
        }
    }

    // ==========================================
    // ITEM USAGE (Buckets, Flint & Steel, etc)
    // ==========================================

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player.m_7500_()) return;

        ItemStack held = event.getItemStack();
        if (held.m_41619_()) return;

        ZoneManager mgr = ZoneManager.get(player.m_9236_());
        // The clicked block's position decides, whatever the player's own location.
        if (!mgr.isInProtectedZone(player.m_9236_(), event.getPos())) return;

        Item item = held.m_41720_();
        if (isWorldModifyingItem(item)) {
            event.setCanceled(true);
        }
    }

    /**
     * Subclasses of these types also match, so BlockItem alone covers any item that places a
     * block.
     */
    private static boolean isWorldModifyingItem(Item item) {
        return item instanceof BucketItem
                || item instanceof FlintAndSteelItem
                || item instanceof FireChargeItem
                || item instanceof SpawnEggItem
                || item instanceof BoatItem
                || item instanceof MinecartItem
                || item instanceof ArmorStandItem
                || item instanceof ItemFrameItem
                || item instanceof HangingEntityItem
                || item instanceof BlockItem;
    }

    // ==========================================
    // SERVER STOPPING - Clear all zone data
    // ==========================================

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // false = server side
        ZoneManager.get(false).clear();
    }
}
