// Stands in for Minecraft's DataProvider: writes one generated file.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.GsonBuilder;

public interface DataProvider {
    Path run() throws IOException;

    /**
     * Unlike Minecraft, this always writes the file, with unsorted keys and no hash cache.
     */
    static Path saveStable(Object json, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json), StandardCharsets.UTF_8);
        return file;
    }
}
