/*
 * Mixin accessor exposing Boat's inputUp, inputDown and deltaRotation fields; callers cast a Boat
 * to BoatAccessor to read or set them.
 */
package net.mivitec.enchantebleboat.mixin;

import net.minecraft.world.entity.vehicle.Boat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Boat.class)
public interface BoatAccessor {
    @Accessor("inputUp")
    boolean getInputUp();

    @Accessor("inputDown")
    boolean getInputDown();

    @Accessor("deltaRotation")
    void setDeltaRotation(float value);

    @Accessor("deltaRotation")
    float getDeltaRotation();
}
