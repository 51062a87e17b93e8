/*
 * Creates byte channels from an id and a protocol version string. One kind only accepts payloads,
 * one delivers bytes to a client-side handler, and one has handlers for both directions.
 */
package com.welvevik.torque.layer.platform.network;

import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;

public interface NetworkBridge {
    BytePayloadChannel registerAcceptedPayloadChannel(ResourceLocation id, String protocolVersion);

    BytePayloadChannel registerClientboundBytes(
            ResourceLocation id,
            String protocolVersion,
            ClientboundBytesHandler handler);

    ByteChannel defineByteChannel(
            ResourceLocation id,
            String protocolVersion,
            ClientboundBytesHandler clientboundHandler,
            ServerboundBytesHandler serverboundHandler);
}
