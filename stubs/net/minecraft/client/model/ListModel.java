// Stands in for Minecraft's ListModel: a model drawn as a list of parts, with its render type for a texture.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class ListModel<E extends Entity> {
    public abstract Iterable<ModelPart> parts();

    public void m_6973_(E entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    public RenderType m_103119_(ResourceLocation location) {
        return RenderType.entityCutoutNoCull(location);
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : this.parts()) {
            part.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        }
    }
}
