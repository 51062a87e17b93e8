/*
 * Callback for a player and a chunk in a server level, which LifecycleBridge uses for both
 * watching and unwatching.
 */
package com.welvevik.torque.layer.platform.lifecycle;

import com.welvevik.torque.layer.net.minecraft.server.level.ServerLevel;
import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;
import com.welvevik.torque.layer.net.minecraft.world.level.ChunkPos;

public interface ChunkWatchListener {
    void onChunkBoundary(ServerPlayer player, ServerLevel level, ChunkPos pos);
}
