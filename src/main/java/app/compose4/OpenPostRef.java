/*
 * Kotlin property reference to ScreenIntents.openPost, shared through a single INSTANCE made in
 * the static initializer.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenPostRef extends PropertyReference1Impl {
    public static final OpenPostRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // Casting makes a non-ScreenIntents receiver throw ClassCastException.
        return ((ScreenIntents)receiver).openPost;
    }

    static {
        INSTANCE = new OpenPostRef(ScreenIntents.class, "openPost", "getOpenPost()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public OpenPostRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
