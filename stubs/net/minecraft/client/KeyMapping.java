// Stands in for Minecraft's KeyMapping: whether a key is held.
package net.minecraft.client;

/**
 * Holds no key code or category, unlike Minecraft's.
 */
public class KeyMapping {
    private boolean down;

    public boolean m_90857_() {
        return this.down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
