/*
 * Wires the card capability into Forge: registers it, attaches a provider to each player and
 * carries cards across respawns. On death the unlocked and burnt sets are written into the
 * PlayerPersisted data; the death clone copies nothing, and on respawn that snapshot is loaded
 * into the new player's capability, removed from storage, optionally reduced by a rebirth wipe and
 * then sent to the client. Non-death clones copy the sets directly, each level join sends a sync,
 * and the client caches are emptied at logout.
 */
package net.mcreator.qliphothprotocol.capability;

import java.util.Set;

import net.mcreator.qliphothprotocol.cards.CardRegistry;
import net.mcreator.qliphothprotocol.client.CardClientCache;
import net.mcreator.qliphothprotocol.client.CognitionClientCache;
import net.mcreator.qliphothprotocol.network.CardSyncPacket;
import net.mcreator.qliphothprotocol.network.QliphothProtocolModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "qliphoth_protocol")
public class CardCapabilityHandler {

	@Mod.EventBusSubscriber(modid = "qliphoth_protocol", bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class ModBusEvents {

		@SubscribeEvent
		public static void registerCapabilities(RegisterCapabilitiesEvent event) {
			event.register(CardCapability.class);
		}
	}

	@Mod.EventBusSubscriber(modid = "qliphoth_protocol", value = Dist.CLIENT)
	public static class ClientEvents {

		@SubscribeEvent
		public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
			// Empties both client caches at disconnect so no card data from the last server shows
			// before the next sync arrives.
			CardClientCache.clear();
			CognitionClientCache.clear();
		}
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// Deaths are restored from the death snapshot; other clones copy the cards directly.
		if (event.isWasDeath()) return;
		Player original = event.getOriginal();
		// The old player's capabilities are invalidated once it is replaced, so they must be
		// revived to be read and invalidated again afterwards.
		original.reviveCaps();
		original.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(oldCap ->
				event.getEntity().getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
					// unlockCard also sets the iron_memory flag when that id is copied.
					for (String id : oldCap.getAllCards()) cap.unlockCard(id);
					for (String id : oldCap.getBurntCards()) cap.burnCard(id);
				}));
		original.invalidateCaps();
	}

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (!(event.getObject() instanceof Player)) return;
		CardCapabilityProvider provider = new CardCapabilityProvider();
		event.addCapability(new ResourceLocation("qliphoth_protocol", "card_capability"), provider);
		// The provider's invalidate runs when the player's capabilities are invalidated.
		event.addListener(provider::invalidate);
	}

	@SubscribeEvent
	public static void onPlayerJoin(EntityJoinLevelEvent event) {
		// This event fires for every level join, including after respawn and dimension travel, so
		// the client is re-synced each time a server player enters a level.
		if (event.getEntity() instanceof ServerPlayer player) {
			CardSyncPacket.send(player);
		}
	}

	@SubscribeEvent
public static void onPlayerRespawn(net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent event) { 
		if (event.getEntity() instanceof ServerPlayer player) { 
			
			// Read before any restore; defaults to false when the variables capability is absent.
			boolean isRebirth = player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null) 
					.map(v -> ((QliphothProtocolModVariables.PlayerVariables) v).pending_rebirth_gui) 
					.orElse(false);

			// The death snapshot is restored, then a rebirth wipes all but the rebirth-persistent cards.
			{
				// 走死亡数据恢复逻辑
				CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
				// The compound above is the stored one when present, otherwise an empty one not
				// yet attached, so it is written back only when a key was removed.
				boolean modified = false;

				// 恢复拥有卡牌
				if (persisted.m_128441_("qp_death_cards")) { 
					// Each entry is read back as a string and unlocked, which also restores the
					// iron_memory flag before the rebirth wipe checks it.
					ListTag cardList = persisted.m_128437_("qp_death_cards", 8); 
					player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> { 
						for (int i = 0; i < cardList.size(); i++) { 
							cap.unlockCard(cardList.m_128778_(i)); 
						} 
					}); 
					// Removing the key spends the snapshot, so a later respawn without a new death
					// does not restore it again.
					persisted.m_128473_("qp_death_cards"); 
					modified = true; 
					System.out.println("[QP DEBUG] Restored " + cardList.size() + " cards"); 
				}

				// 恢复烧灼状态
				if (persisted.m_128441_("qp_death_burnt")) { 
					ListTag burntList = persisted.m_128437_("qp_death_burnt", 8); 
					player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> { 
						for (int i = 0; i < burntList.size(); i++) { 
							cap.burnCard(burntList.m_128778_(i)); 
						} 
					}); 
					persisted.m_128473_("qp_death_burnt"); 
					modified = true; 
					System.out.println("[QP DEBUG] Restored " + burntList.size() + " burnt cards"); 
				}

				if (modified) {
					player.getPersistentData().m_128365_("PlayerPersisted", persisted);
				}
				// 走重生洗牌逻辑（清空非保留卡牌）: the cards saved at death are back first, so the
				// rebirth-persistent ones are there to keep.
				if (isRebirth)
					handleRebirthWipe(player);
				// Sent after both the restore and the wipe so the client sees the final state.
				CardSyncPacket.send(player);
			}
		} 
	}

	@SubscribeEvent
	public static void onPlayerDeath(LivingDeathEvent event) {
	if (!(event.getEntity() instanceof Player player)) return;
	player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
		// Getting the PlayerPersisted compound yields a fresh detached tag when none exists, which
		// is why it is stored back at the end.
		CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
		
		ListTag cardList = new ListTag();
		for (String id : cap.getAllCards()) cardList.add(StringTag.m_129297_(id));
		// Overwrites any earlier snapshot; unlike the respawn handler, this runs for any Player,
		// not only server players.
		persisted.m_128365_("qp_death_cards", cardList);

		ListTag burntList = new ListTag(); 
		for (String id : cap.getBurntCards()) burntList.add(StringTag.m_129297_(id)); 
		persisted.m_128365_("qp_death_burnt", burntList);

		player.getPersistentData().m_128365_("PlayerPersisted", persisted);
		System.out.println("[QP DEBUG] Death save: " + cardList.size() + " cards, " + burntList.size() + " burnt"); 
	});
}


	/**
	 * The tree and node reset runs even when iron_memory skips the card wipe; the pending rebirth is
	 * then spent, and the variables are synced straight after.
	 */
	private static void handleRebirthWipe(ServerPlayer player) {
    player.getCapability(CardCapabilityProvider.CARD_CAPABILITY).ifPresent(cap -> {
        // Fetched from the registry on each call; unlocked cards missing from it are dropped
        // unless iron_memory is held.
        Set<String> persistent = CardRegistry.getAllRebirthPersistentIds();
        cap.rebirthWipe(persistent);
    });

    player.getCapability(QliphothProtocolModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
        QliphothProtocolModVariables.PlayerVariables pv = (QliphothProtocolModVariables.PlayerVariables) vars;
        pv.player_tree = "none";
        pv.player_node_1 = "none";
        pv.player_node_2 = "none";
        pv.player_node_3 = "none";
        pv.pending_rebirth_gui = false;
        pv.syncPlayerVariables(player);
    });
}
}
