/*
 * Mixin accessor reading BoatItem's type and hasChest fields; BoatItemMixin casts items to it to
 * choose which boat to spawn.
 */
package net.mivitec.enchantebleboat.mixin;

import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.BoatItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BoatItem.class)
public interface BoatItemAccessor {
    @Accessor("type")
    Boat.Type getType();

    @Accessor("hasChest")
    boolean getHasChest();
}
