/*
 * Runs the mod's data generation through the stub loader. A GatherDataEvent carrying the client
 * and server flags is posted on the mod bus, the generator writes into a temporary folder and
 * returns the paths it wrote, and the JSON output is read back with Gson.
 */
package net.mivitec.enchantebleboat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.Gson;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

class DataTest {
    private static List<Path> gather(Path folder, boolean client, boolean server) throws Exception {
        // Touching MODS runs TestWorld's static initializer, so the mod is loaded and its handlers
        // are on the bus before the event is posted.
        TestWorld.MODS.size();
        DataGenerator generator = new DataGenerator(folder);
        ModLoader.postModBusEvent(new GatherDataEvent(generator, client, server));
        return generator.run();
    }

    private static Map<?, ?> json(Path file) throws Exception {
        return new Gson().fromJson(Files.readString(file), Map.class);
    }

    @Test
    void theDataRunWritesBothLanguageFilesAndTheLootModifierList(@TempDir Path folder) throws Exception {
        // Client and server together write three files: the two language files and the loot
        // modifier list.
        assertEquals(3, gather(folder, true, true).size());
        Map<?, ?> english = json(folder.resolve("assets/enchantableboat/lang/en_us.json"));
        Map<?, ?> japanese = json(folder.resolve("assets/enchantableboat/lang/ja_jp.json"));
        assertEquals(12, english.size());
        // Both language files must define the same twelve keys.
        assertEquals(english.keySet(), japanese.keySet());
        assertEquals("Boat with Chest", english.get("entity.enchantableboat.enchanted_chest_boat"));
        assertEquals("ボート", japanese.get("entity.enchantableboat.enchanted_boat"));
        assertEquals("Climbing", english.get("enchantment.enchantableboat.climbing"));
        // Gson reads JSON booleans as Boolean and arrays as lists, so an empty array equals
        // List.of().
        assertEquals(Map.of("replace", false, "entries", List.of()), json(folder.resolve("data/forge/loot_modifiers/global_loot_modifiers.json")));
    }

    @Test
    void aServerOnlyDataRunWritesOnlyTheLootModifierList(@TempDir Path folder) throws Exception {
        assertEquals(List.of(folder.resolve("data/forge/loot_modifiers/global_loot_modifiers.json")), gather(folder, false, true));
    }
}
