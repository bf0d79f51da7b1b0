/*
 * Kotlin property reference to ScreenIntents.likePost, exposed as one shared INSTANCE created in
 * the static initializer.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LikePostRef extends PropertyReference1Impl {
    public static final LikePostRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // Only a ScreenIntents receiver works; any other type throws ClassCastException.
        return ((ScreenIntents)receiver).likePost;
    }

    static {
        INSTANCE = new LikePostRef(ScreenIntents.class, "likePost", "getLikePost()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    public LikePostRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
