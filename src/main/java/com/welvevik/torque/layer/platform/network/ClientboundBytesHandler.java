/*
 * Receives the raw bytes of one payload that arrives on the client side.
 */
package com.welvevik.torque.layer.platform.network;

public interface ClientboundBytesHandler {
    void handle(byte[] payload);
}
