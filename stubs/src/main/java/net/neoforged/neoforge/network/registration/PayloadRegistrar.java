// Stand-in for NeoForge's payload registrar: registrations go to the host's network (standin.Network).
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import standin.Network;

public class PayloadRegistrar {
	public PayloadRegistrar versioned(String version) {
		// Client and server are the same build here, so versions always match.
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		Network.register(type, codec, handler);
		return this;
	}
}
