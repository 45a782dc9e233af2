/*
 * On each client key input, while f_91074_ is set and its m_20202_() is a Boat, reads the pressed
 * state of f_91066_.f_92091_ and sends it to the server as a BoostKeyPacket on ModNetwork.CHANNEL,
 * but only when it differs from the state last sent.
 */
package net.mivitec.enchantebleboat.sever;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class BoostKeyHandler {


    /**
     * Starts false, so releasing the key first sends nothing; it only changes inside the boat
     * check, so a key still held when re-entering a boat sends nothing.
     */
    private static boolean lastSprintState = false;

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();

        // Check if player exists and is in any boat
        if (mc.f_91074_ != null && mc.f_91074_.m_20202_() instanceof Boat) {
            boolean isSprintKeyDown = mc.f_91066_.f_92091_.m_90857_();

            // Only send packet if the state changed
            if (isSprintKeyDown != lastSprintState) {
                lastSprintState = isSprintKeyDown;
                ModNetwork.CHANNEL.sendToServer(new BoostKeyPacket(isSprintKeyDown));
            }
        }
    }
}
