/*
 * Two-way byte channel under one id, where the server sends to a chosen player and the client
 * sends to the server.
 */
package com.welvevik.torque.layer.platform.network;

import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;
import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;

public interface ByteChannel {
    ResourceLocation id();

    void sendToClient(ServerPlayer player, byte[] payload);

    void sendToServer(byte[] payload);
}
