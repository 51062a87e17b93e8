// Stand-in for Forge 47.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public enum PacketDistributor {
    PLAYER;

    public PacketTarget with(Supplier<ServerPlayer> player) {
        // Reads the player now, unlike Forge, which reads it when sending.
        return new PacketTarget(player.get());
    }

    public record PacketTarget(ServerPlayer player) {
    }
}
