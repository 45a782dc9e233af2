// Stands in for Forge's EventBus: calls each @SubscribeEvent method whose parameter takes the posted event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            // A @SubscribeEvent method without exactly one Event parameter is skipped here;
            // Forge's bus throws on such a method.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass
                    && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                this.listeners.add(new Listener(method, isClass ? null : target));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : this.listeners) {
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method.invoke(listener.owner, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Listener " + listener.method + " failed", e.getCause());
                }
            }
        }
        // Always false here; Forge's bus returns whether a cancellable event was cancelled.
        return false;
    }

    private record Listener(Method method, Object owner) {
    }
}
