// Stand-in for Minecraft 1.20.1: tags serialized by Java, gzip-compressed.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
    private NbtIo() {
    }

    /**
     * Real gzipped NBT fails here, since ObjectInputStream expects Java serialization headers.
     */
    public static CompoundTag m_128939_(InputStream input) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(input))) {
            return (CompoundTag) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public static void m_128947_(CompoundTag tag, OutputStream output) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(output))) {
            out.writeObject(tag);
        }
    }
}
