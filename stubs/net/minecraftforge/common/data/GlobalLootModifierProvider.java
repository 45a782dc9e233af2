// Stands in for Forge's GlobalLootModifierProvider: writes the list of loot modifiers that start() added.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final List<String> entries = new ArrayList<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.output = output;
    }

    protected abstract void start();

    @Override
    public Path run() throws IOException {
        this.start();
        Map<String, Object> json = new LinkedHashMap<>();
        // Only this list is written, and nothing in the stub fills it; Forge also writes a file
        // for each modifier that start() adds.
        json.put("replace", false);
        json.put("entries", this.entries);
        return DataProvider.saveStable(json, this.output.getOutputFolder().resolve("data/forge/loot_modifiers/global_loot_modifiers.json"));
    }
}
