// Stand-in for Minecraft 1.20.1.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Owns its buffer; Minecraft's wraps a Netty ByteBuf.
     */
    private ByteBuffer buffer = ByteBuffer.allocate(0);

    public FriendlyByteBuf m_130087_(byte[] bytes) {
        buffer = ByteBuffer.allocate(buffer.remaining() + 4 + bytes.length)
                .put(buffer).putInt(bytes.length).put(bytes).flip();
        return this;
    }

    public byte[] m_130052_() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
