/*
 * Exposes a single static CompositionLocal, created in the static initializer from a
 * SerializerProvider built with 16.
 */
package permissions;

import app.task.CompositionLocal;

import app.serializer.traders.SerializerProvider;

public abstract class PermissionCache {
    public static final CompositionLocal cache;

    static {
        SerializerProvider provider = new SerializerProvider(16);

        cache = new CompositionLocal(provider);
    }
}
