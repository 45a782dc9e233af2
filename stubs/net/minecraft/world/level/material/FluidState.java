// Stands in for Minecraft's FluidState: the fluid in a block space.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean m_192917_(Fluid fluid) {
        return this.fluid == fluid;
    }

    public boolean isEmpty() {
        return this.fluid == Fluids.EMPTY;
    }
}
