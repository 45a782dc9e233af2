// Stands in for Forge's InputEvent: posted on the Forge bus after a key changes.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
    }
}
