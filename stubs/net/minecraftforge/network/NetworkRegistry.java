// Stand-in for Forge 47: a loopback for one connected player, no handshake.
package net.minecraftforge.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.event.EventNetworkChannel;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, EventNetworkChannel> EVENT_CHANNELS = new ConcurrentHashMap<>();
    private static ServerPlayer connectedPlayer;

    private NetworkRegistry() {
    }

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> client, Predicate<String> server) {
        // Ignores the name, the version and both predicates, while Forge registers the channel by
        // name and checks versions on connection.
        return new SimpleChannel();
    }

    public static EventNetworkChannel newEventChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> client, Predicate<String> server) {
        return EVENT_CHANNELS.computeIfAbsent(name, key -> new EventNetworkChannel());
    }

    public static Predicate<String> acceptMissingOr(Predicate<String> accepts) {
        return version -> version == null || accepts.test(version);
    }

    public static void deliver(ResourceLocation name, NetworkEvent event) {
        EVENT_CHANNELS.get(name).post(event);
    }

    public static void connect(ServerPlayer player) {
        connectedPlayer = player;
    }

    public static ServerPlayer connectedPlayer() {
        return connectedPlayer;
    }
}
