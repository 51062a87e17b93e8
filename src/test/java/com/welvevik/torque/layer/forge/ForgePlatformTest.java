/*
 * Tests ForgePlatform by posting Forge events on MinecraftForge.EVENT_BUS and calling its bridges,
 * then comparing what the callbacks appended to seen with an expected list. Order, extra entries
 * and missing entries all count. Player callbacks record through saw, and the expected entries
 * come from alex, both for the single test player. JUnit makes a new instance for each test, so
 * seen, logged, id and player are fresh every time. EVENT_BUS is static, though, so listeners from
 * earlier tests stay registered, but they append to their own instance's seen list.
 */
package com.welvevik.torque.layer.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.welvevik.torque.layer.TorqueLayer;
import com.welvevik.torque.layer.TorqueVersion;
import com.welvevik.torque.layer.net.minecraft.nbt.CompoundTag;
import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;
import com.welvevik.torque.layer.net.minecraft.world.item.Items;
import com.welvevik.torque.layer.net.minecraft.world.level.ChunkPos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.level.ChunkWatchEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.slf4j.event.EventRecordingLogger;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

final class ForgePlatformTest {
    /**
     * The EventRecordingLogger appends each call it receives to this queue, and
     * messagesAreLoggedAtTheirLevel reads the queue back.
     */
    private final ArrayDeque<SubstituteLoggingEvent> logged = new ArrayDeque<>();
    /**
     * Most tests use this directly built platform, which gets its own new EventBus, yet its
     * lifecycle callbacks must still hear events posted on MinecraftForge.EVENT_BUS.
     */
    private final ForgePlatform platform = new ForgePlatform(
            new EventRecordingLogger(new SubstituteLogger("t", logged, false), logged), "1.20.1", "t", new EventBus());
    /**
     * Observations in arrival order, and each test compares the whole list, so a single extra or
     * missing callback fails it.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * Random per instance, and saw reads it back through getUUID, so the wrapper's UUID is checked
     * against the native profile.
     */
    private final UUID id = UUID.randomUUID();
    private final ServerLevel level = new ServerLevel();
    /**
     * The one native server player, named Alex and placed in level, which is exactly the tuple
     * that alex builds.
     */
    private final ServerPlayer player = new ServerPlayer(level, new GameProfile(id, "Alex"));

    /**
     * Posts the events in argument order, and this bus calls listeners synchronously, so seen is
     * complete once post returns.
     */
    private static void post(Event... events) {
        for (Event event : events) {
            MinecraftForge.EVENT_BUS.post(event);
        }
    }

    /**
     * Flattens a wrapped player to [what, UUID, name, native level], so a single list comparison
     * checks every accessor of the wrapper.
     */
    private void saw(Object what, com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer p) {
        seen.add(List.of(what, p.getUUID(), p.getNameString(), p.serverLevel().nativeHandle()));
    }

    /**
     * Expected counterpart of saw, so alex("in") gives ["in", id, "Alex", level].
     */
    private List<Object> alex(Object what) {
        return List.of(what, id, "Alex", level);
    }

    /**
     * Constructing Torqueapi must install a platform in TorqueLayer. That platform must report the
     * loader name forge, version 1.20.1 and the API version that TorqueVersion.detect reads for
     * Torqueapi. Its common-setup listener must fire once FMLCommonSetupEvent reaches the mod
     * event bus.
     */
    @Test
    void modLoadInstallsAForgePlatformOnTheModBus() {
        new Torqueapi();
        var loaded = TorqueLayer.platform();
        loaded.lifecycle().onCommonSetup(() -> seen.add("setup"));
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());

