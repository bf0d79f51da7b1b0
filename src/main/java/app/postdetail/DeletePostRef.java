/*
 * Kotlin property reference to the deletePost field of PostIntents, kept in one shared INSTANCE
 * for use as a one-receiver property.
 */
package app.postdetail;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeletePostRef extends PropertyReference1Impl {
    public static final DeletePostRef INSTANCE = new DeletePostRef(PostIntents.class, "deletePost", "getDeletePost()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DeletePostRef(Class<?> cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to PostIntents and returns the field; other receiver types throw
        // ClassCastException.
        return ((PostIntents) obj).deletePost;
    }
}
