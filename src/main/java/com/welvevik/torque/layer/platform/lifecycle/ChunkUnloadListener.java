/*
 * Callback that is told which chunk position in which server level was unloaded.
 */
package com.welvevik.torque.layer.platform.lifecycle;

import com.welvevik.torque.layer.net.minecraft.server.level.ServerLevel;
import com.welvevik.torque.layer.net.minecraft.world.level.ChunkPos;

public interface ChunkUnloadListener {
    void onChunkUnload(ServerLevel level, ChunkPos pos);
}
