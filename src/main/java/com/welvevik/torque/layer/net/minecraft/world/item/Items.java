/*
 * Constant items, where AIR names minecraft:air and is what the Forge tests expect for unknown
 * registry ids.
 */
package com.welvevik.torque.layer.net.minecraft.world.item;

import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = new Item(new ResourceLocation("minecraft", "air"));

    private Items() {
    }
}
