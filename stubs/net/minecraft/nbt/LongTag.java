// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    public static LongTag m_128882_(long value) {
        return new LongTag(value);
    }

    @Override
    public String m_7916_() {
        return value + "L";
    }
}
