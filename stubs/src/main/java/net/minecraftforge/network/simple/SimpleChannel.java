// Stand-in for Forge's SimpleChannel: each message is encoded into a FriendlyByteBuf with its index, carried over
// the player's Connection, decoded on the other side and handed to its handler there.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Each registration stores one codec-and-handler record in two maps, by index for the receiving
 * side and by message class for the sending side; builder-made messages take the same path through
 * add(). Sending encodes the message after its index byte and hands the buffer to a Connection,
 * while receive() reads that byte back to pick the decoder and handler. A message must be
 * registered on both sides before it is sent, and its exact runtime class is the lookup key.
 */
public class SimpleChannel {
	private record Message<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
	}

	private final ResourceLocation name;
	private final Map<Integer, Message<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Message<?>> byClass = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
		if (byIndex.containsKey(index))
			throw new IllegalArgumentException("Message index " + index + " is already used on channel " + name);
		Message<MSG> message = new Message<>(index, encoder, decoder, messageConsumer, networkDirection);
		byIndex.put(index, message);
		byClass.put(messageType, message);
	}

	/** Registers a message step by step: its encoder, decoder and handler, then add(). */
	public <MSG> MessageBuilder<MSG> messageBuilder(Class<MSG> type, int index, NetworkDirection direction) {
		return new MessageBuilder<>(type, index, direction);
	}

	public class MessageBuilder<MSG> {
		private final Class<MSG> type;
		private final int index;
		private final NetworkDirection direction;
		private BiConsumer<MSG, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, MSG> decoder;
		private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

		MessageBuilder(Class<MSG> type, int index, NetworkDirection direction) {
			this.type = type;
			this.index = index;
			this.direction = direction;
		}

		public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) {
			this.decoder = decoder;
			return this;
		}

		/** The handler, run on the receiving side's main thread (here, at once), its packet then marked handled. */
		public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
			this.consumer = (msg, context) -> {
				context.get().enqueueWork(() -> handler.accept(msg, context));
				context.get().setPacketHandled(true);
			};
			return this;
		}

		public void add() {
			registerMessage(index, type, encoder, decoder, consumer, Optional.of(direction));
		}
	}

	@SuppressWarnings("unchecked")
	private <MSG> FriendlyByteBuf encode(MSG msg) {
		Message<MSG> message = (Message<MSG>) byClass.get(msg.getClass());
		if (message == null)
			throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on channel " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeByte(message.index());
		message.encoder().accept(msg, buf);
		return buf;
	}

	/** Called by the Connection on the receiving side. */
	@SuppressWarnings("unchecked")
	public <MSG> void receive(FriendlyByteBuf buf, NetworkEvent.Context context) {
		Message<MSG> message = (Message<MSG>) byIndex.get((int) buf.readByte());
		if (message.direction().isPresent() && message.direction().get() != context.getDirection())
			return; // a message arriving on the side it was not registered for is dropped, as Forge does
		MSG msg = message.decoder().apply(buf);
		message.handler().accept(msg, () -> context);
	}

	public <MSG> void sendTo(MSG msg, Connection manager, NetworkDirection direction) {
		if (manager != null)
			manager.deliver(this, encode(msg), direction);
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG msg) {
		for (ServerPlayer player : target.players())
			if (player.f_8906_ != null)
				sendTo(msg, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
	}

	public <MSG> void sendToServer(MSG msg) {
		sendTo(msg, Minecraft.m_91087_().getConnection(), NetworkDirection.PLAY_TO_SERVER);
	}
}
