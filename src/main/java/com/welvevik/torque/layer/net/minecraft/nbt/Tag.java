/*
 * Shared interface for NBT values, where getAsString gives a value's text form.
 */
package com.welvevik.torque.layer.net.minecraft.nbt;

public interface Tag {
    String getAsString();
}
