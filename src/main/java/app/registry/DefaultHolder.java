/*
 * Holds one CompositionLocalKey built from a SerializerProvider. It is created once, when the
 * class is first initialized, and shared through defaultCache.
 */
package app.registry;

import app.serializer.traders.SerializerProvider;

import app.task.CompositionLocalKey;

public abstract class DefaultHolder {
    public static final CompositionLocalKey defaultCache;

    static {
        SerializerProvider serializerProvider = new SerializerProvider(12);
        defaultCache = new CompositionLocalKey(serializerProvider);
    }
}
