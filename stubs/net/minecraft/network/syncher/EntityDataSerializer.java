// Stands in for Minecraft's EntityDataSerializer: the type of a synched value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
