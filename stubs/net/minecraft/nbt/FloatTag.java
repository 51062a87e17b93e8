// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

public record FloatTag(float value) implements Tag {
    public static FloatTag m_128566_(float value) {
        return new FloatTag(value);
    }

    @Override
    public String m_7916_() {
        return value + "f";
    }
}
