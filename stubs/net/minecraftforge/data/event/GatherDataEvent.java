// Stands in for Forge's GatherDataEvent: the data run's generator, and which sides it generates.
package net.minecraftforge.data.event;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final boolean client;
    private final boolean server;

    /**
     * The two sides are passed in directly; Forge's own constructor takes a mod container and a
     * generator config instead.
     */
    public GatherDataEvent(DataGenerator generator, boolean client, boolean server) {
        this.generator = generator;
        this.client = client;
        this.server = server;
    }

    public DataGenerator getGenerator() {
        return this.generator;
    }

    public boolean includeClient() {
        return this.client;
    }

    public boolean includeServer() {
        return this.server;
    }
}
