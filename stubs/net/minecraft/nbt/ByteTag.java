// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public static ByteTag m_128266_(byte value) {
        return new ByteTag(value);
    }

    @Override
    public String m_7916_() {
        return value + "b";
    }
}
