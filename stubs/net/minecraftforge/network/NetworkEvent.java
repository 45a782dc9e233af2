// Stands in for Forge's NetworkEvent: the context a packet's handler runs in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /**
         * Runs the work at once on the calling thread, where Forge queues it for the main thread.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return this.sender;
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
