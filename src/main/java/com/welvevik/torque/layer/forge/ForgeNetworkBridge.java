/*
 * Creates network channels on the loader's registry and wraps them in the layer's channel
 * interfaces, carrying opaque byte arrays. There are three kinds: an event channel that only marks
 * incoming payloads as handled, a one-way server-to-client channel with a single message, and a
 * two-way channel with one message per direction. Received bytes reach the caller's handler
 * through the context's enqueueWork, and the packet is marked handled in the receiving call
 * itself. Each channel accepts a peer that reports the same version string or lacks the channel.
 * Payload wrappers copy arrays on construction, so later changes to a caller's array do not alter
 * what is sent.
 */
package com.welvevik.torque.layer.forge;

import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;
import com.welvevik.torque.layer.platform.network.ByteChannel;
import com.welvevik.torque.layer.platform.network.BytePayloadChannel;
import com.welvevik.torque.layer.platform.network.ClientboundBytesHandler;
import com.welvevik.torque.layer.platform.network.NetworkBridge;
import com.welvevik.torque.layer.platform.network.ServerboundBytesHandler;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.event.EventNetworkChannel;
import net.minecraftforge.network.simple.SimpleChannel;

final class ForgeNetworkBridge implements NetworkBridge {
    /**
     * Holds no state, so the single shared instance serves every ForgePlatform.
     */
    static final ForgeNetworkBridge INSTANCE = new ForgeNetworkBridge();

    private ForgeNetworkBridge() {
    }

    @Override
    public BytePayloadChannel registerAcceptedPayloadChannel(ResourceLocation id, String protocolVersion) {
        // The supplier reports this side's version, and both accept predicates let a peer in if it
        // lacks the channel or reports the exact same string; e.g. with "1", a peer on "1" or
        // without the channel is accepted and one on "2" is not.
        EventNetworkChannel channel = NetworkRegistry.newEventChannel(
                toNative(id),
                () -> protocolVersion,
                NetworkRegistry.acceptMissingOr(protocolVersion::equals),
                NetworkRegistry.acceptMissingOr(protocolVersion::equals));
        // Both listeners only flag the payload as handled and read nothing from it, so traffic on
        // this id is consumed with no handler.
        channel.addListener((NetworkEvent.ServerCustomPayloadEvent event) -> markHandled(event));
        channel.addListener((NetworkEvent.ClientCustomPayloadEvent event) -> markHandled(event));
        // The returned channel cannot send; its sendToPlayer always throws.
        return new AcceptedPayloadChannel(id);
    }

