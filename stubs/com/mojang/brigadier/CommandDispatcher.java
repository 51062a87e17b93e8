// Stand-in for Brigadier, as Minecraft 1.20.1 uses it.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
