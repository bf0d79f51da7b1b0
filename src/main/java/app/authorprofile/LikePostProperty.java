/*
 * Singleton reference reading PostViewModel.likePost. ProfileViewModel uses it with selectFlow and
 * handles each event in PostReactionEffect variant 0, which flips the post's like flag.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class LikePostProperty extends PropertyReference {
    public static final LikePostProperty INSTANCE = new LikePostProperty(PostViewModel.class, "likePost", "getLikePost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).likePost;
    }

    public LikePostProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
