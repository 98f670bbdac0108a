/*
 * Holds the mod's persistent state in two places: a per-player capability of 66 fields, and one
 * level-wide saved-data flag. It also carries both over the network. PlayerVariablesProvider
 * attaches a PlayerVariables to every Player except FakePlayer and saves it through writeNBT and
 * readNBT. The handlers in EventBusVariableHandlers push a full copy to the client on login,
 * respawn and dimension change, and copy fields across when a player entity is cloned.
 * MapVariables lives in the server's data storage, while the client keeps a static copy that
 * SavedDataSyncMessage replaces. Both sync messages and the capability type must be registered
 * during setup before any of this can run.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.QliphothProtocolMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Listens on the mod bus for setup events only. The game-bus handlers live in the nested classes
 * that carry their own annotation.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class QliphothProtocolModVariables {
	/**
	 * Adds the two sync messages to the channel. The login handler and the sync methods send them,
	 * so the messages must be added before any player joins.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		QliphothProtocolMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		QliphothProtocolMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registers PlayerVariables as a capability type. PLAYER_VARIABLES_CAPABILITY only resolves to
	 * a usable capability once this has run.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Without a bus argument, this class listens on the game event bus, where the player events
	 * fire.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends only when m_5776_ on the player's level is false. If the capability is absent,
			// orElse supplies a fresh default PlayerVariables, and that object's defaults are what
			// get sent.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Same guard and fallback as the login handler, so the client is refreshed with the values
		 * that the clone handler copied into the new entity.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Same guard and fallback, so each dimension change refreshes the client's copy.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Moves state from the old player entity to the new one, and sends nothing itself; the
		 * sync handlers above do that.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Must come before the lookup below. Without it, the original's capability lookup
			// comes back empty, orElse yields defaults, and all 66 fields would be reset.
			event.getOriginal().reviveCaps();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// These 49 fields are copied on every clone, including death, so progress such as
			// unlocks, stat levels, resistances and player_ahn survives dying.
			clone.agent_asset_id = original.agent_asset_id;
			clone.cognition_pending = original.cognition_pending;
			clone.cognition_threshold_count = original.cognition_threshold_count;
			clone.dodge_power = original.dodge_power;
			clone.ego_unlocked_waxen = original.ego_unlocked_waxen;
			clone.has_played_intro = original.has_played_intro;
			clone.hideegolines = original.hideegolines;
			clone.max_sp = original.max_sp;
			clone.mindscape_locked = original.mindscape_locked;
			clone.pending_rebirth_gui = original.pending_rebirth_gui;
			clone.player_active_slot_1 = original.player_active_slot_1;
			clone.player_active_slot_2 = original.player_active_slot_2;
			clone.player_active_slot_3 = original.player_active_slot_3;
			clone.player_ahn = original.player_ahn;
			clone.player_black_resist = original.player_black_resist;
			clone.player_blunt_resist = original.player_blunt_resist;
			clone.player_cognition = original.player_cognition;
			clone.player_fortitude_level = original.player_fortitude_level;
			clone.player_frozen_card = original.player_frozen_card;
			clone.player_justice_level = original.player_justice_level;
			clone.player_node_1 = original.player_node_1;
			clone.player_node_2 = original.player_node_2;
			clone.player_node_3 = original.player_node_3;
			clone.player_node_gamaliel = original.player_node_gamaliel;
			clone.player_node_lilith = original.player_node_lilith;
			clone.player_node_malkuth = original.player_node_malkuth;
			clone.player_node_yesod = original.player_node_yesod;
			clone.player_pale_resist = original.player_pale_resist;
			clone.player_pierce_resist = original.player_pierce_resist;
			clone.player_prudence_level = original.player_prudence_level;
			clone.player_red_resist = original.player_red_resist;
			clone.player_rerolls = original.player_rerolls;
			clone.player_slash_resist = original.player_slash_resist;
			clone.player_slot_1_freed = original.player_slot_1_freed;
			clone.player_slot_2_freed = original.player_slot_2_freed;
			clone.player_slot_3_freed = original.player_slot_3_freed;
			clone.player_temperance_level = original.player_temperance_level;
			clone.player_tree = original.player_tree;
			clone.player_white_resist = original.player_white_resist;
			clone.q_directives_data = original.q_directives_data;
			clone.unlocked_aleph = original.unlocked_aleph;
			clone.unlocked_apocalypse = original.unlocked_apocalypse;
			clone.unlocked_corrosion = original.unlocked_corrosion;
			clone.unlocked_ego = original.unlocked_ego;
			clone.unlocked_he = original.unlocked_he;
			clone.unlocked_mindscape = original.unlocked_mindscape;
			clone.unlocked_teth = original.unlocked_teth;
			clone.unlocked_waw = original.unlocked_waw;
			clone.unlocked_zayin = original.unlocked_zayin;
			// The other 17 fields are copied only when the clone is not from death. After a death
			// they keep the new entity's defaults: for example, current_sp goes back to 100,
			// dodge_cooldown to 0, and EGO_Active to false. Any new field must be added to one of
			// these two lists, or it resets on every clone.
			if (!event.isWasDeath()) {
				clone.current_sp = original.current_sp;
				clone.dialogue_text = original.dialogue_text;
				clone.dialogue_text_two = original.dialogue_text_two;
				clone.dodge_cooldown = original.dodge_cooldown;
				clone.EGO_Active = original.EGO_Active;
				clone.intro_text_four = original.intro_text_four;
				clone.intro_text_one = original.intro_text_one;
				clone.intro_text_three = original.intro_text_three;
				clone.intro_text_two = original.intro_text_two;
				clone.k_corp_decay = original.k_corp_decay;
				clone.player_dialogue_choice = original.player_dialogue_choice;
				clone.player_fixer_ranged = original.player_fixer_ranged;
				clone.popup_text = original.popup_text;
				clone.q_comms_packet = original.q_comms_packet;
				clone.show_intro_blackout = original.show_intro_blackout;
				clone.show_popup = original.show_popup;
				clone.sp_regen_paused = original.sp_regen_paused;
			}
		}

		/**
		 * Gives the joining player the current MapVariables, sent only to that player and only
		 * when m_5776_ on its level is false. This is separate from the per-player sync that fires
		 * on the same event.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				// get returns the server's stored instance here. The null check keeps a missing
				// instance from being encoded.
				SavedData mapdata = MapVariables.get(event.getEntity().m_9236_());
				if (mapdata != null)
					QliphothProtocolMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, mapdata));
			}
		}
	}

	/**
	 * Level-wide saved data with a single flag. On the server it is stored under DATA_NAME; the
	 * client sees only the copy last received through SavedDataSyncMessage.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * The storage key. Changing it makes the game look for a different entry, so a hub flag
		 * saved under the old name would no longer be read.
		 */
		public static final String DATA_NAME = "qliphoth_protocol_mapvars";
		public boolean mindscape_hub_built = false;

		/**
		 * Factory handed to the storage lookup in get: it builds an empty instance and fills it
		 * from the tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Reads the one flag by the same key that m_7176_ writes.
		 */
		public void read(CompoundTag nbt) {
			mindscape_hub_built = nbt.m_128471_("mindscape_hub_built");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("mindscape_hub_built", mindscape_hub_built);
			return nbt;
		}

		/**
		 * Calls m_77762_ on itself first, then broadcasts the whole object to every player. The
		 * broadcast happens only when world is a ServerLevelAccessor whose m_5776_ is false, so a
		 * call with a client-side accessor sends nothing.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof ServerLevelAccessor && !world.m_5776_())
				QliphothProtocolMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * The client's copy. The sync handler replaces it with a new object rather than updating
		 * it, so a reference taken from get before a sync keeps the old values.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On a ServerLevelAccessor, it passes load as the reader, the constructor as the factory
		 * and DATA_NAME as the key to the storage reached through the chain. Any other accessor
		 * gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129783_().m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Sends a MapVariables as an int type followed by its NBT. Both senders shown pass type 0, and
	 * the handler never reads the type.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		private SavedData data;

		/**
		 * Decoder: reads the type, then the tag. A MapVariables is built only when the tag is not
		 * null; otherwise data stays null and the handler ignores the message.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			CompoundTag nbt = buffer.m_130260_();
			if (nbt != null) {
				this.data = new MapVariables();
				((MapVariables) this.data).read(nbt);
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		/**
		 * Writes the type, then the tag built by m_7176_ when data is not null. The tag is not
		 * written when data is null.
		 */
		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			if (message.data != null)
				buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		/**
		 * Applies only when the reception side is not the server and data is present. It then
		 * swaps in the decoded object as clientSide.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null)
					MapVariables.clientSide = (MapVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * The anonymous CapabilityToken subclass keeps the generic type, so this resolves to the
	 * capability registered in init. getCapability compares against it by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * The class-level annotation subscribes the static attach handler on the game bus. Each
	 * instance attached to a player owns that player's PlayerVariables.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Attaches one provider to each Player that is not a FakePlayer, under the key
			// qliphoth_protocol:player_variables. Other entities get no player variables.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("qliphoth_protocol", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Created with the provider, so every lookup on this player returns this same object.
		 * Changes made through the capability are the ones saved and synced.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Wraps the same playerVariables object, so repeated lookups never create a new instance.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		/**
		 * Answers only for PLAYER_VARIABLES_CAPABILITY, and returns empty for any other
		 * capability. The side argument is not consulted.
		 */
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		/**
		 * Saving delegates to writeNBT, so the stored keys are exactly the ones written there.
		 */
		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		/**
		 * Loading delegates to readNBT, which casts the tag to CompoundTag, so the saved form must
		 * stay a compound.
		 */
		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Plain public fields with no validation. Every new field has to be added to writeNBT, readNBT
	 * and one of the clone lists; otherwise it is dropped on save, on sync, or when the player is
	 * cloned.
	 */
	public static class PlayerVariables {
		/**
		 * The initial values below apply to a freshly attached player, to the fallback object that
		 * orElse returns, and to the 17 fields that a death-clone leaves uncopied. For example,
		 * the stat levels and resistances start at 1, and current_sp and max_sp start at 100.
		 */
		public String agent_asset_id = "Unassigned";
		public boolean cognition_pending = false;
		public double cognition_threshold_count = 0;
		public double current_sp = 100;
		public String dialogue_text = "";
		public String dialogue_text_two = "";
		public double dodge_cooldown = 0;
		public double dodge_power = 1;
		public boolean EGO_Active = false;
		public boolean ego_unlocked_waxen = false;
		public boolean has_played_intro = false;
		public boolean hideegolines = false;
		public String intro_text_four = "";
		public String intro_text_one = "";
		public String intro_text_three = "";
		public String intro_text_two = "";
		public double k_corp_decay = 0;
		public double max_sp = 100;
		public boolean mindscape_locked = false;
		public boolean pending_rebirth_gui = false;
		public String player_active_slot_1 = "none";
		public String player_active_slot_2 = "none";
		public String player_active_slot_3 = "none";
		public double player_ahn = 0;
		public double player_black_resist = 1;
		public double player_blunt_resist = 1;
		public double player_cognition = 0;
		public double player_dialogue_choice = 0;
		public boolean player_fixer_ranged = false;
		public double player_fortitude_level = 1;
		public String player_frozen_card = "none";
		public double player_justice_level = 1;
		public String player_node_1 = "none";
		public String player_node_2 = "none";
		public String player_node_3 = "none";
		public boolean player_node_gamaliel = false;
		public boolean player_node_lilith = false;
		public boolean player_node_malkuth = false;
		public boolean player_node_yesod = false;
		public double player_pale_resist = 1;
		public double player_pierce_resist = 1;
		public double player_prudence_level = 1;
		public double player_red_resist = 1;
		public double player_rerolls = 0;
		public double player_slash_resist = 1;
		public boolean player_slot_1_freed = false;
		public boolean player_slot_2_freed = false;
		public boolean player_slot_3_freed = false;
		public double player_temperance_level = 1;
		public String player_tree = "none";
		public double player_white_resist = 1;
		public String popup_text = "";
		public String q_comms_packet = "";
		public String q_directives_data = "";
		public boolean show_intro_blackout = false;
		public boolean show_popup = false;
		public boolean sp_regen_paused = false;
		public boolean unlocked_aleph = false;
		public boolean unlocked_apocalypse = false;
		public boolean unlocked_corrosion = false;
		public boolean unlocked_ego = false;
		public boolean unlocked_he = false;
		public boolean unlocked_mindscape = false;
		public boolean unlocked_teth = false;
		public boolean unlocked_waw = false;
		public boolean unlocked_zayin = false;

		/**
		 * Sends the whole object to the player it belongs to. Nothing is sent for an entity that
		 * is not a ServerPlayer, which covers calls made on the client.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				QliphothProtocolMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Builds one compound with each of the 66 fields under a key equal to its field name. The
		 * same tag serves for saving and for the network payload.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128359_("agent_asset_id", agent_asset_id);
			nbt.m_128379_("cognition_pending", cognition_pending);
			nbt.m_128347_("cognition_threshold_count", cognition_threshold_count);
			nbt.m_128347_("current_sp", current_sp);
			nbt.m_128359_("dialogue_text", dialogue_text);
			nbt.m_128359_("dialogue_text_two", dialogue_text_two);
			nbt.m_128347_("dodge_cooldown", dodge_cooldown);
			nbt.m_128347_("dodge_power", dodge_power);
			nbt.m_128379_("EGO_Active", EGO_Active);
			nbt.m_128379_("ego_unlocked_waxen", ego_unlocked_waxen);
			nbt.m_128379_("has_played_intro", has_played_intro);
			nbt.m_128379_("hideegolines", hideegolines);
			nbt.m_128359_("intro_text_four", intro_text_four);
			nbt.m_128359_("intro_text_one", intro_text_one);
			nbt.m_128359_("intro_text_three", intro_text_three);
			nbt.m_128359_("intro_text_two", intro_text_two);
			nbt.m_128347_("k_corp_decay", k_corp_decay);
			nbt.m_128347_("max_sp", max_sp);
			nbt.m_128379_("mindscape_locked", mindscape_locked);
			nbt.m_128379_("pending_rebirth_gui", pending_rebirth_gui);
			nbt.m_128359_("player_active_slot_1", player_active_slot_1);
			nbt.m_128359_("player_active_slot_2", player_active_slot_2);
			nbt.m_128359_("player_active_slot_3", player_active_slot_3);
			nbt.m_128347_("player_ahn", player_ahn);
			nbt.m_128347_("player_black_resist", player_black_resist);
			nbt.m_128347_("player_blunt_resist", player_blunt_resist);
			nbt.m_128347_("player_cognition", player_cognition);
			nbt.m_128347_("player_dialogue_choice", player_dialogue_choice);
			nbt.m_128379_("player_fixer_ranged", player_fixer_ranged);
			nbt.m_128347_("player_fortitude_level", player_fortitude_level);
			nbt.m_128359_("player_frozen_card", player_frozen_card);
			nbt.m_128347_("player_justice_level", player_justice_level);
			nbt.m_128359_("player_node_1", player_node_1);
			nbt.m_128359_("player_node_2", player_node_2);
			nbt.m_128359_("player_node_3", player_node_3);
			nbt.m_128379_("player_node_gamaliel", player_node_gamaliel);
			nbt.m_128379_("player_node_lilith", player_node_lilith);
			nbt.m_128379_("player_node_malkuth", player_node_malkuth);
			nbt.m_128379_("player_node_yesod", player_node_yesod);
			nbt.m_128347_("player_pale_resist", player_pale_resist);
			nbt.m_128347_("player_pierce_resist", player_pierce_resist);
			nbt.m_128347_("player_prudence_level", player_prudence_level);
			nbt.m_128347_("player_red_resist", player_red_resist);
			nbt.m_128347_("player_rerolls", player_rerolls);
			nbt.m_128347_("player_slash_resist", player_slash_resist);
			nbt.m_128379_("player_slot_1_freed", player_slot_1_freed);
			nbt.m_128379_("player_slot_2_freed", player_slot_2_freed);
			nbt.m_128379_("player_slot_3_freed", player_slot_3_freed);
			nbt.m_128347_("player_temperance_level", player_temperance_level);
			nbt.m_128359_("player_tree", player_tree);
			nbt.m_128347_("player_white_resist", player_white_resist);
			nbt.m_128359_("popup_text", popup_text);
			nbt.m_128359_("q_comms_packet", q_comms_packet);
			nbt.m_128359_("q_directives_data", q_directives_data);
			nbt.m_128379_("show_intro_blackout", show_intro_blackout);
			nbt.m_128379_("show_popup", show_popup);
			nbt.m_128379_("sp_regen_paused", sp_regen_paused);
			nbt.m_128379_("unlocked_aleph", unlocked_aleph);
			nbt.m_128379_("unlocked_apocalypse", unlocked_apocalypse);
			nbt.m_128379_("unlocked_corrosion", unlocked_corrosion);
			nbt.m_128379_("unlocked_ego", unlocked_ego);
			nbt.m_128379_("unlocked_he", unlocked_he);
			nbt.m_128379_("unlocked_mindscape", unlocked_mindscape);
			nbt.m_128379_("unlocked_teth", unlocked_teth);
			nbt.m_128379_("unlocked_waw", unlocked_waw);
			nbt.m_128379_("unlocked_zayin", unlocked_zayin);
			return nbt;
		}

		/**
		 * Overwrites every field from the tag, using the same key names as writeNBT. The cast
		 * requires the tag to be a CompoundTag.
		 */
		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			agent_asset_id = nbt.m_128461_("agent_asset_id");
			cognition_pending = nbt.m_128471_("cognition_pending");
			cognition_threshold_count = nbt.m_128459_("cognition_threshold_count");
			current_sp = nbt.m_128459_("current_sp");
			dialogue_text = nbt.m_128461_("dialogue_text");
			dialogue_text_two = nbt.m_128461_("dialogue_text_two");
			dodge_cooldown = nbt.m_128459_("dodge_cooldown");
			dodge_power = nbt.m_128459_("dodge_power");
			EGO_Active = nbt.m_128471_("EGO_Active");
			ego_unlocked_waxen = nbt.m_128471_("ego_unlocked_waxen");
			has_played_intro = nbt.m_128471_("has_played_intro");
			hideegolines = nbt.m_128471_("hideegolines");
			intro_text_four = nbt.m_128461_("intro_text_four");
			intro_text_one = nbt.m_128461_("intro_text_one");
			intro_text_three = nbt.m_128461_("intro_text_three");
			intro_text_two = nbt.m_128461_("intro_text_two");
			k_corp_decay = nbt.m_128459_("k_corp_decay");
			max_sp = nbt.m_128459_("max_sp");
			mindscape_locked = nbt.m_128471_("mindscape_locked");
			pending_rebirth_gui = nbt.m_128471_("pending_rebirth_gui");
			player_active_slot_1 = nbt.m_128461_("player_active_slot_1");
			player_active_slot_2 = nbt.m_128461_("player_active_slot_2");
			player_active_slot_3 = nbt.m_128461_("player_active_slot_3");
			player_ahn = nbt.m_128459_("player_ahn");
			player_black_resist = nbt.m_128459_("player_black_resist");
			player_blunt_resist = nbt.m_128459_("player_blunt_resist");
			player_cognition = nbt.m_128459_("player_cognition");
			player_dialogue_choice = nbt.m_128459_("player_dialogue_choice");
			player_fixer_ranged = nbt.m_128471_("player_fixer_ranged");
			player_fortitude_level = nbt.m_128459_("player_fortitude_level");
			player_frozen_card = nbt.m_128461_("player_frozen_card");
			player_justice_level = nbt.m_128459_("player_justice_level");
			player_node_1 = nbt.m_128461_("player_node_1");
			player_node_2 = nbt.m_128461_("player_node_2");
			player_node_3 = nbt.m_128461_("player_node_3");
			player_node_gamaliel = nbt.m_128471_("player_node_gamaliel");
			player_node_lilith = nbt.m_128471_("player_node_lilith");
			player_node_malkuth = nbt.m_128471_("player_node_malkuth");
			player_node_yesod = nbt.m_128471_("player_node_yesod");
			player_pale_resist = nbt.m_128459_("player_pale_resist");
			player_pierce_resist = nbt.m_128459_("player_pierce_resist");
			player_prudence_level = nbt.m_128459_("player_prudence_level");
			player_red_resist = nbt.m_128459_("player_red_resist");
			player_rerolls = nbt.m_128459_("player_rerolls");
			player_slash_resist = nbt.m_128459_("player_slash_resist");
			player_slot_1_freed = nbt.m_128471_("player_slot_1_freed");
			player_slot_2_freed = nbt.m_128471_("player_slot_2_freed");
			player_slot_3_freed = nbt.m_128471_("player_slot_3_freed");
			player_temperance_level = nbt.m_128459_("player_temperance_level");
			player_tree = nbt.m_128461_("player_tree");
			player_white_resist = nbt.m_128459_("player_white_resist");
			popup_text = nbt.m_128461_("popup_text");
			q_comms_packet = nbt.m_128461_("q_comms_packet");
			q_directives_data = nbt.m_128461_("q_directives_data");
			show_intro_blackout = nbt.m_128471_("show_intro_blackout");
			show_popup = nbt.m_128471_("show_popup");
			sp_regen_paused = nbt.m_128471_("sp_regen_paused");
			unlocked_aleph = nbt.m_128471_("unlocked_aleph");
			unlocked_apocalypse = nbt.m_128471_("unlocked_apocalypse");
			unlocked_corrosion = nbt.m_128471_("unlocked_corrosion");
			unlocked_ego = nbt.m_128471_("unlocked_ego");
			unlocked_he = nbt.m_128471_("unlocked_he");
			unlocked_mindscape = nbt.m_128471_("unlocked_mindscape");
			unlocked_teth = nbt.m_128471_("unlocked_teth");
			unlocked_waw = nbt.m_128471_("unlocked_waw");
			unlocked_zayin = nbt.m_128471_("unlocked_zayin");
		}
	}

	/**
	 * Carries a complete PlayerVariables snapshot from server to client as a single compound tag.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Decoder: builds a new PlayerVariables and fills it from the tag in the buffer. That tag
		 * is expected to be the one written by buffer.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Writes the snapshot as the compound produced by writeNBT. The cast holds because
		 * writeNBT always returns a CompoundTag.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * On the client, it copies the received values into the local player's existing capability
		 * object through a writeNBT and readNBT round trip, instead of replacing the object. Any
		 * code holding that instance therefore sees the new values. The player is reached through
		 * Minecraft.m_91087_().f_91074_, and on the server side the message is ignored.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer())
					((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).readNBT(message.data.writeNBT());
			});
			context.setPacketHandled(true);
		}
	}
}
