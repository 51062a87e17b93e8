// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands;

public class CommandSourceStack {
}
