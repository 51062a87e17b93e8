// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

public record ShortTag(short value) implements Tag {
    public static ShortTag m_129258_(short value) {
        return new ShortTag(value);
    }

    @Override
    public String m_7916_() {
        return value + "s";
    }
}
