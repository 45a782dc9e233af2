// Stands in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static boolean m_14033_(float a, float b) {
        return Math.abs(b - a) < 1.0E-5F;
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }
}
