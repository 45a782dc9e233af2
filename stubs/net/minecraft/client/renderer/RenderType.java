// Stands in for Minecraft's RenderType: a named render layer.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType WATER_MASK = new RenderType("water_mask");
    private static final RenderType ENTITY_GLINT = new RenderType("entity_glint");

    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    /**
     * This gives a new, unequal object on every call, while Minecraft caches one per texture.
     */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull[" + texture + "]");
    }

    public static RenderType m_110478_() {
        return WATER_MASK;
    }

    public static RenderType m_110496_() {
        return ENTITY_GLINT;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
