/*
 * Wraps a Brigadier CommandDispatcher over CommandSourceStack as the layer's CommandRegistrar, and
 * nativeHandle returns that dispatcher unchanged.
 */
package com.welvevik.torque.layer.forge.command;

import com.mojang.brigadier.CommandDispatcher;
import com.welvevik.torque.layer.net.minecraft.commands.CommandRegistrar;

import net.minecraft.commands.CommandSourceStack;

public record ForgeCommandRegistrar(CommandDispatcher<CommandSourceStack> nativeHandle) implements CommandRegistrar {
}
