// Stands in for Minecraft's client: its player, its options, and key presses posted to the Forge bus.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options f_91066_ = new Options();
    public Player f_91074_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Minecraft's own client has no such method.
     */
    public void keyPress(KeyMapping key, boolean down) {
        key.setDown(down);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }
}
