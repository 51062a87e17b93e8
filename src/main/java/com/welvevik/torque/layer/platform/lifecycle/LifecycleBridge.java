/*
 * Registers callbacks for loader lifecycle events: common setup, command registration, player
 * login, logout, respawn and dimension change, chunk watch, unwatch and unload, the end of a
 * server tick, and server stopping. Each method only adds a listener, and every method returns
 * void, so no handle exists for removing one.
 */
package com.welvevik.torque.layer.platform.lifecycle;

import com.welvevik.torque.layer.net.minecraft.commands.CommandRegistrar;
import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;

import java.util.function.Consumer;

public interface LifecycleBridge {
    void onCommonSetup(Runnable listener);

    void registerCommands(Consumer<CommandRegistrar> registration);

    void onPlayerLogin(Consumer<ServerPlayer> listener);

    void onPlayerLogout(Consumer<ServerPlayer> listener);

    void onPlayerRespawn(Consumer<ServerPlayer> listener);

    void onPlayerDimensionChange(Consumer<ServerPlayer> listener);

    void onChunkWatch(ChunkWatchListener listener);

    void onChunkUnwatch(ChunkWatchListener listener);

    void onChunkUnload(ChunkUnloadListener listener);

    void onServerTickEnd(Runnable listener);

    void onServerStopping(Runnable listener);
}
