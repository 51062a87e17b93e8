/*
 * Namespace and path pair, and getNamespace and getPath just return the record components.
 */
package com.welvevik.torque.layer.net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }
}
