/*
 * Property reference that exposes PostViewModel's createPost factory through one shared INSTANCE,
 * built with the owner class, the name and a signature naming UiIntentFactory0.
 */
package app.authorprofile;

import reflection.PropertyReference;

public final class CreatePostProperty extends PropertyReference {
    public static final CreatePostProperty INSTANCE = new CreatePostProperty(PostViewModel.class, "createPost", "getCreatePost()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostViewModel) obj).createPost;
    }

    public CreatePostProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
