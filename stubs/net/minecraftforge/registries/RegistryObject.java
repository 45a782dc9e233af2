// Stands in for Forge's RegistryObject: a value filled in when its registry's event fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    void updateReference(T value) {
        this.value = value;
    }

    public ResourceLocation getId() {
        return this.name;
    }

    @Override
    public T get() {
        if (this.value == null) {
            throw new NullPointerException("Registry Object not present: " + this.name);
        }
        return this.value;
    }
}
