/*
 * Adapts Minecraft NBT tags to the layer's Tag and CompoundTag. wrap sorts a native tag into one
 * of three cases: a compound becomes Compound, any other tag becomes the private Value, and null
 * stays null. Compound.put unwraps its argument back to the native tag, and get re-wraps through
 * wrap, so nested compounds come back as CompoundTag.
 */
package com.welvevik.torque.layer.forge.nbt;

import com.welvevik.torque.layer.net.minecraft.nbt.CompoundTag;
import com.welvevik.torque.layer.net.minecraft.nbt.Tag;

public final class ForgeNbt {
    private ForgeNbt() {
    }

    public static Tag wrap(net.minecraft.nbt.Tag tag) {
        if (tag instanceof net.minecraft.nbt.CompoundTag compound) {
            return new Compound(compound);
        }
        return tag == null ? null : new Value(tag);
    }

    private record Value(net.minecraft.nbt.Tag tag) implements Tag {
        @Override
        public String getAsString() {
            return tag.m_7916_();
        }
    }

    public static final class Compound implements CompoundTag {
        private final net.minecraft.nbt.CompoundTag tag;

        public Compound(net.minecraft.nbt.CompoundTag tag) {
            this.tag = tag;
        }

        public net.minecraft.nbt.CompoundTag nativeCompoundTag() {
            return tag;
        }

        @Override
        public void put(String key, Tag value) {
            // Any value that is not a Compound is cast to Value, so a Tag from another class
            // throws ClassCastException here.
            tag.m_128365_(key, value instanceof Compound compound ? compound.tag : ((Value) value).tag);
        }

        @Override
        public Tag get(String key) {
            return wrap(tag.m_128423_(key));
        }

        @Override
        public String getAsString() {
            return tag.m_7916_();
        }
    }
}
