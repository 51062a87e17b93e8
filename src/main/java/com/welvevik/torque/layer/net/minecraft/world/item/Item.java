/*
 * Item known only by its ResourceLocation, so records compare equal by that id.
 */
package com.welvevik.torque.layer.net.minecraft.world.item;

import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;

public record Item(ResourceLocation id) {
}
