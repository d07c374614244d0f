// Host part: the payload types registered by the mod, and loopback delivery from the server to the one local client.
package standin;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class Network {
	/** A payload as the client received it (decoded), and the player it was sent to. */
	public record Delivery(ServerPlayer player, CustomPacketPayload payload) {
	}

	private record Registration<T extends CustomPacketPayload>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	private static final Map<ResourceLocation, Registration<?>> REGISTRATIONS = new LinkedHashMap<>();
	private static final List<Delivery> DELIVERIES = new ArrayList<>();
	// The client's work runs at once; a failure completes the future exceptionally, as the game's queue does.
	private static final IPayloadContext CLIENT = task -> CompletableFuture.runAsync(task, Runnable::run);

	private Network() {
	}

	public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		if (REGISTRATIONS.putIfAbsent(type.id(), new Registration<>(codec, handler)) != null)
			throw new IllegalStateException("Payload type " + type.id() + " is already registered");
	}

	public static Set<ResourceLocation> registeredTypes() {
		return Collections.unmodifiableSet(REGISTRATIONS.keySet());
	}

	public static void clear() {
		REGISTRATIONS.clear();
		DELIVERIES.clear();
	}

	/**
	 * The player is only recorded in the delivery; every payload reaches the one local client.
	 */
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		Registration<?> registration = REGISTRATIONS.get(payload.type().id());
		if (registration == null)
			throw new UnsupportedOperationException("Payload " + payload.type().id() + " may not be sent to the client!");
		deliver(player, registration, payload);
	}

	/**
	 * Encoding and decoding happen at once in a fresh buffer and the handler runs on the calling
	 * thread, with no connection; NeoForge sends through the player's connection.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(ServerPlayer player, Registration<T> registration, CustomPacketPayload payload) {
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		registration.codec().encode(buffer, (T) payload);
		T received = registration.codec().decode(buffer);
		if (buffer.isReadable())
			throw new IllegalStateException("Payload " + payload.type().id() + " was larger than expected, found " + buffer.readableBytes() + " bytes extra");
		DELIVERIES.add(new Delivery(player, received));
		registration.handler().handle(received, CLIENT);
	}
}
