// Stands in for Minecraft's EntityDataAccessor: the key of one synched value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(EntityDataSerializer<T> serializer) {
        this.serializer = serializer;
    }
}
