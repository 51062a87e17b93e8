/*
 * Loader-neutral view of a server player: its UUID, name, level and wrapped native object.
 */
package com.welvevik.torque.layer.net.minecraft.server.level;

import java.util.UUID;

public interface ServerPlayer {
    UUID getUUID();

    String getNameString();

    ServerLevel serverLevel();

    Object nativeHandle();
}
