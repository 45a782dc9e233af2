// Stands in for Minecraft's Block: a kind of block, solid or not, with its friction.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final boolean solid;
    private final float friction;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean solid, float friction) {
        this.solid = solid;
        this.friction = friction;
    }

    public BlockState defaultBlockState() {
        return this.defaultState;
    }

    public boolean isSolid() {
        return this.solid;
    }

    public float getFriction() {
        return this.friction;
    }
}
