// Stands in for Minecraft's HitResult: what a ray from the player's eyes hit, and where.
package net.minecraft.world.phys;

public class HitResult {
    private final Type type;
    private final Vec3 location;

    public HitResult(Type type, Vec3 location) {
        this.type = type;
        this.location = location;
    }

    public Type m_6662_() {
        return this.type;
    }

    public Vec3 m_82450_() {
        return this.location;
    }

    public enum Type {
        MISS,
        BLOCK
    }
}
