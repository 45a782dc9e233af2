// Stands in for Mojang's VertexConsumer: where a model's vertices go.
package com.mojang.blaze3d.vertex;

/**
 * Declares no methods, unlike Mojang's VertexConsumer.
 */
public interface VertexConsumer {
}
