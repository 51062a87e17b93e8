// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public static DoubleTag m_128500_(double value) {
        return new DoubleTag(value);
    }

    @Override
    public String m_7916_() {
        return value + "d";
    }
}
