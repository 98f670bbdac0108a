// Stand-in for Forge's EventBus: @SubscribeEvent methods found by their parameter type (and a generic event's type
// argument), run by priority, skipped once the event is canceled unless they receive canceled events.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Class<?> eventType, Type genericType, SubscribeEvent info, Object target, Method method) {
		void invoke(Event event) {
			try {
				method.invoke(target, event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException r)
					throw r;
				if (e.getCause() instanceof Error err)
					throw err;
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Forge ignores a target that is already registered, but this stub adds its listeners again,
	 * so they run twice on each post.
	 */
	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Class<?> c = type; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
				// Forge throws when a class is registered and one of its @SubscribeEvent methods
				// is not static; this stub skips such methods silently.
				if (info == null || Modifier.isStatic(method.getModifiers()) != isClass)
					continue;
				if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
					throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires "
							+ method.getParameterCount() + " arguments. Event handler methods must require a single argument.");
				method.setAccessible(true);
				Type generic = null;
				if (GenericEvent.class.isAssignableFrom(method.getParameterTypes()[0]) && method.getGenericParameterTypes()[0] instanceof ParameterizedType p) {
					Type arg = p.getActualTypeArguments()[0];
					generic = arg instanceof ParameterizedType pa ? pa.getRawType() : arg instanceof Class<?> ? arg : null;
				}
				listeners.add(new Listener(method.getParameterTypes()[0], generic, info, isClass ? null : target, method));
			}
		}
		listeners.sort(Comparator.comparing(l -> l.info().priority()));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : List.copyOf(listeners)) {
			if (!l.eventType().isInstance(event))
				continue;
			if (l.genericType() != null && event instanceof GenericEvent<?> g && g.getGenericType() != l.genericType())
				continue;
			if (event.isCanceled() && !l.info().receiveCanceled())
				continue;
			l.invoke(event);
		}
		return event.isCanceled();
	}
}
