// Stands in for Minecraft's Blocks: the few blocks of the stand-in world.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(false, 0.6F);
    public static final Block STONE = new Block(true, 0.6F);
    public static final Block f_50126_ = new Block(true, 0.98F);
    public static final Block f_50354_ = new Block(true, 0.98F);
    public static final Block f_50568_ = new Block(true, 0.989F);
}
