// Stands in for Minecraft's WaterPatchModel: a model with a part that masks water.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public interface WaterPatchModel {
    ModelPart m_102282_();
}
