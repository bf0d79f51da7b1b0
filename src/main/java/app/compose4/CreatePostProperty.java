/*
 * Kotlin property reference to ScreenIntents.createPost, held in the single INSTANCE with the
 * field name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CreatePostProperty extends PropertyReference1Impl {
    public static final CreatePostProperty INSTANCE = new CreatePostProperty(ScreenIntents.class, "createPost", "getCreatePost()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    /**
     * Returns the field from the receiver cast to ScreenIntents.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).createPost;
    }

    public CreatePostProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
