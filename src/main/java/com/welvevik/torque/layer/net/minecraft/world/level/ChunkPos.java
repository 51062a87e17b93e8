/*
 * Chunk coordinates x and z as a value record, so equal coordinates compare equal.
 */
package com.welvevik.torque.layer.net.minecraft.world.level;

public record ChunkPos(int x, int z) {
}
