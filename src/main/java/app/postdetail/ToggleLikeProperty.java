/*
 * Reflective property reference to the toggleLike field of PostIntents via the shared instance;
 * get casts its receiver, so a wrong type throws ClassCastException.
 */
package app.postdetail;

public final class ToggleLikeProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ToggleLikeProperty instance = new ToggleLikeProperty(PostIntents.class, "toggleLike", "getToggleLike()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostIntents) receiver).toggleLike;
    }

    public ToggleLikeProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
