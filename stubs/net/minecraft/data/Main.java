// Stands in for Minecraft's data start (Forge's runData): loads the mods, fires GatherDataEvent and runs the providers into the folder given.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(Path.of(args.length > 0 ? args[0] : "generated"));
        ModLoader.postModBusEvent(new GatherDataEvent(generator, true, true));
        for (Path written : generator.run()) {
            System.out.println("wrote " + written);
        }
    }
}
