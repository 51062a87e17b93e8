// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(profile);
        this.level = level;
    }

    public ServerLevel m_284548_() {
        return level;
    }
}
