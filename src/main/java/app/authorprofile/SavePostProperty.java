/*
 * Singleton reference reading PostViewModel.savePost. ProfileViewModel picks its flow with
 * selectFlow and handles events in PostReactionEffect variant 1, which flips the post's favorite
 * flag.
 */
package app.authorprofile;

import app.reflect.PropertyReference;

public final class SavePostProperty extends PropertyReference {
    public static final SavePostProperty INSTANCE = new SavePostProperty(PostViewModel.class, "savePost", "getSavePost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostViewModel) receiver).savePost;
    }

    public SavePostProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
