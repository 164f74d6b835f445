// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class IEventBus {
    private final Set<Map.Entry<Method, Object>> listeners = new LinkedHashSet<>();

    public void register(Object target) {
        var type = target instanceof Class<?> c ? c : target.getClass();
        for (var method : type.getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == target instanceof Class)
                listeners.add(Map.entry(method, target));
    }

    /** True when a listener cancelled the event. */
    public boolean post(Event event) {
        // Listeners run in registration order; the priority and receiveCanceled settings that
        // Forge honors are not read.
        for (var listener : listeners) {
            if (event.isCanceled() || !listener.getKey().getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.getKey().invoke(listener.getValue(), event);
            } catch (InvocationTargetException failure) {
                throw failure.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(failure.getCause());
            } catch (IllegalAccessException failure) {
                throw new IllegalStateException(failure);
            }
        }
        return event.isCanceled();
    }
}
