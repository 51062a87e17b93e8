/*
 * Adapts the loader's event buses to the layer's LifecycleBridge: each on* method registers one
 * listener that, when its event fires, wraps the native objects in the layer's Forge wrappers and
 * passes them to the caller's callback. Common setup goes through the mod event bus given at
 * construction, while every other event goes through the global MinecraftForge.EVENT_BUS.
 * Registration adds to what is already there, so calling a method twice attaches two listeners and
 * the callback runs twice per event. Each event builds fresh wrapper objects, so callbacks should
 * not rely on wrapper identity across events.
 */
package com.welvevik.torque.layer.forge;

import com.welvevik.torque.layer.forge.command.ForgeCommandRegistrar;
import com.welvevik.torque.layer.net.minecraft.commands.CommandRegistrar;
import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;
import com.welvevik.torque.layer.net.minecraft.world.level.ChunkPos;
import com.welvevik.torque.layer.platform.lifecycle.ChunkUnloadListener;
import com.welvevik.torque.layer.platform.lifecycle.ChunkWatchListener;
import com.welvevik.torque.layer.platform.lifecycle.LifecycleBridge;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.level.ChunkWatchEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

final class ForgeLifecycleBridge implements LifecycleBridge {
    /**
     * Bus for mod-lifecycle events such as common setup; ForgePlatform supplies it, by default
     * taken from the current mod loading context.
     */
    private final IEventBus modEventBus;

    ForgeLifecycleBridge(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    @Override
    public void onCommonSetup(Runnable listener) {
        modEventBus.addListener((FMLCommonSetupEvent event) -> listener.run());
    }

    @Override
    public void registerCommands(Consumer<CommandRegistrar> registration) {
        // A new ForgeCommandRegistrar is built around the dispatcher of each command registration
        // event, so the callback runs once for every time that event fires.
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) ->
                registration.accept(new ForgeCommandRegistrar(event.getDispatcher())));
    }

    @Override
    public void onPlayerLogin(Consumer<ServerPlayer> listener) {
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedInEvent event) -> {
            // The event's entity is typed more broadly than a server player; the pattern match
            // skips any other entity, so the callback only ever sees server-side players.
            if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer player) {
                listener.accept(new ForgeServerPlayer(player));
            }
        });
    }

    @Override
    public void onPlayerLogout(Consumer<ServerPlayer> listener) {
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedOutEvent event) -> {
            // Same server-player filter as login; other entities are ignored without a call.
            if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer player) {
                listener.accept(new ForgeServerPlayer(player));
            }
        });
    }

    @Override
    public void onPlayerRespawn(Consumer<ServerPlayer> listener) {
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerRespawnEvent event) -> {
            if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer player) {
                listener.accept(new ForgeServerPlayer(player));
            }
        });
    }

    @Override
    public void onPlayerDimensionChange(Consumer<ServerPlayer> listener) {
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerChangedDimensionEvent event) -> {
            if (event.getEntity() instanceof net.minecraft.server.level.ServerPlayer player) {
                listener.accept(new ForgeServerPlayer(player));
            }
        });
    }

    @Override
    public void onChunkWatch(ChunkWatchListener listener) {
        // Watch and unwatch both call onChunkBoundary on the same listener type, so the method
        // used to register is the only thing that tells them apart; pass separate listeners when
        // the difference matters.
        MinecraftForge.EVENT_BUS.addListener((ChunkWatchEvent.Watch event) -> {
            // Events missing a player, level or position are dropped rather than passed on, so the
            // listener never receives a null argument.
            if (event.getPlayer() != null && event.getLevel() != null && event.getPos() != null) {
                listener.onChunkBoundary(
                        new ForgeServerPlayer(event.getPlayer()),
                        new ForgeServerLevel(event.getLevel()),
                        new ChunkPos(event.getPos().f_45578_, event.getPos().f_45579_));
            }
        });
    }

    @Override
    public void onChunkUnwatch(ChunkWatchListener listener) {
        MinecraftForge.EVENT_BUS.addListener((ChunkWatchEvent.UnWatch event) -> {
            if (event.getPlayer() != null && event.getLevel() != null && event.getPos() != null) {
                listener.onChunkBoundary(
                        new ForgeServerPlayer(event.getPlayer()),
                        new ForgeServerLevel(event.getLevel()),
                        new ChunkPos(event.getPos().f_45578_, event.getPos().f_45579_));
            }
        });
    }

    @Override
    public void onChunkUnload(ChunkUnloadListener listener) {
        MinecraftForge.EVENT_BUS.addListener((ChunkEvent.Unload event) -> {
            // Chunk unload events can come from levels that are not server levels; the instanceof
            // check keeps only server-side unloads, and the null checks skip chunks with no
            // position.
            if (event.getLevel() instanceof ServerLevel level
                    && event.getChunk() != null
                    && event.getChunk().m_7697_() != null) {
                // The position is read once into a local after the null check, then its two fields
                // are copied into the layer's ChunkPos.
                net.minecraft.world.level.ChunkPos pos = event.getChunk().m_7697_();
                listener.onChunkUnload(new ForgeServerLevel(level), new ChunkPos(pos.f_45578_, pos.f_45579_));
            }
        });
    }

    @Override
    public void onServerTickEnd(Runnable listener) {
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ServerTickEvent event) -> {
            // The tick event fires in both a start and an end phase; checking END makes the
            // callback run once per server tick rather than twice.
            if (event.phase == TickEvent.Phase.END) {
                listener.run();
            }
        });
    }

    @Override
    public void onServerStopping(Runnable listener) {
        MinecraftForge.EVENT_BUS.addListener((ServerStoppingEvent event) -> listener.run());
    }
}
