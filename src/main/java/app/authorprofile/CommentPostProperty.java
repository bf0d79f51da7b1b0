/*
 * Singleton reference to PostViewModel.commentPost. get casts the receiver to PostViewModel and
 * returns that field, and ProfileViewModel passes INSTANCE to selectFlow so these events reach
 * PostActionLambda variant 0.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class CommentPostProperty extends PropertyReference {
    public static final CommentPostProperty INSTANCE = new CommentPostProperty(PostViewModel.class, "commentPost", "getCommentPost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).commentPost;
    }

    public CommentPostProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
