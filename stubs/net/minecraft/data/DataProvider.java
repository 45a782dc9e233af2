// Stands in for Minecraft's DataProvider: writes one generated file.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

public interface DataProvider {
    Path run() throws IOException;
}
