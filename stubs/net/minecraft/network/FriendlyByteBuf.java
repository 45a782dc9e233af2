// Stands in for Minecraft's FriendlyByteBuf: a packet's bytes, held in a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeByte(int value) {
        this.source.writeByte(value);
    }

    public byte readByte() {
        return this.source.readByte();
    }

    public void writeBoolean(boolean value) {
        this.source.writeBoolean(value);
    }

    public boolean readBoolean() {
        return this.source.readBoolean();
    }
}
