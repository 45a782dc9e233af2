// Stands in for Forge's ForgeRegistry: values by name, in the order registered, each name once.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    @Override
    public void register(ResourceLocation key, V value) {
        if (this.values.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
        this.keys.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return this.values.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return this.keys.get(value);
    }

    @Override
    public Collection<ResourceLocation> getKeys() {
        return this.values.keySet();
    }

    @Override
    public Collection<V> getValues() {
        return this.values.values();
    }
}
