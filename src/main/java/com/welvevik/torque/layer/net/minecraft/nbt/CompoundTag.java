/*
 * Tag that stores child tags under string keys through put and get.
 */
package com.welvevik.torque.layer.net.minecraft.nbt;

public interface CompoundTag extends Tag {
    void put(String key, Tag value);

    Tag get(String key);
}
