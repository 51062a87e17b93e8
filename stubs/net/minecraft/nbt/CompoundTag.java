// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    /**
     * Insertion-ordered here; Minecraft's CompoundTag uses a HashMap.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    @Override
    public String m_7916_() {
        return tags.entrySet().stream()
                .map(entry -> entry.getKey() + ":" + entry.getValue().m_7916_())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
