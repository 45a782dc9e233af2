/*
 * Builds the mod's single SimpleChannel and registers BoostKeyPacket on it; register() has to run
 * before any packet is sent.
 */
package net.mivitec.enchantebleboat.sever;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Each side accepts the other only if its version string equals "1", so changing it cuts off
     * peers on the old value.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("enchantableboat", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids count up from 0 in registration order, which must match on client and server.
        int id = 0;
        CHANNEL.registerMessage(id++, BoostKeyPacket.class, BoostKeyPacket::encode, BoostKeyPacket::decode, BoostKeyPacket::handle);
    }
}