    @Override
    public BytePayloadChannel registerClientboundBytes(
            ResourceLocation id,
            String protocolVersion,
            ClientboundBytesHandler handler) {
        SimpleChannel channel = NetworkRegistry.newSimpleChannel(
                toNative(id),
                () -> protocolVersion,
                NetworkRegistry.acceptMissingOr(protocolVersion::equals),
                NetworkRegistry.acceptMissingOr(protocolVersion::equals));
        // Index 0 is the only message on this channel, and the PLAY_TO_CLIENT direction limits it
        // to packets going from server to client.
        channel.registerMessage(
                0,
                BytePayload.class,
                BytePayload::encode,
                BytePayload::decode,
                (payload, context) -> handle(payload, context, handler),
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        return new SimpleBytePayloadChannel(id, channel);
    }

    @Override
    public ByteChannel defineByteChannel(
            ResourceLocation id,
            String protocolVersion,
            ClientboundBytesHandler clientboundHandler,
            ServerboundBytesHandler serverboundHandler) {
        SimpleChannel channel = NetworkRegistry.newSimpleChannel(
                toNative(id),
                () -> protocolVersion,
                NetworkRegistry.acceptMissingOr(protocolVersion::equals),
                NetworkRegistry.acceptMissingOr(protocolVersion::equals));

        // Indices 0 and 1 tell the two directions apart on the wire, so both sides must register
        // these same classes under the same numbers.
        channel.registerMessage(
                0,
                ClientboundBytePayload.class,
                ClientboundBytePayload::encode,
                ClientboundBytePayload::decode,
                (payload, context) -> handleClientbound(payload, context, clientboundHandler),
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        channel.registerMessage(
                1,
                ServerboundBytePayload.class,
                ServerboundBytePayload::encode,
                ServerboundBytePayload::decode,
                (payload, context) -> handleServerbound(payload, context, serverboundHandler),
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        return new SimpleByteChannel(id, channel);
    }

    private static void handle(
            BytePayload payload,
            Supplier<NetworkEvent.Context> contextSupplier,
            ClientboundBytesHandler handler) {
        NetworkEvent.Context context = contextSupplier.get();
        // The handler runs later through enqueueWork, while the packet is flagged handled within
        // this receiving call, not inside the deferred work.
        context.enqueueWork(() -> handler.handle(payload.bytes));
        context.setPacketHandled(true);
    }

    private static void handleClientbound(
            ClientboundBytePayload payload,
            Supplier<NetworkEvent.Context> contextSupplier,
            ClientboundBytesHandler handler) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> handler.handle(payload.bytes));
        context.setPacketHandled(true);
    }

    private static void handleServerbound(
            ServerboundBytePayload payload,
            Supplier<NetworkEvent.Context> contextSupplier,
            ServerboundBytesHandler handler) {
        NetworkEvent.Context context = contextSupplier.get();
        // The sender is read now, before the work is deferred; when it is null the queued work
        // skips the handler and the bytes are dropped.
        ServerPlayer sender = context.getSender();
        context.enqueueWork(() -> {
            if (sender != null) {
                handler.handle(new ForgeServerPlayer(sender), payload.bytes);
            }
        });
        context.setPacketHandled(true);
    }

    private static void markHandled(NetworkEvent event) {
        // Guards against a missing event or source before flagging the packet handled.
        if (event != null && event.getSource() != null) {
            event.getSource().get().setPacketHandled(true);
        }
    }

    private static net.minecraft.resources.ResourceLocation toNative(ResourceLocation id) {
        // Rebuilds the native id from the layer id's namespace and path; each call makes a new
        // native object.
        return new net.minecraft.resources.ResourceLocation(id.getNamespace(), id.getPath());
    }

    private static final class AcceptedPayloadChannel implements BytePayloadChannel {
        private final ResourceLocation id;

        private AcceptedPayloadChannel(ResourceLocation id) {
            this.id = id;
        }

        @Override
        public ResourceLocation id() {
            return id;
        }

        @Override
        public void sendToPlayer(com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer player,
                byte[] payload) {
            // Always throws, because this channel type registers no message it could send.
            throw new UnsupportedOperationException(
                    "Accepted payload channels only mark foreign custom payloads as handled");
        }
    }

    private static final class SimpleBytePayloadChannel implements BytePayloadChannel {
        private final ResourceLocation id;
        private final SimpleChannel channel;

        private SimpleBytePayloadChannel(ResourceLocation id, SimpleChannel channel) {
            this.id = id;
            this.channel = channel;
        }

        @Override
        public ResourceLocation id() {
            return id;
        }

        @Override
        public void sendToPlayer(com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer player,
                byte[] payload) {
            // Players not backed by ForgeServerPlayer are ignored without error, since only that
            // wrapper exposes the native player the distributor needs.
            if (player instanceof ForgeServerPlayer forgePlayer) {
                // PacketDistributor.PLAYER targets this one player, supplied through the wrapper's
                // typed native accessor.
                channel.send(PacketDistributor.PLAYER.with(forgePlayer::nativePlayer), new BytePayload(payload));
            }
        }
    }

    private static final class SimpleByteChannel implements ByteChannel {
        private final ResourceLocation id;
        private final SimpleChannel channel;

        private SimpleByteChannel(ResourceLocation id, SimpleChannel channel) {
            this.id = id;
            this.channel = channel;
        }

        @Override
        public ResourceLocation id() {
            return id;
        }

        @Override
        public void sendToClient(com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer player,
                byte[] payload) {
            // Same rule as the one-way channel: only ForgeServerPlayer targets are sent to, any
            // other player is skipped.
            if (player instanceof ForgeServerPlayer forgePlayer) {
                channel.send(
                        PacketDistributor.PLAYER.with(forgePlayer::nativePlayer),
                        new ClientboundBytePayload(payload));
            }
        }

        @Override
        public void sendToServer(byte[] payload) {
            // Goes out as message index 1; on arrival handleServerbound resolves the sending
            // player and passes it with the bytes.
            channel.sendToServer(new ServerboundBytePayload(payload));
        }
    }

    /**
     * Message body of the one-way channel; only the bytes field travels.
     */
    private static final class BytePayload {
        private final byte[] bytes;

        private BytePayload(byte[] bytes) {
            // A null array becomes an empty one and any other is cloned, so bytes is never null
            // and later changes to the caller's array do not reach the payload; e.g. new
            // BytePayload(null) is sent as an empty payload.
            this.bytes = bytes == null ? new byte[0] : bytes.clone();
        }

        private static void encode(BytePayload payload, FriendlyByteBuf buffer) {
            // A null payload is written as an empty array; decode must read back exactly the form
            // written here.
            buffer.m_130087_(payload == null ? new byte[0] : payload.bytes);
        }

        private static BytePayload decode(FriendlyByteBuf buffer) {
            // The decoded array passes through the constructor and is cloned once more.
            return new BytePayload(buffer.m_130052_());
        }
    }

    /**
     * Separate classes with the same content let the two-way channel map each direction to its own
     * index, since messages are registered per class.
     */
    private static final class ClientboundBytePayload {
        private final byte[] bytes;

        private ClientboundBytePayload(byte[] bytes) {
            // Same null-to-empty and copy rule as BytePayload.
            this.bytes = bytes == null ? new byte[0] : bytes.clone();
        }

        private static void encode(ClientboundBytePayload payload, FriendlyByteBuf buffer) {
            buffer.m_130087_(payload == null ? new byte[0] : payload.bytes);
        }

        private static ClientboundBytePayload decode(FriendlyByteBuf buffer) {
            return new ClientboundBytePayload(buffer.m_130052_());
        }
    }

    private static final class ServerboundBytePayload {
        private final byte[] bytes;

        private ServerboundBytePayload(byte[] bytes) {
            // Same null-to-empty and copy rule as BytePayload.
            this.bytes = bytes == null ? new byte[0] : bytes.clone();
        }

        private static void encode(ServerboundBytePayload payload, FriendlyByteBuf buffer) {
            buffer.m_130087_(payload == null ? new byte[0] : payload.bytes);
        }

        private static ServerboundBytePayload decode(FriendlyByteBuf buffer) {
            return new ServerboundBytePayload(buffer.m_130052_());
        }
    }
}
