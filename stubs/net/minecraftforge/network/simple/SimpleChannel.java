// Stands in for Forge's SimpleChannel: a message is encoded to bytes, decoded on the integrated server and handled there.
package net.minecraftforge.network.simple;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return this.name;
    }

    public Collection<Class<?>> getMessageTypes() {
        return this.byType.keySet();
    }

    /**
     * Returns nothing, unlike Forge's registerMessage, which returns a handle for the registered
     * message.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        this.byType.put(type, message);
        this.byIndex.put(index, message);
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M packet) {
        Message<M> message = (Message<M>) this.byType.get(packet.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(message.index);
        message.encoder.accept(packet, buf);
        // Decodes and handles the packet within this same call, with the client's player cast to
        // the sender, where Forge sends it over the network connection.
        this.receiveOnServer(buf, (ServerPlayer) Minecraft.m_91087_().f_91074_);
    }

    // One world, one player: the client's player is the sender on the integrated server.
    private <M> void receiveOnServer(FriendlyByteBuf buf, ServerPlayer sender) {
        @SuppressWarnings("unchecked")
        Message<M> message = (Message<M>) this.byIndex.get((int) buf.readByte());
        M packet = message.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        message.handler.accept(packet, () -> context);
    }

    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
}
