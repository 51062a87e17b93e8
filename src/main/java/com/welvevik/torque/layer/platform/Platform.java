/*
 * Loader-facing contract of the layer. It covers version strings for the loader, Minecraft and the
 * API, logging at three levels, and the environment, lifecycle and network bridges. It also covers
 * wrapping native players, the item registry and NBT. Tags built by the typed factories go into
 * newCompoundTag results, and writeCompressedNbt and readCompressedNbt turn those into bytes and
 * back.
 */
package com.welvevik.torque.layer.platform;

import com.welvevik.torque.layer.net.minecraft.core.Registry;
import com.welvevik.torque.layer.net.minecraft.nbt.CompoundTag;
import com.welvevik.torque.layer.net.minecraft.nbt.Tag;
import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;
import com.welvevik.torque.layer.net.minecraft.world.item.Item;
import com.welvevik.torque.layer.platform.environment.EnvironmentBridge;
import com.welvevik.torque.layer.platform.lifecycle.LifecycleBridge;
import com.welvevik.torque.layer.platform.network.NetworkBridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Platform {
    String loaderName();

    String minecraftVersion();

    String apiVersion();

    void info(String message);

    void warn(String message);

    void error(String message);

    EnvironmentBridge environment();

    LifecycleBridge lifecycle();

    NetworkBridge network();

    /**
     * Takes Object so callers need no loader types, and the Forge tests expect
     * IllegalArgumentException for non-server players.
     */
    ServerPlayer serverPlayer(Object nativePlayer);

    Registry<Item> itemRegistry();

    CompoundTag newCompoundTag();

    Tag stringTag(String value);

    Tag intTag(int value);

    Tag longTag(long value);

    Tag floatTag(float value);

    Tag doubleTag(double value);

    Tag byteTag(byte value);

    Tag shortTag(short value);

    CompoundTag readCompressedNbt(InputStream input) throws IOException;

    void writeCompressedNbt(CompoundTag tag, OutputStream output) throws IOException;
}
