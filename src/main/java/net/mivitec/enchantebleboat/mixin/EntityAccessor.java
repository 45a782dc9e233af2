/*
 * Exposes Entity's level field through a getter that Mixin generates, so other code can read it.
 */
package net.mivitec.enchantebleboat.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface EntityAccessor {
    @Accessor("level")
    Level getLevel();
}
