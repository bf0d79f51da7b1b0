/*
 * Kotlin property reference to ScreenIntents.loadPostsNextPage, held as a single INSTANCE built
 * when the class loads.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadPostsNextPageRef extends PropertyReference1Impl {
    public static final LoadPostsNextPageRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver, so anything other than ScreenIntents throws ClassCastException.
        return ((ScreenIntents)receiver).loadPostsNextPage;
    }

    static {
        // The strings must stay in step with the field's name and type.
        INSTANCE = new LoadPostsNextPageRef(ScreenIntents.class, "loadPostsNextPage", "getLoadPostsNextPage()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public LoadPostsNextPageRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
