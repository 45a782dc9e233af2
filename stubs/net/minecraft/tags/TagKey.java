// Stands in for Minecraft's TagKey: a named set of things, filled by whoever binds them.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

public class TagKey<T> {
    private final Set<T> values = new HashSet<>();

    public void add(T value) {
        this.values.add(value);
    }

    public boolean contains(T value) {
        return this.values.contains(value);
    }
}
