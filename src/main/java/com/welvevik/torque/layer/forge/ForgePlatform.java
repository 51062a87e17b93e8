/*
 * Implements the layer's Platform on the Forge loader, the single entry that hands out logging,
 * lifecycle, network, item registry and NBT services. Environment, network and item registry are
 * shared singletons, while the lifecycle bridge is created per instance around a mod event bus.
 * NBT values are built from the native tag classes and wrapped by ForgeNbt, and compressed NBT
 * streams are read and written through NbtIo. Players and items are converted between native and
 * layer types as they cross this class.
 */
package com.welvevik.torque.layer.forge;

import com.welvevik.torque.layer.forge.nbt.ForgeNbt;
import com.welvevik.torque.layer.net.minecraft.core.Registry;
import com.welvevik.torque.layer.net.minecraft.nbt.CompoundTag;
import com.welvevik.torque.layer.net.minecraft.nbt.Tag;
import com.welvevik.torque.layer.net.minecraft.resources.ResourceLocation;
import com.welvevik.torque.layer.net.minecraft.server.level.ServerPlayer;
import com.welvevik.torque.layer.net.minecraft.world.item.Item;
import com.welvevik.torque.layer.net.minecraft.world.item.Items;
import com.welvevik.torque.layer.platform.Platform;
import com.welvevik.torque.layer.platform.environment.EnvironmentBridge;
import com.welvevik.torque.layer.platform.lifecycle.LifecycleBridge;
import com.welvevik.torque.layer.platform.network.NetworkBridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public class ForgePlatform implements Platform {
    private final Logger logger;
    private final String minecraftVersion;
    private final String apiVersion;
    private final EnvironmentBridge environment = ForgeEnvironmentBridge.INSTANCE;
    /**
     * The only service built per instance, because it must be bound to the mod event bus passed to
     * the constructor.
     */
    private final LifecycleBridge lifecycle;
    private final NetworkBridge network = ForgeNetworkBridge.INSTANCE;

    public ForgePlatform(Logger logger, String minecraftVersion, String apiVersion) {
        // Reads the mod event bus from the loader's current mod loading context; the four-argument
        // form takes an explicit bus instead.
        this(logger, minecraftVersion, apiVersion, FMLJavaModLoadingContext.get().getModEventBus());
    }

    public ForgePlatform(Logger logger, String minecraftVersion, String apiVersion, IEventBus modEventBus) {
        this.logger = logger;
        this.minecraftVersion = minecraftVersion;
        this.apiVersion = apiVersion;
        this.lifecycle = new ForgeLifecycleBridge(modEventBus);
    }

    @Override
    public String loaderName() {
        // Fixed loader id, independent of any constructor argument.
        return "forge";
    }

    @Override
    public String minecraftVersion() {
        return minecraftVersion;
    }

    @Override
    public String apiVersion() {
        return apiVersion;
    }

    @Override
    public void info(String message) {
        logger.info(message);
    }

    @Override
    public void warn(String message) {
        logger.warn(message);
    }

    @Override
    public void error(String message) {
        logger.error(message);
    }

    @Override
    public EnvironmentBridge environment() {
        return environment;
    }

    @Override
    public LifecycleBridge lifecycle() {
        return lifecycle;
    }

    @Override
    public NetworkBridge network() {
        return network;
    }

    @Override
    public ServerPlayer serverPlayer(Object nativePlayer) {
        // Accepts only native server players; any other object, including null, ends in the
        // IllegalArgumentException below.
        if (nativePlayer instanceof net.minecraft.server.level.ServerPlayer player) {
            return new ForgeServerPlayer(player);
        }
        throw new IllegalArgumentException("Expected net.minecraft.server.level.ServerPlayer");
    }

    @Override
    public Registry<Item> itemRegistry() {
        return ForgeItemRegistry.INSTANCE;
    }

    @Override
    public CompoundTag newCompoundTag() {
        // Every call builds a fresh empty native compound, wrapped as ForgeNbt.Compound so
        // writeCompressedNbt can unwrap it later.
        return new ForgeNbt.Compound(new net.minecraft.nbt.CompoundTag());
    }

    @Override
    public Tag stringTag(String value) {
        // Each scalar tag factory creates the native tag through its static factory and wraps it
        // with ForgeNbt.wrap.
        return ForgeNbt.wrap(StringTag.m_129297_(value));
    }

    @Override
    public Tag intTag(int value) {
        return ForgeNbt.wrap(IntTag.m_128679_(value));
    }

    @Override
    public Tag longTag(long value) {
        return ForgeNbt.wrap(LongTag.m_128882_(value));
    }

    @Override
    public Tag floatTag(float value) {
        return ForgeNbt.wrap(FloatTag.m_128566_(value));
    }

    @Override
    public Tag doubleTag(double value) {
        return ForgeNbt.wrap(DoubleTag.m_128500_(value));
    }

    @Override
    public Tag byteTag(byte value) {
        return ForgeNbt.wrap(ByteTag.m_128266_(value));
    }

    @Override
    public Tag shortTag(short value) {
        return ForgeNbt.wrap(ShortTag.m_129258_(value));
    }

    @Override
    public CompoundTag readCompressedNbt(InputStream input) throws IOException {
        // Reads a compressed stream into a native compound and wraps it; an IOException from the
        // stream passes straight to the caller.
        return new ForgeNbt.Compound(NbtIo.m_128939_(input));
    }

    @Override
    public void writeCompressedNbt(CompoundTag tag, OutputStream output) throws IOException {
        // The cast requires a compound made by this platform, from newCompoundTag or
        // readCompressedNbt; any other CompoundTag implementation throws ClassCastException.
        NbtIo.m_128947_(((ForgeNbt.Compound) tag).nativeCompoundTag(), output);
    }

    private static final class ForgeItemRegistry implements Registry<Item> {
        private static final ForgeItemRegistry INSTANCE = new ForgeItemRegistry();

        @Override
        public Item get(ResourceLocation id) {
            // Converts the layer id to a native id before the lookup in the loader's item
            // registry.
            net.minecraft.world.item.Item item = ForgeRegistries.ITEMS.getValue(
                    new net.minecraft.resources.ResourceLocation(id.getNamespace(), id.getPath()));
            // The key is taken from the item the registry returned, not from the request, so the
            // result reflects what the registry actually resolved.
            net.minecraft.resources.ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
            if (key == null) {
                // A lookup that yields no key maps to AIR rather than null, so callers always get
                // an Item.
                return Items.AIR;
            }
            // The layer Item is rebuilt from the namespace and path of the resolved key.
            return new Item(new ResourceLocation(key.m_135827_(), key.m_135815_()));
        }

        @Override
        public ResourceLocation getKey(Item value) {
            // Null gives null; otherwise the id stored in the Item is returned without consulting
            // the registry.
            return value == null ? null : value.id();
        }
    }
}