        // All four checks share one list, so a failure message shows every value at once.
        assertEquals(List.of("forge", "1.20.1", TorqueVersion.detect(Torqueapi.class), List.of("setup")),
                List.of(loaded.loaderName(), loaded.minecraftVersion(), loaded.apiVersion(), seen));
    }

    /**
     * The registrar handed to the callback must wrap the posted event's own dispatcher, and
     * CommandDispatcher does not override equals, so the comparison checks identity.
     */
    @Test
    void commandsGetTheDispatcher() {
        platform.lifecycle().registerCommands(registrar -> seen.add(registrar.nativeHandle()));
        var event = new RegisterCommandsEvent(new CommandDispatcher<>());
        post(event);

        assertEquals(List.of(event.getDispatcher()), seen);
    }

    /**
     * The first login event carries a plain Player built from player's profile and has no expected
     * entry, so login callbacks must skip players that are not ServerPlayer. Each remaining event
     * must yield exactly one entry, in posting order.
     */
    @Test
    void playerHooksHearOwnEventOfServerPlayers() {
        platform.lifecycle().onPlayerLogin(p -> saw("in", p));
        platform.lifecycle().onPlayerLogout(p -> saw("out", p));
        platform.lifecycle().onPlayerRespawn(p -> saw("respawn", p));
        platform.lifecycle().onPlayerDimensionChange(p -> saw("dimension", p));
        post(new PlayerEvent.PlayerLoggedInEvent(new Player(player.m_36316_())),
                new PlayerEvent.PlayerLoggedInEvent(player), new PlayerEvent.PlayerLoggedOutEvent(player),
                new PlayerEvent.PlayerRespawnEvent(player), new PlayerEvent.PlayerChangedDimensionEvent(player));

        assertEquals(List.of(alex("in"), alex("out"), alex("respawn"), alex("dimension")), seen);
    }

    /**
     * Watch records [level, pos] with the player, unwatch records pos with the player, and unload
     * records [level, pos]. The first Unload comes from an anonymous LevelAccessor that is not a
     * ServerLevel and must add nothing, which leaves three entries.
     */
    @Test
    void chunkHooksInServerLevelsOnly() {
        platform.lifecycle().onChunkWatch((p, l, pos) -> saw(List.of(l.nativeHandle(), pos), p));
        platform.lifecycle().onChunkUnwatch((p, l, pos) -> saw(pos, p));
        platform.lifecycle().onChunkUnload((l, pos) -> seen.add(List.of(l.nativeHandle(), pos)));
        var pos = new net.minecraft.world.level.ChunkPos(3, -4);
        post(new ChunkWatchEvent.Watch(player, pos, level), new ChunkWatchEvent.UnWatch(player, pos, level),
                new ChunkEvent.Unload(new ChunkAccess(pos), new LevelAccessor() { }),
                new ChunkEvent.Unload(new ChunkAccess(pos), level));

        // The native ChunkPos(3, -4) must arrive as the layer's ChunkPos(3, -4), whose record
        // equality compares x and z.
        var at = new ChunkPos(3, -4);
        assertEquals(List.of(alex(List.of(level, at)), alex(at), List.of(level, at)), seen);
    }

    /**
     * START and END are both posted, but only END may fire the callback, so seen holds one "tick".
     */
    @Test
    void serverTickEndOnly() {
        platform.lifecycle().onServerTickEnd(() -> seen.add("tick"));
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.START), new TickEvent.ServerTickEvent(TickEvent.Phase.END));

        assertEquals(List.of("tick"), seen);
    }

    /**
     * A single ServerStoppingEvent must fire the callback exactly once.
     */
    @Test
    void serverStopping() {
        platform.lifecycle().onServerStopping(() -> seen.add("stopping"));
        post(new ServerStoppingEvent());

        assertEquals(List.of("stopping"), seen);
    }

    /**
     * Sending "nobody" after connect(null) must reach no handler. After connect(player), "down"
     * must reach the clientbound handler, and "up" must reach the serverbound handler with player
     * as sender, which gives alex("up").
     */
    @Test
    void byteChannelCarriesBytesBothWays() {
        var channel = platform.network().defineByteChannel(new ResourceLocation("t", "b"), "1",
                bytes -> seen.add(new String(bytes)), (sender, bytes) -> saw(new String(bytes), sender));
        NetworkRegistry.connect(null);
        channel.sendToServer("nobody".getBytes());
        NetworkRegistry.connect(player);
        channel.sendToClient(platform.serverPlayer(player), "down".getBytes());
        channel.sendToServer("up".getBytes());

        assertEquals(List.of("down", alex("up")), seen);
    }

    /**
     * Player B shares id with player but is a different object, and only "hello" may arrive, so
     * delivery cannot rest on the UUID alone.
     */
    @Test
    void clientboundBytesReachConnectedPlayer() {
        var channel = platform.network().registerClientboundBytes(
                new ResourceLocation("t", "c"), "1", bytes -> seen.add(new String(bytes)));
        NetworkRegistry.connect(player);
        channel.sendToPlayer(platform.serverPlayer(new ServerPlayer(level, new GameProfile(id, "B"))), "x".getBytes());
        channel.sendToPlayer(platform.serverPlayer(player), "hello".getBytes());

        assertEquals(List.of("hello"), seen);
    }

    /**
     * No handler is given, yet payloads on o:m must be marked handled on both the server and the
     * client context.
     */
    @Test
    void acceptedPayloadsAreMarkedHandled() {
        var channel = platform.network().registerAcceptedPayloadChannel(new ResourceLocation("o", "m"), "1");
        var server = new NetworkEvent.Context(null);
        var client = new NetworkEvent.Context(null);
        var name = new net.minecraft.resources.ResourceLocation("o", "m");
        NetworkRegistry.deliver(name, new NetworkEvent.ServerCustomPayloadEvent(() -> server));
        NetworkRegistry.deliver(name, new NetworkEvent.ClientCustomPayloadEvent(() -> client));

        assertTrue(server.getPacketHandled() && client.getPacketHandled());
        // An accept-only channel has no send path, so sending on it must throw.
        assertThrows(UnsupportedOperationException.class,
                () -> channel.sendToPlayer(platform.serverPlayer(player), new byte[] {1}));
    }

    /**
     * Two separate wraps of player must both expose player itself as nativeHandle, and their data
     * must match alex(player).
     */
    @Test
    void serverPlayerWrapsNativeOnes() {
        saw(platform.serverPlayer(player).nativeHandle(), platform.serverPlayer(player));

        assertEquals(List.of(alex(player)), seen);
        // A plain Player that is not a ServerPlayer must be refused with IllegalArgumentException
        // rather than wrapped.
        assertThrows(IllegalArgumentException.class, () -> platform.serverPlayer(new Player(new GameProfile(id, "A"))));
    }

    /**
     * Registering t:gear first lets get followed by getKey round-trip to the same id.
     * ForgeRegistries.ITEMS is static, so the entry outlives this test.
     */
    @Test
    void itemRegistryFallsBackToAir() {
        ForgeRegistries.ITEMS.register(new net.minecraft.resources.ResourceLocation("t", "gear"), new Item());
        var gear = new ResourceLocation("t", "gear");

        assertEquals(gear, platform.itemRegistry().getKey(platform.itemRegistry().get(gear)));
        // t:unknown was never registered and must map to Items.AIR rather than to null.
        assertEquals(Items.AIR, platform.itemRegistry().get(new ResourceLocation("t", "unknown")));
    }

    /**
     * Each value is put under its own getAsString text, so all eight texts must differ, or a later
     * put would overwrite an earlier key and that key's check would fail. After a write to bytes
     * and a read back, every key must give the same text again.
     */
    @Test
    void compressedNbtReadsBackEveryTag() throws Exception {
        CompoundTag nested = platform.newCompoundTag();
        nested.put("name", platform.stringTag("inner"));
        var values = List.of(platform.stringTag("s"), platform.intTag(4), platform.longTag(4), platform.floatTag(4),
                platform.doubleTag(4), platform.byteTag((byte) 4), platform.shortTag((short) 4), nested);
        CompoundTag tag = platform.newCompoundTag();
        values.forEach(value -> tag.put(value.getAsString(), value));
        var output = new ByteArrayOutputStream();
        platform.writeCompressedNbt(tag, output);
        CompoundTag read = platform.readCompressedNbt(new ByteArrayInputStream(output.toByteArray()));

        values.forEach(value -> assertEquals(value.getAsString(), read.get(value.getAsString()).getAsString()));
        // The nested compound must come back typed as CompoundTag, not as a plain Tag, after the
        // round trip.
        assertInstanceOf(CompoundTag.class, read.get(nested.getAsString()));
        // A key that was never put must give null rather than throw.
        assertNull(read.get("absent"));
    }

    /**
     * Each call must add one event to logged, at its own level and in call order, as in "WARN
     * two".
     */
    @Test
    void messagesAreLoggedAtTheirLevel() {
        platform.info("one");
        platform.warn("two");
        platform.error("three");

        assertEquals(List.of("INFO one", "WARN two", "ERROR three"),
                logged.stream().map(event -> event.getLevel() + " " + event.getMessage()).toList());
    }
}
