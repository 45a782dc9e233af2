// Stands in for Minecraft's Player: XP points and abilities.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int f_36079_;
    private final Abilities abilities = new Abilities();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Abilities m_150110_() {
        return this.abilities;
    }

    public void m_6756_(int points) {
        // Only changes f_36079_, floored at zero, where Minecraft's also updates levels and
        // progress.
        this.f_36079_ = Math.max(0, this.f_36079_ + points);
    }
}
