// Stand-in for Minecraft 1.20.1.
package net.minecraft.resources;

/**
 * Accepts any strings; Minecraft's constructor rejects invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }
}
