/*
 * Kotlin property reference to the commentPost field of ScreenIntents, exposed as one shared
 * INSTANCE with the name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CommentPostProperty extends PropertyReference1Impl {
    public static final CommentPostProperty INSTANCE = new CommentPostProperty(ScreenIntents.class, "commentPost", "getCommentPost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    /**
     * Returns the field from the receiver cast to ScreenIntents.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).commentPost;
    }

    public CommentPostProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
