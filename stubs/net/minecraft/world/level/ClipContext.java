// Stands in for Minecraft's ClipContext: which fluids a ray stops at.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid {
        ANY
    }
}
