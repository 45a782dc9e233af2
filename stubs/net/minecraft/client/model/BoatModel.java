// Stands in for Minecraft's BoatModel: the boat's parts and its water patch.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatModel extends ListModel<Boat> implements WaterPatchModel {
    private final ModelPart hull = new ModelPart();
    private final ModelPart waterPatch = new ModelPart();

    @Override
    public Iterable<ModelPart> parts() {
        return List.of(this.hull);
    }

    @Override
    public ModelPart m_102282_() {
        return this.waterPatch;
    }
}
