// Stand-in for authlib, as Minecraft 1.20.1 uses it.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
    public String getName() {
        return name;
    }
}
