// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * Concrete here; Minecraft's Player is abstract.
 */
public class Player {
    private final GameProfile profile;

    public Player(GameProfile profile) {
        this.profile = profile;
    }

    public UUID m_20148_() {
        return profile.id();
    }

    public GameProfile m_36316_() {
        return profile;
    }
}
