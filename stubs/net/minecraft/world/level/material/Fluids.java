// Stands in for Minecraft's Fluids: water, lava and flowing lava.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid();
    public static final Fluid WATER = new Fluid();
    public static final Fluid f_76195_ = new Fluid();
    public static final Fluid f_76194_ = new Fluid();
}
