/*
 * Kotlin property reference to the editPost field of PostIntents, held in one shared INSTANCE for
 * use as a one-receiver property.
 */
package app.postdetail;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditPostRef extends PropertyReference1Impl {
    public static final EditPostRef INSTANCE = new EditPostRef(PostIntents.class, "editPost", "getEditPost()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public EditPostRef(Class<?> cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to PostIntents and returns the field; other types throw
        // ClassCastException.
        return ((PostIntents) obj).editPost;
    }
}
