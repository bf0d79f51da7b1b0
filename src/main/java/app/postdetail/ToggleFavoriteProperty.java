package app.postdetail;

/**
 * Kotlin property reference to PostIntents.toggleFavorite, used through INSTANCE in
 * PostDetailViewModel's i(...) call. get casts its receiver to PostIntents and returns the field.
 */
public final class ToggleFavoriteProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ToggleFavoriteProperty INSTANCE = new ToggleFavoriteProperty(PostIntents.class, "toggleFavorite", "getToggleFavorite()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PostIntents) obj).toggleFavorite;
    }

    public ToggleFavoriteProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
