// Stands in for Minecraft's Options: the sprint key binding.
package net.minecraft.client;

public class Options {
    /**
     * One binding only; Minecraft's Options holds many.
     */
    public final KeyMapping f_92091_ = new KeyMapping();
}
