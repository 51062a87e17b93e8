/*
 * Wraps a native server player behind the layer's ServerPlayer interface, forwarding each query to
 * it, while the native object stays reachable for code in this package.
 */
package com.welvevik.torque.layer.forge;

import com.welvevik.torque.layer.net.minecraft.server.level.ServerLevel;
import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;

import java.util.UUID;

final class ForgeServerPlayer implements ServerPlayer {
    private final net.minecraft.server.level.ServerPlayer player;

    ForgeServerPlayer(net.minecraft.server.level.ServerPlayer player) {
        this.player = player;
    }

    @Override
    public UUID getUUID() {
        return player.m_20148_();
    }

    @Override
    public String getNameString() {
        return player.m_36316_().getName();
    }

    @Override
    public ServerLevel serverLevel() {
        // Each call returns a new level wrapper around the player's current level.
        return new ForgeServerLevel(player.m_284548_());
    }

    @Override
    public Object nativeHandle() {
        return player;
    }

    /**
     * Typed accessor the network channels use to address packets; nativeHandle returns the same
     * object untyped.
     */
    net.minecraft.server.level.ServerPlayer nativePlayer() {
        return player;
    }
}
