/*
 * Sets up one Forge channel that carries three server-to-client packets, each holding what a
 * client needs to open one of the anchor screens. register builds the channel and binds each
 * packet's encode, decode and handle. The server then passes a built packet to sendToPlayer, which
 * routes it to a single player. On the client, decode rebuilds the packet in the exact field order
 * encode wrote, and handle queues a call to the matching AnchorClientHandler method. register must
 * run before sendToPlayer, because the shared CHANNEL field is null until then.
 */
package net.mcreator.qliphothprotocol.network;

import java.util.function.Supplier;

import net.mcreator.qliphothprotocol.anchor.client.AnchorClientHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class AnchorNetworking {

	/**
	 * Sent as this channel's version and checked with equals on both sides, so a peer reporting
	 * any string other than "1" is refused on this channel.
	 */
	private static final String PROTOCOL = "1";
	/**
	 * Null until register runs; only register writes it and only sendToPlayer reads it.
	 */
	private static SimpleChannel CHANNEL;

	public static void register() {
		CHANNEL = NetworkRegistry.newSimpleChannel(
			new ResourceLocation("qliphoth_protocol", "anchor_channel"),
			() -> PROTOCOL,
			PROTOCOL::equals,
			PROTOCOL::equals
		);
		// Discriminators come from registration order: OpenAABPacket gets 0, OpenAAPacket gets 1
		// and OpenPA1Packet gets 2. The receiver maps these numbers back to classes, so both ends
		// must register the same builders in the same order.
		int id = 0;
		// Server → Client 패킷만 등록
		CHANNEL.messageBuilder(OpenAABPacket.class,  id++, NetworkDirection.PLAY_TO_CLIENT)
			.encoder(OpenAABPacket::encode).decoder(OpenAABPacket::decode)
			.consumerMainThread(OpenAABPacket::handle).add();
		CHANNEL.messageBuilder(OpenAAPacket.class,   id++, NetworkDirection.PLAY_TO_CLIENT)
			.encoder(OpenAAPacket::encode).decoder(OpenAAPacket::decode)
			.consumerMainThread(OpenAAPacket::handle).add();
		CHANNEL.messageBuilder(OpenPA1Packet.class,  id++, NetworkDirection.PLAY_TO_CLIENT)
			.encoder(OpenPA1Packet::encode).decoder(OpenPA1Packet::decode)
			.consumerMainThread(OpenPA1Packet::handle).add();
	}

	// ── 서버 → 클라이언트 유틸 ─────────────────────────────────
	public static void sendToPlayer(Object packet, ServerPlayer player) {
		// Any object can be passed, but only the three classes registered above have an encoder on
		// this channel; the packet goes to this one player only.
		CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
	}

	/**
	 * Carries the pair id, whether it is linked, the linked position and dimension, and cooldown
	 * state; every field is sent whether or not isLinked is true.
	 */
	public static class OpenAABPacket {
		private final String  pairId;
		private final boolean isLinked;
		private final String  linkedDimension;
		private final int linkedX, linkedY, linkedZ;
		private final boolean onCooldown;
		private final int cooldownSecondsLeft;

		public OpenAABPacket(String pairId, boolean isLinked,
				String linkedDimension, int linkedX, int linkedY, int linkedZ,
				boolean onCooldown, int cooldownSecondsLeft) {
			this.pairId = pairId; this.isLinked = isLinked;
			this.linkedDimension = linkedDimension;
			this.linkedX = linkedX; this.linkedY = linkedY; this.linkedZ = linkedZ;
			this.onCooldown = onCooldown; this.cooldownSecondsLeft = cooldownSecondsLeft;
		}

		/**
		 * Wire order is pairId, isLinked, linkedDimension, x, y, z, onCooldown,
		 * cooldownSecondsLeft; decode reads them back in exactly this order, so changing one side
		 * means changing the other.
		 */
		public static void encode(OpenAABPacket pkt, net.minecraft.network.FriendlyByteBuf buf) {
			buf.m_130070_(pkt.pairId); buf.writeBoolean(pkt.isLinked);
			buf.m_130070_(pkt.linkedDimension);
			buf.writeInt(pkt.linkedX); buf.writeInt(pkt.linkedY); buf.writeInt(pkt.linkedZ);
			buf.writeBoolean(pkt.onCooldown); buf.writeInt(pkt.cooldownSecondsLeft);
		}
		public static OpenAABPacket decode(net.minecraft.network.FriendlyByteBuf buf) {
			String pid = buf.m_130277_(); boolean linked = buf.readBoolean();
			String dim = buf.m_130277_();
			int x = buf.readInt(); int y = buf.readInt(); int z = buf.readInt();
			boolean cd = buf.readBoolean(); int cdSecs = buf.readInt();
			return new OpenAABPacket(pid, linked, dim, x, y, z, cd, cdSecs);
		}
		// net/minecraft/client/... 참조 없음 — AnchorClientHandler 경유
		public static void handle(OpenAABPacket pkt, Supplier<NetworkEvent.Context> ctx) {
			// The screen call is queued with enqueueWork rather than run inline, and the packet is
			// flagged handled within this same call.
			ctx.get().enqueueWork(() ->
				AnchorClientHandler.openAABScreen(
					pkt.pairId, pkt.isLinked, pkt.linkedDimension,
					pkt.linkedX, pkt.linkedY, pkt.linkedZ,
					pkt.onCooldown, pkt.cooldownSecondsLeft));
			ctx.get().setPacketHandled(true);
		}
	}

	/**
	 * Adds the opening anchor's own NRI and position, plus otherNRIs and otherPairIds, which
	 * travel as two arrays sharing one length.
	 */
	public static class OpenAAPacket {
		private final String  pairId;
		private final boolean isLinkedToB;
		private final String  linkedBDimension;
		private final boolean onCooldown;
		private final int cooldownSecondsLeft;
		private final int ownNRI;
		private final int ownX, ownY, ownZ;
		private final int[]    otherNRIs;
		private final String[] otherPairIds;

		public OpenAAPacket(String pairId, boolean isLinkedToB,
				String linkedBDimension, boolean onCooldown, int cooldownSecondsLeft,
				int ownNRI, int ownX, int ownY, int ownZ,
				int[] otherNRIs, String[] otherPairIds) {
			this.pairId = pairId; this.isLinkedToB = isLinkedToB;
			this.linkedBDimension = linkedBDimension;
			this.onCooldown = onCooldown; this.cooldownSecondsLeft = cooldownSecondsLeft;
			this.ownNRI = ownNRI; this.ownX = ownX; this.ownY = ownY; this.ownZ = ownZ;
			this.otherNRIs = otherNRIs; this.otherPairIds = otherPairIds;
		}

		public static void encode(OpenAAPacket pkt, net.minecraft.network.FriendlyByteBuf buf) {
			buf.m_130070_(pkt.pairId); buf.writeBoolean(pkt.isLinkedToB);
			buf.m_130070_(pkt.linkedBDimension);
			buf.writeBoolean(pkt.onCooldown); buf.writeInt(pkt.cooldownSecondsLeft);
			buf.writeInt(pkt.ownNRI);
			buf.writeInt(pkt.ownX); buf.writeInt(pkt.ownY); buf.writeInt(pkt.ownZ);
			// Only otherNRIs.length is written, and decode reads that many ints and then that many
			// strings, so otherPairIds must be exactly as long; with 3 NRIs the buffer holds 3,
			// the three ints, then three strings.
			buf.writeInt(pkt.otherNRIs.length);
			for (int n : pkt.otherNRIs)    buf.writeInt(n);
			for (String s : pkt.otherPairIds) buf.m_130070_(s);
		}
		public static OpenAAPacket decode(net.minecraft.network.FriendlyByteBuf buf) {
			String pid = buf.m_130277_(); boolean linked = buf.readBoolean();
			String dim = buf.m_130277_();
			boolean cd = buf.readBoolean(); int cdSecs = buf.readInt();
			int nri = buf.readInt(); int x = buf.readInt(); int y = buf.readInt(); int z = buf.readInt();
			// One length sizes both arrays; a length of 0 gives two empty arrays and nothing
			// further is read.
			int len = buf.readInt();
			int[] nris = new int[len]; for (int i=0;i<len;i++) nris[i] = buf.readInt();
			String[] ids = new String[len]; for (int i=0;i<len;i++) ids[i] = buf.m_130277_();
			return new OpenAAPacket(pid, linked, dim, cd, cdSecs, nri, x, y, z, nris, ids);
		}
		public static void handle(OpenAAPacket pkt, Supplier<NetworkEvent.Context> ctx) {
			ctx.get().enqueueWork(() ->
				AnchorClientHandler.openAAScreen(
					pkt.pairId, pkt.isLinkedToB, pkt.linkedBDimension,
					pkt.onCooldown, pkt.cooldownSecondsLeft,
					pkt.ownNRI, pkt.ownX, pkt.ownY, pkt.ownZ,
					pkt.otherNRIs, pkt.otherPairIds));
			ctx.get().setPacketHandled(true);
		}
	}

	// ── OpenPA1Packet (Server → Client) ──────────────────────
	public static class OpenPA1Packet {
		/**
		 * Carries an agent asset id, three separate flags and, like OpenAAPacket, two arrays
		 * sharing one length.
		 */
		private final String agentAssetId;
		private final boolean nousActive;
		private final boolean logosActive;
		private final boolean pneumaActive;
		private final int[]    aaDestNRIs;
		private final String[] aaPairIds;

		public OpenPA1Packet(String agentAssetId, boolean nousActive,
				boolean logosActive, boolean pneumaActive,
				int[] aaDestNRIs, String[] aaPairIds) {
			this.agentAssetId = agentAssetId;
			this.nousActive   = nousActive;
			this.logosActive  = logosActive;
			this.pneumaActive = pneumaActive;
			this.aaDestNRIs   = aaDestNRIs;
			this.aaPairIds    = aaPairIds;
		}

		public static void encode(OpenPA1Packet pkt, net.minecraft.network.FriendlyByteBuf buf) {
			buf.m_130070_(pkt.agentAssetId);
			buf.writeBoolean(pkt.nousActive);
			buf.writeBoolean(pkt.logosActive);
			buf.writeBoolean(pkt.pneumaActive);
			// The same length rule as OpenAAPacket applies: aaPairIds must match aaDestNRIs in
			// length, since decode reads one count for both.
			buf.writeInt(pkt.aaDestNRIs.length);
			for (int n : pkt.aaDestNRIs)     buf.writeInt(n);
			for (String s : pkt.aaPairIds)   buf.m_130070_(s);
		}
		public static OpenPA1Packet decode(net.minecraft.network.FriendlyByteBuf buf) {
			String id = buf.m_130277_();
			// Java evaluates these initialisers left to right, so the flags are read in the same
			// nous, logos, pneuma order that encode wrote them.
			boolean nous = buf.readBoolean(), logos = buf.readBoolean(), pneuma = buf.readBoolean();
			int len = buf.readInt();
			int[] nris = new int[len]; for (int i=0;i<len;i++) nris[i] = buf.readInt();
			String[] pairs = new String[len]; for (int i=0;i<len;i++) pairs[i] = buf.m_130277_();
			return new OpenPA1Packet(id, nous, logos, pneuma, nris, pairs);
		}
		public static void handle(OpenPA1Packet pkt, Supplier<NetworkEvent.Context> ctx) {
			ctx.get().enqueueWork(() ->
				AnchorClientHandler.openPA1Screen(
					pkt.agentAssetId, pkt.nousActive, pkt.logosActive, pkt.pneumaActive,
					pkt.aaDestNRIs, pkt.aaPairIds));
			ctx.get().setPacketHandled(true);
		}
	}

}
