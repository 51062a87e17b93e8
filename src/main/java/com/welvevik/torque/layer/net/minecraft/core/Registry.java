/*
 * Two-way lookup between ResourceLocation ids and values of type T.
 */
package com.welvevik.torque.layer.net.minecraft.core;

import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    T get(ResourceLocation id);

    ResourceLocation getKey(T value);
}
