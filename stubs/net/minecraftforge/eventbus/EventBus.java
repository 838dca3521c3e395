// Stand-in for Forge's event bus: calls the registered @SubscribeEvent methods that take the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /**
     * Unlike Forge, passing a Class here registers none of its static listeners, and listeners run
     * in registration order with no priorities.
     */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            Class<?> type = method.getParameterTypes()[0];
            listeners.add(event -> {
                if (!type.isInstance(event)) return;
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public void post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
