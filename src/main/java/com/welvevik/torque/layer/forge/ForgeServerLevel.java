/*
 * Wraps a Minecraft ServerLevel as the layer's ServerLevel and hands it back through nativeHandle.
 */
package com.welvevik.torque.layer.forge;

import com.welvevik.torque.layer.net.minecraft.server.level.ServerLevel;

record ForgeServerLevel(net.minecraft.server.level.ServerLevel nativeHandle) implements ServerLevel {
}
