// Stands in for Forge's IEventBus: registers subscribers and posts events to them.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);
}
