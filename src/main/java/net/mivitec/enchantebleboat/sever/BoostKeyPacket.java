/*
 * Carries one boolean from client to server: encode writes it, decode reads it back, and handle
 * applies it. handle queues the work on the network context and marks the packet handled at once.
 * The queued step looks at the sender's m_20202_() and, if it is an EnchantedBoatEntity or
 * EnchantedChestBoatEntity, sets that boat's boost flag to the received value.
 */
package net.mivitec.enchantebleboat.sever;

import java.util.function.Supplier;

import net.mivitec.enchantebleboat.entity.EnchantedBoatEntity;
import net.mivitec.enchantebleboat.entity.EnchantedChestBoatEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.network.NetworkEvent;

public class BoostKeyPacket {
    private final boolean isSprinting;

    public BoostKeyPacket(boolean isSprinting) {
        this.isSprinting = isSprinting;
    }

    public static void encode(BoostKeyPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.isSprinting);
    }

    public static BoostKeyPacket decode(FriendlyByteBuf buf) {
        return new BoostKeyPacket(buf.readBoolean());
    }

    public static void handle(BoostKeyPacket packet, Supplier<NetworkEvent.Context> context) {
        // Entity state is touched only inside enqueueWork, which runs on the server's main thread
        // rather than the network thread.
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // A null sender makes the queued work a no-op.
            if (player != null) {
                Entity entity = player.m_20202_();

                // Check if the vehicle is a boat or chest boat
                if (entity instanceof Boat boat) {

                    // Set the boost flag
                    if (boat instanceof EnchantedBoatEntity enchantedBoat) {
                        enchantedBoat.setBoostFlag(packet.isSprinting);
                    }
                    // Two separate checks, not else-if; any other Boat type matches neither and is
                    // ignored.
                    if (boat instanceof EnchantedChestBoatEntity enchantedChestBoat) {
                        enchantedChestBoat.setBoostFlag(packet.isSprinting);
                    }
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
