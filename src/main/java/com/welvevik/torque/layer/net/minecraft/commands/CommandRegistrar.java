/*
 * Command registration target whose nativeHandle returns the loader's own object, untyped.
 */
package com.welvevik.torque.layer.net.minecraft.commands;

public interface CommandRegistrar {
    Object nativeHandle();
}
