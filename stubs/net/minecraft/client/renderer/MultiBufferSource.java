// Stands in for Minecraft's MultiBufferSource: gives a vertex buffer for each render type asked for.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);
}
