/*
 * Loader-neutral handle to a server level, and nativeHandle returns the wrapped object.
 */
package com.welvevik.torque.layer.net.minecraft.server.level;

public interface ServerLevel {
    Object nativeHandle();
}
