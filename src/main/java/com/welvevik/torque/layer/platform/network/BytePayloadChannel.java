/*
 * Server-to-player byte channel; the Forge test expects the one from
 * registerAcceptedPayloadChannel to throw on send.
 */
package com.welvevik.torque.layer.platform.network;

import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;
import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;

public interface BytePayloadChannel {
    ResourceLocation id();

    void sendToPlayer(ServerPlayer player, byte[] payload);
}
