/*
 * Receives bytes sent to the server along with the player who sent them.
 */
package com.welvevik.torque.layer.platform.network;

import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;

public interface ServerboundBytesHandler {
    void handle(ServerPlayer sender, byte[] payload);
}
