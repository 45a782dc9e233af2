// Stands in for Minecraft's Level: a world of block and fluid states by position, its weather, entities and sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /**
     * Fluids are stored apart from blocks here, so a fluid stays whatever block is set at its
     * position; in Minecraft a position's fluid comes from its block state.
     */
    private final Map<BlockPos, FluidState> fluids = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private boolean thundering;

    public BlockState m_8055_(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public FluidState m_6425_(BlockPos pos) {
        return this.fluids.getOrDefault(pos, Fluids.EMPTY.defaultFluidState());
    }

    /**
     * Only stores the state, with no update flags, neighbour updates or result; Minecraft's
     * setBlock takes flags and reports whether the state changed.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        this.blocks.put(pos.immutable(), state);
    }

    public void setFluid(BlockPos pos, FluidState state) {
        this.fluids.put(pos.immutable(), state);
    }

    public boolean m_46470_() {
        return this.thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    // The stand-in's one level is the integrated server's.
    public boolean m_5776_() {
        return false;
    }

    public boolean addFreshEntity(Entity entity) {
        return this.entities.add(entity);
    }

    public boolean m_7967_(Entity entity) {
        return this.addFreshEntity(entity);
    }

    public List<Entity> getEntities() {
        return this.entities;
    }

    public void tick() {
        for (Entity entity : List.copyOf(this.entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
    }
}
