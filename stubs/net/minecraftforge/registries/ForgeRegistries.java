// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();

    private ForgeRegistries() {
    }

    public static final class Registry<V> {
        private final Map<ResourceLocation, V> values = new HashMap<>();
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation key, V value) {
            values.put(key, value);
            keys.put(value, key);
        }

        /**
         * Missing keys give null here, while Forge's item registry gives its default, air.
         */
        public V getValue(ResourceLocation key) {
            return values.get(key);
        }

        public ResourceLocation getKey(V value) {
            return keys.get(value);
        }
    }
}
