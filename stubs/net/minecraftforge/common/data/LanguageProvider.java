// Stands in for Forge's LanguageProvider: writes assets/<modid>/lang/<locale>.json, sorted by key.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public Path run() throws IOException {
        this.addTranslations();
        // Saves even with no translations and returns the path, where Forge's skips an empty map
        // and returns a future.
        return DataProvider.saveStable(this.data, this.output.getOutputFolder().resolve("assets/" + this.modid + "/lang/" + this.locale + ".json"));
    }

    public void addEntityType(Supplier<? extends EntityType<?>> key, String name) {
        this.add(key.get().getDescriptionId(), name);
    }

    public void add(String key, String value) {
        if (this.data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }
}
