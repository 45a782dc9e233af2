// Stands in for Minecraft's Container: something with item slots.
package net.minecraft.world;

public interface Container {
    int m_6643_();
}
