/*
 * Targets Boat as an abstract mixin extending Entity and adds no fields or injections. Its
 * constructor only forwards the type and world arguments to Entity's constructor.
 */
package net.mivitec.enchantebleboat.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Boat.class)
public abstract class LavaBoatProtectionMixin extends Entity {
    public LavaBoatProtectionMixin(EntityType<?> type, Level world) {
        super(type, world);
    }
}
