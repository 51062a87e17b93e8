// Stand-in for Forge 47: messages encoded, decoded and handled in this process.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> messages = new ConcurrentHashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        // Ignores index and direction, while Forge uses the index as the wire discriminator and
        // the direction to limit which side accepts it.
        messages.put(type, (message, sender) -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buffer);
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(buffer), () -> context);
        });
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Messages aimed at any other player are dropped here.
        if (target.player() == NetworkRegistry.connectedPlayer()) {
            messages.get(message.getClass()).accept(message, null);
        }
    }

    public <M> void sendToServer(M message) {
        messages.get(message.getClass()).accept(message, NetworkRegistry.connectedPlayer());
    }
}
