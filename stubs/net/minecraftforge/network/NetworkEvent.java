// Stand-in for Forge 47.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    private final Supplier<Context> source;

    public NetworkEvent(Supplier<Context> source) {
        this.source = source;
    }

    public Supplier<Context> getSource() {
        return source;
    }

    public static class ServerCustomPayloadEvent extends NetworkEvent {
        public ServerCustomPayloadEvent(Supplier<Context> source) {
            super(source);
        }
    }

    public static class ClientCustomPayloadEvent extends NetworkEvent {
        public ClientCustomPayloadEvent(Supplier<Context> source) {
            super(source);
        }
    }

    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /**
         * Runs the work at once on the caller's thread and returns nothing, unlike Forge, which
         * queues it for the main thread and returns a future.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }

        public ServerPlayer getSender() {
            return sender;
        }
    }
}
