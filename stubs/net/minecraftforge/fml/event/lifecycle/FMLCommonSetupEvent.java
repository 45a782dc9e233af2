// Stands in for Forge's FMLCommonSetupEvent: common setup, whose queued work runs at once here.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
