// Stands in for Minecraft's SynchedEntityData: an entity's values by accessor, defined before use.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /**
     * The owner and serializer are ignored and no id is numbered, unlike Minecraft, which gives
     * each class its next id.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>();
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (this.values.putIfAbsent(key, value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!this.values.containsKey(key)) {
            throw new IllegalArgumentException("Unknown data key " + key);
        }
        return (T) this.values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        this.m_135370_(key);
        this.values.put(key, value);
    }
}
